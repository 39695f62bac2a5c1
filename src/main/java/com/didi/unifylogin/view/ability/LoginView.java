/*
 * Declares no members of its own; it adds only a distinct type over IBaseView.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface LoginView extends IBaseView {
}
