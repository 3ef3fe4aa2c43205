/*
 * Lets the user pick either a style tab or a searched goods item, and returns that choice to the
 * calling activity. On start it loads the user's tabs and the popular tabs into two flow layouts.
 * An IME search action queries goods and slides a goods panel up from below the screen to list the
 * results, and the add button creates a new tab named after the searched text. Every network reply
 * arrives in onNext, which dispatches on the response type, and every selection ends in
 * resultFinish, which fills the result intent and closes the activity.
 */
package com.pelmelin.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.adapter.TagGoodsAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.model.AddDynamicStyleResponse;
import com.pelmelin.model.DynamicStyleResponse;
import com.pelmelin.model.SearchGoodsResponse;
import com.pelmelin.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(
        layoutId = R.layout.y_activity_tabgoods
)

@StatusBarColor(
        color = Color.BLACK,
        lightStatusBar = false
)
public class TabGoodsActivity extends BaseActivity implements RetrofitOnNextListener,TextView.OnEditorActionListener, TagGoodsAdapter.OnTagGoodsListener {

    public static final int DEFAULT = 0;
    public static final int PUSH_FASHION = 1;
    /**
     * TYPE_GOODS and TYPE_TAB serve both as the launch mode read from KEY_TYPE and as the
     * RESULT_TYPE value put into the returned intent.
     */
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_TAB = 1;
    public static final int TYPE_FASHIONGOODS=3;
    /**
     * Intent extra key read in onInitView; when the extra is missing, the launch mode falls back
     * to TYPE_GOODS.
     */
    public static final String KEY_TYPE = "TabGoodsActivity::Type";
    public static final String RESULT_TYPE = "TabGoodsActivity::RESULT_TYPE";
    public static final String RESULT_VALUE = "TabGoodsActivity::RESULT_VALUE";

    @BindView(R.id.y_tabgoods_serach)
    EditText serachView;

    @BindView(R.id.y_tabgoods_tablayout)
    View tabLayout;
    @BindView(R.id.y_tabgoods_tablayout_mytabtitle)
    View tabMyTitleView;

    @BindView(R.id.y_tabgoods_tablayout_myremove)
    View tabMyRemoveView;

    @BindView(R.id.y_tabgoods_goodslayout_empty)
    View goodsEmptyView;
    @BindView(R.id.y_tabgoods_goodslayout_listview)
    RecyclerView goodsListView;



    @BindView(R.id.y_tabgoods_tablayout_mytablayout)
    FlowLayout myTabFlowLayout;
    @BindView(R.id.y_tabgoods_tablayout_hottablayout)
    FlowLayout hotTabFlowLayout;

    @BindView(R.id.y_tabgoods_goodslayout)
    View goodsLayout;
    @BindView(R.id.y_tabgoods_goodslayout_title)
    TextView goodsLayoutTitle;

    @BindView(R.id.y_tabgoods_goodslayout_add)
    View addTabButton;

    @BindView(R.id.y_tabgoods_goodslayout_createtabtitle)
    TextView createTabNameView;

    /**
     * Slide the goods panel between one screen height below its place and its resting position;
     * their start listeners keep the panel's Boolean shown/hidden tag in step.
     */
    ObjectAnimator goodsLayoutShowAnimation;
    ObjectAnimator goodsLayoutHideAnimation;
    AlertDialog removeAlertDialog;


    /**
     * Filled in onInitView before initGoodsLayout and initAnimation run, because both read
     * heightPixels.
     */
    DisplayMetrics displayMetrics;

    /**
     * Backing list shared with tagGoodsAdapter; search replies refill this same instance in place,
     * so the adapter only needs notifyDataSetChanged.
     */
    List<SearchGoodsResponse.Data> serachGoodsDataList;
    TagGoodsAdapter tagGoodsAdapter;

    /**
     * One listener shared by every tab view built in onNext, in both flow layouts; it reads the
     * Tab stored under the define_0_var tag key.
     */
    View.OnClickListener tabClickListener;


    /**
     * Launch mode; TYPE_TAB shows the goods panel at once, with no title and no add button.
     */
    int type;

