/*
 * View contract for tracking, for countdown timer ticks carrying a countdown type and time, and
 * for reset.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface EventView extends IBaseView {
    void onTrack();

    void onTimerTick(int countDownType, long time);

    void onReset();
}
