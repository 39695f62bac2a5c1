/*
 * View contract for an action screen: action label text, progress and step display, and confirm,
 * cancel, quit, next, skip and back callbacks.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBaseView;

public interface ActionView extends IBaseView {
    String getActionText();

    void showProgress(int progress);

    void showStep(int step);

    void onConfirm();

    void onCancel();

    void onQuit();

    void onNext();

    void onSkip();

    void onBack();
}
