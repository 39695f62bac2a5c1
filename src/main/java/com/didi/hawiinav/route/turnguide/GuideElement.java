package com.didi.hawiinav.route.turnguide;

import com.didi.hawiinav.common.stream.StreamSerializable;

/** A guide item at a place on the route: its index and a tag. */
public abstract class GuideElement implements StreamSerializable {
    public int index;
    public String tag = "";
}
