// Stand-in for the Aliyun player SDK (com.aliyun.player): live-stream settings (kept; MediaPlayer has no such knobs).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime;
    public boolean mEnableSEI;
}
