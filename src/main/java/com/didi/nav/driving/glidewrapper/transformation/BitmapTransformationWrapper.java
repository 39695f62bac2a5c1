package com.didi.nav.driving.glidewrapper.transformation;

/** A bitmap transformation by its wrapper type: 0 center crop, 1 rounded corners. */
public class BitmapTransformationWrapper {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
