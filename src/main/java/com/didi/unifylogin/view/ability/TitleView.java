/*
 * View contract whose only member supplies title text for display.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface TitleView extends IBaseView {

    String getTitle();
}
