// Stand-in for the Aliyun player SDK (com.aliyun.player), native code only: hands playback on to
// android.media.MediaPlayer; its failures go to the OnErrorListener.
package com.aliyun.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private PlayerConfig config = new PlayerConfig();
    private IPlayer.OnErrorListener onErrorListener;
    private boolean autoPlay;

    AliPlayer() {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (autoPlay) {
                    player.start();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                error("MediaPlayer error " + what + "/" + extra);
                return true;
            }
        });
    }

    private void error(String msg) {
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(msg));
        }
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig playerConfig) {
        config = playerConfig;
    }

    /**
     * The mode is ignored in this stub, so video keeps MediaPlayer's default scaling; the Aliyun
     * player applies the chosen scale mode.
     */
    public void setScaleMode(IPlayer.ScaleMode mode) {
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /**
     * This does nothing in this stub, whereas the Aliyun player redraws its current frame.
     */
    public void redraw() {
    }

    public void setAutoPlay(boolean auto) {
        autoPlay = auto;
    }

    public void setDataSource(UrlSource source) {
        try {
            player.reset();
            player.setDataSource(source.getUri());
        } catch (Exception e) {
            error(String.valueOf(e.getMessage()));
        }
    }

    public void prepare() {
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            error("prepare without a source");
        }
    }

    public void stop() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            // never started: nothing to stop
        }
    }

    public void release() {
        player.release();
    }
}
