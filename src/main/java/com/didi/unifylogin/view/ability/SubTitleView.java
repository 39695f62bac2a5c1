/*
 * View contract whose only member supplies subtitle text for display.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface SubTitleView extends IBaseView {
    String getSubTitle();
}
