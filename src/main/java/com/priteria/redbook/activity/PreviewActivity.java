/*
 * Previews local media passed in the list extra, opened at the position extra. A list holding
 * exactly one video goes straight to a JCVideoPlayerStandard. Any other list is paged horizontally
 * in a RecyclerView that snaps one item per swipe. The back press is offered to the video player
 * first, and all players are released whenever the activity pauses.
 */
package com.priteria.redbook.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.jay.daguerre.internal.MediaBean;
import com.priteria.redbook.R;
import com.priteria.redbook.adapter.PreviewAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class PreviewActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private JCVideoPlayerStandard player;
    private int position;
    private List<MediaBean> mMediaBeanList;
    private PreviewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        player = (JCVideoPlayerStandard) findViewById(R.id.play_video);
        initActionBar();

        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        // Unchecked cast of the serializable extra; a null list falls through to the pager branch
        // below.
        mMediaBeanList = (List<MediaBean>) intent.getSerializableExtra("list");

        // A single video is played directly, anything else is shown in the pager
        if (mMediaBeanList != null && mMediaBeanList.size() == 1 && mMediaBeanList.get(0).isVideo()) {
            player.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            initPlay();
        } else {
            player.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            initRecycleView();
        }
    }

    private void initPlay() {
        player.setUp("file://" + mMediaBeanList.get(0).getPath(), JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, "");
        player.startPlayLogic();
    }

    private void initRecycleView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setTransitionName exists only from API 21, so older devices skip it; the name lets
            // the list take part in a shared-element transition.
            recyclerView.setTransitionName("element");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes the horizontal list stop on exactly one item per fling, like a
        // pager.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        mAdapter = new PreviewAdapter(this, mMediaBeanList);
        recyclerView.setAdapter(mAdapter);
        // Jumps to the requested item without animating.
        recyclerView.scrollToPosition(position);
    }

    private void initActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(com.jay.daguerre.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress returns true when a player consumed the press, such as by
        // leaving full screen; only otherwise does the activity close.
        if (!JCVideoPlayer.backPress())
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