    @Override
    protected void onInitView() {
        type=getIntent().getIntExtra(KEY_TYPE, TYPE_GOODS);

        displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Keyboard actions go to onEditorAction, where only IME_ACTION_SEARCH starts a search.
        serachView.setOnEditorActionListener(this);

        // Must run before initTypeView, which overrides the position and the tag set here.
        initGoodsLayout();

        tabClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Views with no Tab under this key are ignored, so only the tab views from onNext
                // can return a result.
                Object obj = view.getTag(com.priteria.im.R.string.define_0_var);
                if(obj instanceof DynamicStyleResponse.Tab){
                    resultFinish(obj);
                }
            }
        };

        // Confirmation dialog for clearing the recent tags; confirming only removes the views from
        // myTabFlowLayout, with no network call, and the negative button just dismisses it.
        removeAlertDialog = new AlertDialog.Builder(this).setMessage("您确定要清空您最近搜索的标签吗？").setPositiveButton("确定清空", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                myTabFlowLayout.removeAllViews();

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).create();

        // initAnimation reads displayMetrics, so it must follow getMetrics.
        initAnimation();
        initTypeView();
    }

    private void initTypeView() {
        if(type==TYPE_TAB){
            // Places the panel in view at once instead of running the show animation; the true tag
            // keeps onNext from starting that animation on the first search.
            goodsLayout.setY(0);
            goodsLayoutTitle.setText("");
            addTabButton.setVisibility(View.GONE);
            goodsLayout.setTag(true);

            ConstraintLayout.LayoutParams lp= (ConstraintLayout.LayoutParams) goodsLayoutTitle.getLayoutParams();
            // One pixel rather than 0 collapses the title, since a ConstraintLayout height of 0
            // means match-constraint sizing.
            lp.height=1;
            goodsLayoutTitle.setLayoutParams(lp);
        }
    }

    void initAnimation(){
        // Example: on a display 1920 pixels high, the panel moves from translationY 1920 to 0 over
        // 300 ms.
        goodsLayoutShowAnimation=ObjectAnimator.ofFloat(goodsLayout,"translationY",displayMetrics.heightPixels,0f);
        goodsLayoutShowAnimation.setDuration(300);
        goodsLayoutShowAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The tag flips when the animation starts, not when it ends, so a search reply
                // that arrives mid-slide does not start the animation again.
                goodsLayout.setTag(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        goodsLayoutHideAnimation=ObjectAnimator.ofFloat(goodsLayout,"translationY",0f,displayMetrics.heightPixels);
        goodsLayoutHideAnimation.setDuration(300);
        goodsLayoutHideAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                goodsLayout.setTag(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
    }

    @Override
    protected void onInitData() {
        this.refreshTabList();
    }

    /**
     * Fetches the user's tabs and the popular tabs; the reply reaches onNext as a
     * DynamicStyleResponse.
     */
    void refreshTabList(){
        RetrofitNet.getRetrofitApi()
                .getAllStyle(WebPageModule.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this,this));
    }

    /**
     * The fixed argument 2 is passed as is; the SearchGoodsResponse reply reaches onNext, which
     * opens the goods panel.
     */
    void serach(String text){
        RetrofitNet.getRetrofitApi()
                .tabSearch(WebPageModule.getToken(), text, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this,this));
    }

    @OnClick(R.id.y_tabgoods_goodslayout_add)
    void addNewTab(){
        // createTabNameView holds the last searched text, set in onEditorAction, so the new tab
        // takes the name of that search.
        String name=createTabNameView.getText().toString();
        RetrofitNet.getRetrofitApi()
                .addDynamicStyle(WebPageModule.getToken(), name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this,this));
    }

    void initGoodsLayout(){
        // Starts one screen height down, the show animation's start value, so the panel is visible
        // yet off screen.
        goodsLayout.setY(displayMetrics.heightPixels);
        goodsLayout.setVisibility(View.VISIBLE);
        goodsEmptyView.setVisibility(View.GONE);
        // the tag records whether the goods layout is shown
        goodsLayout.setTag(false);
        serachGoodsDataList =new ArrayList<>();
        tagGoodsAdapter=new TagGoodsAdapter(serachGoodsDataList);
        tagGoodsAdapter.setOnTagGoodsListener(this);
        goodsListView.setAdapter(tagGoodsAdapter);
    }


    @OnClick(R.id.y_tabgoods_tablayout_myremove)
    void onRemove(){
        removeAlertDialog.show();
    }

    @OnClick(R.id.y_tabgoods_cancel)
    void onFinish(){
        finish();
    }

    @Override
    public void onNext(Object o) {
        // All three requests share this listener, so the reply's class decides which branch runs.
        if(o instanceof DynamicStyleResponse) {

            // One LayoutParams with 10 px side margins and 5 px top and bottom margins is reused
            // for every tab view in both layouts.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10,5,10,5);

            DynamicStyleResponse dynamicStyleResponse= (DynamicStyleResponse) o;
            DynamicStyleResponse.Data data=dynamicStyleResponse.getData();
            List<DynamicStyleResponse.Tab> mylist=data.getCustomerList();
            List<DynamicStyleResponse.Tab> hotlist=data.getList();

            // With no personal tabs, the title, the clear button and the layout are hidden
            // together; otherwise each tab becomes a TextView that carries its Tab for
            // tabClickListener.
            if(mylist.size()==0){
                tabMyTitleView.setVisibility(View.GONE);
                tabMyRemoveView.setVisibility(View.GONE);
                myTabFlowLayout.setVisibility(View.GONE);
            }else{
                for(DynamicStyleResponse.Tab tab:mylist){
                    TextView textView= (TextView) LayoutInflater.from(this).inflate(R.layout.y_item_tab,myTabFlowLayout,false);
                    textView.setText(tab.getName());
                    textView.setTag(com.priteria.im.R.string.define_0_var,tab);
                    textView.setOnClickListener(tabClickListener);
                    myTabFlowLayout.addView(textView,layoutParams);
                }
            }

            for(DynamicStyleResponse.Tab tab:hotlist){
                TextView textView= (TextView) LayoutInflater.from(this).inflate(R.layout.y_item_tab,myTabFlowLayout,false);
                textView.setText(tab.getName());
                textView.setTag(com.priteria.im.R.string.define_0_var,tab);
                textView.setOnClickListener(tabClickListener);
                hotTabFlowLayout.addView(textView,layoutParams);
            }
        }else if(o instanceof SearchGoodsResponse){
            SearchGoodsResponse searchGoodsResponse= (SearchGoodsResponse) o;

            // The tag stays false until the show animation starts, so only the first reply while
            // the panel is hidden slides it up; later replies just refresh the list.
            if(!(Boolean)goodsLayout.getTag()){
                goodsLayoutShowAnimation.start();
            }
            serachGoodsDataList.clear();
            serachGoodsDataList.addAll(searchGoodsResponse.getData());

            // The empty view shows only when the search returned no goods.
            if(serachGoodsDataList.size()==0){
                goodsEmptyView.setVisibility(View.VISIBLE);
            }else{
                goodsEmptyView.setVisibility(View.GONE);
            }

            tagGoodsAdapter.notifyDataSetChanged();
        }else if(o instanceof AddDynamicStyleResponse){
            AddDynamicStyleResponse addDynamicStyleResponse= (AddDynamicStyleResponse) o;
            DynamicStyleResponse.Tab tab=addDynamicStyleResponse.getData();
            // A reply with no Tab leaves the activity open.
            if(tab!=null){
                resultFinish(tab);
            }
        }

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean flag=false;
        // Returning true only for the search action consumes it; other actions keep their default
        // handling.
        if(i==EditorInfo.IME_ACTION_SEARCH){
            flag=true;
            String text=serachView.getText().toString();
            if(text==null || text.isEmpty()){
                showToast("不能搜索空的内容。");
            }else{
                createTabNameView.setText(text);
                this.serach(text);
            }
        }
        return flag;
    }


    @Override
    public void onTagGoodsClick(SearchGoodsResponse.Data data) {
        resultFinish(data);
    }

    /**
     * Any other object still finishes with RESULT_OK, but with an intent that has no extras; the
     * casts select the putExtra overload for each type.
     */
    void resultFinish(Object obj){
        Intent intent=new Intent();
        if(obj instanceof DynamicStyleResponse.Tab){
            intent.putExtra(RESULT_TYPE,TYPE_TAB);
            intent.putExtra(RESULT_VALUE, (DynamicStyleResponse.Tab) obj);
        }else if(obj instanceof SearchGoodsResponse.Data){
            intent.putExtra(RESULT_TYPE,TYPE_GOODS);
            intent.putExtra(RESULT_VALUE,(SearchGoodsResponse.Data) obj);
        }

        setResult(RESULT_OK,intent);
        finish();
    }
}
