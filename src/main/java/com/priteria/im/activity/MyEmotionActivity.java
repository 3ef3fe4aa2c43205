/*
 * Per-user settings screen for three emotion packs. Each pack is stored as a string in
 * SharedPreferences under the key emotion_tu, emotion_newtu or emotion_up, together with the
 * signed-in user's id. initView reads all three and shows either the add layout or the delete
 * layout for each. Every button writes "1" (add) or "0" (delete) for its pack and then calls
 * initView again, so the screen shows what was just saved.
 */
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
    /**
     * Signed-in user's id, set in onCreate before initView. It is passed with every read and
     * write, so one user's choices don't change another's.
     */
    private String master;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_emotion_newtu)
    View addNewtu;
    @BindView(R.id.addNewLayout)
    View addNewLayout;
    @BindView(R.id.add_emotion_up)
    View addUp;
    @BindView(R.id.addUpLayout)
    View addUpLayout;
    @BindView(R.id.add_emotion_tu)
    View addTu;
    @BindView(R.id.addTuLayout)
    View addTuLayout;


    @BindView(R.id.de_emotion_newtu)
    View deNewtu;
    @BindView(R.id.deNewLayout)
    View deNewLayout;
    @BindView(R.id.de_emotion_up)
    View deUp;
    @BindView(R.id.deUpLayout)
    View deUpLayout;
    @BindView(R.id.de_emotion_tu)
    View deTu;
    @BindView(R.id.deTuLayout)
    View deTuLayout;
    @BindView(R.id.back)
    View back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.priteria.im.R.layout.activity_my_emotion);
        addActivity(this);
        // Must run after setContentView so the bound views exist, and before initView, which
        // changes their visibility.
        ButterKnife.bind(this);
        title.setText("我的表情");
        master = getUserInfo().getId();
        initView();
    }

    private void initView() {
        // A stored "0" shows the add layout and hides the delete one. Any other value, such as the
        // "1" an add button writes, shows the delete layout instead. The two packs below follow
        // the same rule.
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

    @OnClick({R.id.back, R.id.de_emotion_tu, R.id.de_emotion_newtu, R.id.de_emotion_up, R.id.add_emotion_tu, R.id.add_emotion_newtu, R.id.add_emotion_up})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.priteria.im.R.id.back) {
            //后退
            onBackPressed();
        } else if (id == com.priteria.im.R.id.de_emotion_tu) {
            // A delete button stores "0", so initView swaps this pack back to its add layout; the
            // add buttons below store "1" for the reverse.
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
