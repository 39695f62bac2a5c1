package com.didi.sdk.keyreport.media.mediaplayer.player.misc;

/** One of the player's tracks, as getTrackInfos lists them. */
public class MediaTrackInfo {
}
