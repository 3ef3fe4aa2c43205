// Stand-in for the Kingsoft streamer SDK (com.ksyun.media.streamer): the info and error listeners of a recorder.
package com.ksyun.media.streamer.kit;

public class KSYStreamer {
    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }
}
