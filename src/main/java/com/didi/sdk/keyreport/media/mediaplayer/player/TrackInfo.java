package com.didi.sdk.keyreport.media.mediaplayer.player;

/**
 * @desc：音轨信息
 */
public class TrackInfo {
    /** 视频 音频 字幕 */
    public TrackType trackType;

    /** 流的ID */
    public String trackId;

    /** 流的名称 */
    public String title;

    /** 流的语言 */
    public String language;

    /** 流的mimeType */
    public String mimeType;

    /** 流的编码 */
    public String codec;
}
