/*
 * View contract that shows an error message either as a dialog or as a toast.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface ErrorView extends IBaseView {

    void showErrorDialog(String errMsg);
    void showErrorToast(String errMsg);
}
