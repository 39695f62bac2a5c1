/*
 * View contract that supplies a label and info text and can clear the info.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface InfoView extends IBaseView {
    String getLabel();

    String getInfo();

    void clearInfo();
}
