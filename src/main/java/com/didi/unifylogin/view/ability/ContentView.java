/*
 * View contract supplying a main content string, a sub content string and button text.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface ContentView extends IBaseView {
    String getContent();

    String getSubContent();

    String getButtonText();
}
