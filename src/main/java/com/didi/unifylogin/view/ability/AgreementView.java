/*
 * Loading view that also supplies agreement text and can show an input error, the agreement, a
 * toast or a message.
 */
package com.didi.unifylogin.view.ability;

import android.text.SpannableStringBuilder;

public interface AgreementView extends LoadingView {

    SpannableStringBuilder getAgreement();

    void showInputError(String err);

    void showAgreement();

    void showToast(String str);

    void showMessage(String str);

}
