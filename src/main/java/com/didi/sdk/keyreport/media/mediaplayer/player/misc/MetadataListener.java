package com.didi.sdk.keyreport.media.mediaplayer.player.misc;

/** Receives the player's metadata, as setMetadata registers it. */
public interface MetadataListener {
}
