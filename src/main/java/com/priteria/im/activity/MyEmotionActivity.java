package com.priteria.im.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.baseim.utils.SharedPreferencesUtils;
import com.priteria.meneotime.R;

public class MyEmotionActivity extends BaseActivity {
    private String master;
    @BindView(R.id.exo_overlay)
    TextView title;
    @BindView(R.id.title_iv_center)
    View addNewtu;
    @BindView(R.id.title_tv_center)
    View addNewLayout;
    @BindView(R.id.title_btn_right2)
    View addUp;
    @BindView(R.id.title_btn_right1)
    View addUpLayout;
    @BindView(R.id.title_btn_lefttv)
    View addTu;
    @BindView(R.id.title_btn_leftimg)
    View addTuLayout;


    @BindView(R.id.title_rl_title)
    View deNewtu;
    @BindView(R.id.status_title_view)
    View deNewLayout;
    @BindView(R.id.title_btn_leftcirimg)
    View deUp;
    @BindView(R.id.title_default)
    View deUpLayout;
    @BindView(com.priteria.im.R.id.totalDuration)
    View deTu;
    @BindView(com.priteria.redbook.R.id.progress)
    View deTuLayout;
    @BindView(com.priteria.im.R.id.async)
    View back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.priteria.im.R.layout.activity_my_emotion);
        addActivity(this);
        ButterKnife.bind(this);
        title.setText("我的表情");
        master = getUserInfo().getId();
        initView();
    }

    private void initView() {
        if (SharedPreferencesUtils.getEmotionSP("emotion_tu", master).equals("0")) {
            deTuLayout.setVisibility(View.GONE);
            addTuLayout.setVisibility(View.VISIBLE);
        } else {
            deTuLayout.setVisibility(View.VISIBLE);
            addTuLayout.setVisibility(View.GONE);
        }
        //NewTu
        if (SharedPreferencesUtils.getEmotionSP("emotion_newtu", master).equals("0")) {
            deNewLayout.setVisibility(View.GONE);
            addNewLayout.setVisibility(View.VISIBLE);
        } else {
            deNewLayout.setVisibility(View.VISIBLE);
            addNewLayout.setVisibility(View.GONE);
        }
        //Up
        if (SharedPreferencesUtils.getEmotionSP("emotion_up", master).equals("0")) {
            deUpLayout.setVisibility(View.GONE);
            addUpLayout.setVisibility(View.VISIBLE);
        } else {
            deUpLayout.setVisibility(View.VISIBLE);
            addUpLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({2131755189, 2131755338, 2131755340, 2131755342, 2131755344, 2131755346, 2131755348})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.priteria.im.R.id.back) {
            //后退
            onBackPressed();
        } else if (id == com.priteria.im.R.id.de_emotion_tu) {
            SharedPreferencesUtils.setEmotionSP("emotion_tu", master, "0");
            initView();
        } else if (id == com.priteria.im.R.id.de_emotion_newtu) {
            SharedPreferencesUtils.setEmotionSP("emotion_newtu", master, "0");
            initView();
        } else if (id == com.priteria.im.R.id.de_emotion_up) {
            SharedPreferencesUtils.setEmotionSP("emotion_up", master, "0");
            initView();
        } else if (id == com.priteria.im.R.id.add_emotion_tu) {
            SharedPreferencesUtils.setEmotionSP("emotion_tu", master, "1");
            initView();
        } else if (id == com.priteria.im.R.id.add_emotion_newtu) {
            SharedPreferencesUtils.setEmotionSP("emotion_newtu", master, "1");
            initView();
        } else if (id == com.priteria.im.R.id.add_emotion_up) {
            SharedPreferencesUtils.setEmotionSP("emotion_up", master, "1");
            initView();
        }
    }

}
