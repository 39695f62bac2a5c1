/*
 * Callback that receives a heading, a pitch and a roll, in that order.
 */
package com.didi.common.orientation;

public interface HeadingListener {
    void onHeadingChanged(float heading, float pitch, float roll);

}
