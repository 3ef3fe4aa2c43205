// Stand-in for the Aliyun player SDK (com.aliyun.player): a vod source by video id (only declared by the app).
package com.aliyun.player.source;

public class VidSts {
}
