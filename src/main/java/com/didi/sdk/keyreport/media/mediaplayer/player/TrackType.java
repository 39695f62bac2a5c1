package com.didi.sdk.keyreport.media.mediaplayer.player;

/** 视频 音频 字幕 */
public enum TrackType {
    VIDEO, AUDIO, SUBTITLE
}
