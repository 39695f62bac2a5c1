package com.didi.sdk.keyreport.media.mediaplayer.player;

import android.graphics.Rect;

public final class RenderArea {
    private Rect bounds = null;
    private String text = null;

    /**
     * RenderArea
     *
     * @param bounds the bounds of the text
     * @param text the actual text to render
     */
    public RenderArea(Rect bounds, String text) {
        // Keeps the given Rect reference without copying, so later edits to that Rect show through
        // getBounds. Null arguments are stored as given.
        this.bounds = bounds;
        this.text = text;
    }

    /**
     * return the bounding rectangle of the text area;
     *
     * @return rectangle bounding box of the subtitle area
     */
    public Rect getBounds() {
        return bounds;
    }

    /**
     * return the actual text needs to be rendered.
     *
     * @return the actual text string
     */
    public String getText() {
        return text;
    }
}
