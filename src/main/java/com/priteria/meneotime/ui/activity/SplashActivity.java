package com.priteria.meneotime.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.ui.fragment.SplashLoopFragment;
import com.priteria.meneotime.view.Indicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SplashActivity extends AppCompatActivity {
    //引导页面配置
    ViewPager mViewpager;
    /**
     * Holds one entry per guide page. Its size sets the page count and the index of the last page.
     */
    List<Integer> list = new ArrayList<>();
    @BindView(R.id.pass)
    TextView pass;
    @BindView(R.id.indicator_splash)
    Indicator indicator;//页面指示器
    int currentItem;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(R.style.ApplicationTheme);//在布局配置中可以借助这个style来配置atttribute，
        // 此theme会在一启动程序时就加载，而content view 只会在布局加载之后起作用。
        setContentView(R.layout.activity_priteria_splash);
        ButterKnife.bind(this);
        mViewpager = (ViewPager) findViewById(R.id.vp_splash);
        userInfo = WebPageModule.getUserInfo();
        list.add(R.mipmap.img_splash1);
        list.add(R.mipmap.img_splash2);
        list.add(R.mipmap.img_splash3);
        list.add(R.mipmap.img_splash4);
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the rest of the guide. The splash screen finishes, so Back does not return
                // to it.
                Intent intent = new Intent(SplashActivity.this, WebPageModule.class);
                intent.putExtra("from", "mainac");
                startActivity(intent);
                finish();
            }
        });


        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public SplashLoopFragment getItem(int position) {
                SplashLoopFragment fragment = new SplashLoopFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return null;
            }

        };
        mViewpager.setAdapter(adapter);
        indicator.setUpWidthViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The skip button is hidden only on the last page. With four images that is index
                // 3.
                if (position == list.size() - 1) {
                    pass.setVisibility(View.GONE);
                } else {
                    pass.setVisibility(View.VISIBLE);
                }
                // Stored for the touch listener, which only acts on the last page.
                currentItem = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Returns false, so the ViewPager still gets every event and paging keeps working.
        mViewpager.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float startY;
            float endX;
            float endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();

                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        endY = event.getY();
                        WindowManager windowManager = (WindowManager) getApplicationContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        Point size = new Point();
                        windowManager.getDefaultDisplay().getSize(size);
                        int x = size.x;
                        // On the last page, any release left of the press point opens the main
                        // page. There is no minimum distance.
                        if (currentItem == list.size() - 1) {
                            if (startX - endX > 0) {
                                //起始x坐标大于终点x坐标，则为向左滑动
                                Intent intent = new Intent(SplashActivity.this, WebPageModule.class);
                                intent.putExtra("from", "mainac");
                                startActivity(intent);
                                finish();
                            }
                        }
                        break;
                }
                return false;
            }
        });
        getClip();
    }

    /**
     * 获取剪切板数据，分享中
     */
    private void getClip() {
        // If there is no clip or the first item has no text, the exception is caught and content
        // stays null.
        String content = null;
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        try {
            ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
            content = item.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only clipboard text containing the "MENEOTIME@2019" marker is sent. The clipboard is
        // then overwritten with empty text, so the same text is not sent again on the next launch.
        if (content != null && content.contains("MENEOTIME@2019")) {
            httpClient(content);//请求调用
            ClipData clip = ClipData.newPlainText("", "");
            cm.setPrimaryClip(clip);
        }
    }


    /**
     * 请求调用
     */
    private void httpClient(String content) {
        final String url = Constant.Clipboard_BASEURL;
        RequestBody formBody;
        formBody = new FormBody.Builder()
                .add("unique_identy", content)
                .add("os_plat", "android")
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        // The request runs asynchronously on OkHttp's threads. The callbacks only log and never
        // touch the UI.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG" + "  post失败", url);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // This logs the body object's toString(), not the response text.
                Log.d("TAG  post ", response.body().toString());
                if (!response.isSuccessful()) {
                    Log.d("PostFail ", url);
                }
                response.body().close();
            }
        });
    }


}
