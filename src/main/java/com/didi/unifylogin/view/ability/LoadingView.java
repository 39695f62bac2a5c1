/*
 * View contract that reports whether loading is in progress and hides the loading state.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface LoadingView extends IBaseView {

    boolean isLoading();

    void hideLoading();
}
