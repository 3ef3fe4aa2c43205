// Stand-in for the Kingsoft streamer SDK (com.ksyun.media.streamer): the log event listener.
package com.ksyun.media.streamer.logstats;

public class StatsLogReport {
    public interface OnLogEventListener {
        void onLogEvent(StringBuilder singleLogContent);
    }
}
