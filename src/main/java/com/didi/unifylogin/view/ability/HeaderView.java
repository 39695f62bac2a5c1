/*
 * View contract whose only member supplies the title text for a header.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface HeaderView extends IBaseView {
    String getTitle();
}
