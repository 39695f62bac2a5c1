/*
 * View contract whose only member supplies a hint string to display.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface HintView extends IBaseView {
    String getHint();
}
