/*
 * Drives a video control bar: it binds the play, sound, time, seek and fullscreen views in a given
 * root and turns taps and seeks on them into OnVideoControllerListener calls. Play and sound state
 * live as a Boolean tag on each button under one tag key, and each click flips that tag. pause()
 * lets the player reset the play button from outside.
 */
package com.pelmelin.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.R;

public class FollowVideoControllerViewHolder {

    @BindView(R.id.videocontroll_start)
    public ImageView playButton;

    @BindView(R.id.videocontroll_vioce)
    public ImageView vioceView;

    @BindView(R.id.videocontroll_time)
    public TextView timeView;

    @BindView(R.id.videocontroll_seek)
    public SeekBar seekBar;

    @BindView(R.id.videocontroll_full)
    View fullView;

    private OnVideoControllerListener onVideoControllerListener;

    public FollowVideoControllerViewHolder(View rootView, final OnVideoControllerListener onVideoControllerListener) {
        ButterKnife.bind(this, rootView);

        this.onVideoControllerListener = onVideoControllerListener;

        // Seeds both tags with false, meaning stopped and silent, so the unboxing casts in the
        // click handlers find a Boolean rather than null.
        playButton.setTag(com.priteria.im.R.string.define_0_var, false);
        vioceView.setTag(com.priteria.im.R.string.define_0_var, false);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Reports only when the finger lifts, so one drag yields a single seek; setProgress
            // called from code does not reach here.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onVideoControllerListener.onSeekSet(seekBar.getProgress());
            }
        });
    }

    /**
     * Restores the stopped icon and tag, so the next click takes the start branch.
     */
    public void pause() {
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.mipmap.icon_run);
        playButton.setTag(com.priteria.im.R.string.define_0_var, false);
    }

    @OnClick(R.id.videocontroll_start)
    void onPlayerClick() {
        // True means playing: from the initial false, a click stores true, dims the button to 0.3
        // and calls onStart; the next click stores false, restores full alpha and calls onPause.
        boolean canPlayer = (boolean) playButton.getTag(com.priteria.im.R.string.define_0_var);
        playButton.setTag(com.priteria.im.R.string.define_0_var, !canPlayer);
        if (canPlayer) {
            playButton.setAlpha(1f);
            playButton.setImageResource(R.mipmap.icon_run);
            onVideoControllerListener.onPause();
        } else {
            playButton.setAlpha(0.3f);
            playButton.setImageResource(R.mipmap.icon_pause);
            onVideoControllerListener.onStart();
        }
    }

    @OnClick(R.id.videocontroll_vioce)
    void onVioceClick() {
        // True means sound on: from the initial false, the first click shows the speaker-on icon
        // and calls onVoice, and the next shows speaker-off and calls onVioceMute.
        boolean canVoice = (boolean) vioceView.getTag(com.priteria.im.R.string.define_0_var);
        vioceView.setTag(com.priteria.im.R.string.define_0_var, !canVoice);
        if (canVoice) {
            vioceView.setImageResource(R.mipmap.icon_speaker_off);
            onVideoControllerListener.onVioceMute();
        } else {
            vioceView.setImageResource(R.mipmap.icon_speaker_on);
            onVideoControllerListener.onVoice();
        }
    }

    @OnClick(R.id.videocontroll_full)
    void onFullClick() {
        onVideoControllerListener.onFull();
    }

    public interface OnVideoControllerListener {
        void onStart();

        void onPause();

        void onVioceMute();

        void onVoice();

        void onSeekSet(int progress);

        void onFull();
    }
}
