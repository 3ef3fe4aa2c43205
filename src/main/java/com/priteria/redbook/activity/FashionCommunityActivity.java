/*
 * Media capture host screen: a three-tab bar switches one frame between an album picker, a photo
 * camera and a video recorder fragment. onCreate stores the launch extras in static fields and
 * counts the images in the passed content, then builds the fragments and the tabs. Results from
 * the publish screen and from the image request are passed back to this screen's caller. Touch
 * dispatch turns off the scroll flags of an app bar found in selectPhotoFragment's view while a
 * press lands inside the fully expanded bar, restores them on release, and can animate the bar
 * after a long upward swipe.
 */
package com.priteria.redbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.InAppBarBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.priteria.im.manager.DialogManager;
import com.priteria.redbook.R;
import com.priteria.redbook.fragment.CameraVideoFragment;
import com.priteria.redbook.fragment.SelectPhotoFragment;
import com.priteria.redbook.listener.OnSelectPhotoListener;
import com.telnelix.videomergedemo.fragment.RecordFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FashionCommunityActivity extends BaseActivity implements  AdapterView.OnItemClickListener, OnSelectPhotoListener {
    /**
     * Request code whose RESULT_OK reply carries a "result" string that is forwarded to this
     * screen's caller.
     */
    private static final int RESULT_IMAGELAB = 600;
    public AppBarLayout appBarLayout;
    /**
     * Fragments in the same order as the tabs added in initIndicator; switchFragment indexes this
     * list by tab position.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    TabLayout indicator;
    Fragment currentFragment;
    private boolean mIsNested = false;
    private boolean isExpand = false;
    InAppBarBehavior appBarBehavior;
    RecyclerView recyclerView;
    AppCompatDialog loadingDialog;
    private float mStartY = 0;
    private float mMoveY;
    private float mStartX;
    /**
     * The number of entries in the "picture" array of dataContent, or 0 when no content is passed.
     * If the JSON fails to parse, it is reset to 0.
     */
    public static int imgNum;
    private SelectPhotoFragment selectPhotoFragment;

    /**
     * Index of the fragment currently shown, set by switchFragment.
     */
    private int mCurrentPage;

    /**
     * Launch extras kept in static fields, so they hold the values from the most recent onCreate
     * of any instance.
     */
    public static String hotSearchAll;
    public static String goodsSearch;
    public static String dataContent;
    private int mOffset;
    private boolean mReturn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fashion_community;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        goodsSearch = intent.getStringExtra("goodsSearch");
        hotSearchAll = intent.getStringExtra("hotSearchAll");
        dataContent = intent.getStringExtra("dataContent");

        // A null or empty dataContent gives imgNum 0 without any parsing.
        if (dataContent != null && !dataContent.equals("")) {
            try {
                JSONObject content = new JSONObject(dataContent);
                JSONArray imgArray = content.getJSONArray("picture");
                imgNum = imgArray.length();
            } catch (JSONException e) {
                e.printStackTrace();
                imgNum = 0;
            }
        } else {
            imgNum = 0;
        }

        indicator = findViewById(R.id.indicator);

        // initFragment shows fragment 0 itself. The tab listener is attached only after the tabs
        // are added, so adding the selected first tab does not switch again.
        initFragment("");
        // 初始化指示器
        initIndicator();
    }

    /**
     * 初始化fragment实例集合
     */
    private void initFragment(String path) {
        // Dialog shown and dismissed by onSelectPhotoNextBegin and onSelectPhotoNextEnd through
        // selectPhotoFragment's listener.
        loadingDialog = DialogManager.createLoadingDialog(this);
        selectPhotoFragment =new SelectPhotoFragment();
        try {
            // The album fragment is created by reflection from its class name; any of the three
            // reflective exceptions is only printed.
            mFragmentList.add((Fragment) Class.forName("com.pelmelin.fragment.FashionSelectMediaFragment").newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        mFragmentList.add(CameraVideoFragment.newInstance(1));

        RecordFragment recordFragment = RecordFragment.newInstance("", "");
        mFragmentList.add(recordFragment);
        switchFragment(0);

        selectPhotoFragment.setOnSelectNextListener(this);
        // The recorder's push callback opens PushActivity with request code 1001, using the
        // recorded file path for both the video and its image.
        recordFragment.setOnPushListener(new RecordFragment.OnPushListener() {
            @Override
            public void onPush(String path) {
                Intent intent = new Intent(FashionCommunityActivity.this, PushActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("video_img_path", path);
                startActivityForResult(intent, 1001);
            }
        });

    }

    private void initIndicator() {
        indicator.addTab(indicator.newTab().setText("相册"), true);
        indicator.addTab(indicator.newTab().setText("拍照"), false);
        indicator.addTab(indicator.newTab().setText("拍视频"), false);
        indicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Replaces the frame's content with the fragment at position, which must be a valid index into
     * mFragmentList.
     */
    private void switchFragment(int position) {
        Fragment fragment = mFragmentList.get(position);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.framelayout, fragment);
        ft.commit();
        mCurrentPage = position;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The app bar and its behaviour are looked up once and cached. If the lookup throws, for
        // example while selectPhotoFragment has no view, the exception is printed and a later
        // onStart tries again.
        try {
            if (appBarLayout == null) {
                Log.e(TAG, "onStart: appBarLayout");
                appBarLayout = selectPhotoFragment.getView().findViewById(R.id.appBarLayout);
            }
            if (appBarBehavior == null) {
                appBarBehavior = (InAppBarBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                Log.e(TAG, "onStart: appBarBehavior");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A SEND_SURRCES result from any request, whatever the request code, is passed up as
        // SEND_SURRCES and closes this screen.
        if (resultCode == PushActivity.SEND_SURRCES || requestCode == 102 && resultCode == PushActivity.SEND_SURRCES) {
            setResult(PushActivity.SEND_SURRCES);
            finish();
            return;
        } else if (resultCode == RESULT_OK) {
            // Only RESULT_IMAGELAB is handled, and with no data the screen stays open. super runs
            // for every result that did not return early above.
            switch (requestCode) {
                case RESULT_IMAGELAB:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        Intent intent = new Intent();  //子部件向父部件传值

                        intent.putExtra("result", result);
                        setResult(RESULT_OK, intent);

                        Log.e(TAG, result.toString());
                        finish();
                    }

                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Start point kept for the swipe test on ACTION_UP.
                    mStartY = ev.getY();
                    // 顶部栏完全展开且按下点在其范围内时，清除滚动标识
                    if (appBarLayout != null && appBarLayout.getBottom() == appBarLayout.getHeight() && ev.getY() <= appBarLayout.getHeight()) {
                        Log.e(TAG, "dispatchTouchEvent: MotionEvent.ACTION_DOWN");
                        View appBarChildAt = appBarLayout.getChildAt(0);
                        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) appBarChildAt.getLayoutParams();
                        appBarParams.setScrollFlags(0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Swipe test: the finger moved up, began below the bar and was released more
                    // than 200 px above the bar's bottom. With height 600, a swipe from y 900 to
                    // 350 passes (600 - 350 = 250 > 200), while ending at 450 does not (150).
                    if (ev.getY() < mStartY && mStartY > appBarLayout.getHeight() && appBarLayout.getHeight() > ev.getY() && appBarLayout.getHeight() - ev.getY() > 200) {
                        Log.e(TAG, "dispatchTouchEvent: MotionEvent.ACTION_UP");
                        // Animates the bar to the negated scrollingY offset held by the behaviour.
                        appBarBehavior.animateOffsetTo(-appBarBehavior.scrollingY);
                    }
                    // 相册界面手指离开屏幕后，重置滑动标识
                    if (appBarLayout != null) {
                        View appBarChildAt = appBarLayout.getChildAt(0);
                        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) appBarChildAt.getLayoutParams();
                        // Flags are restored on every release, and setLayoutParams is needed so
                        // the bar picks up the changed flags.
                        appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                        appBarChildAt.setLayoutParams(appBarParams);
                    }
                    // Reset so the next gesture starts without a stale start point.
                    mStartY = 0;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Events always reach super, so child views still get every touch whatever the branches
        // above did.
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void onSelectPhotoNextBegin() {
            // Shows the dialog created in initFragment; it is closed by onSelectPhotoNextEnd.
            loadingDialog.show();
    }

    @Override
    public void onSelectPhotoNextEnd() {
            loadingDialog.dismiss();
    }
}
