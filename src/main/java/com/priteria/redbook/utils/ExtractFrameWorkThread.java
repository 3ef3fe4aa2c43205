package com.priteria.redbook.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import com.priteria.redbook.beans.VideoEditInfo;

/**
 * Takes count evenly spaced frames between start and end (milliseconds) of a video, scaled to
 * width x height and saved into the output folder; each one goes to the handler as a message
 * with what 0 and a VideoEditInfo, until stopExtract.
 */
public class ExtractFrameWorkThread extends Thread {

    public static final int MSG_SAVE_SUCCESS = 0;

    private final int width, height, count;
    private final Handler handler;
    private final String videoPath, outputDir;
    private final long start, end;
    private volatile boolean stopped;

    public ExtractFrameWorkThread(int width, int height, Handler handler, String videoPath, String outputDir,
                                  long start, long end, int count) {
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outputDir = outputDir;
        this.start = start;
        this.end = end;
        this.count = count;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            long step = count > 1 ? (end - start) / (count - 1) : 0;
            for (int i = 0; i < count && !stopped; i++) {
                long time = start + step * i;
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) continue;
                Bitmap scaled = Bitmap.createScaledBitmap(frame, Math.max(1, width), Math.max(1, height), true);
                String path = ExtractVideoInfoUtil.saveFrame(scaled, outputDir, time);
                if (path == null || stopped) continue;
                VideoEditInfo info = new VideoEditInfo();
                info.path = path;
                info.time = time;
                handler.sendMessage(handler.obtainMessage(MSG_SAVE_SUCCESS, info));
            }
        } catch (RuntimeException ignored) {
            // an unreadable video gives no frames
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
                // nothing left to free
            }
        }
    }

    public void stopExtract() {
        stopped = true;
    }
}
