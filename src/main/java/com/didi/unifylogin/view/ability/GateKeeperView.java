/*
 * View contract for a role gate screen: shows loading and errors, toggles the submit button and
 * role visibility, lists roles from GateKeeperResponse, clears input, and exposes the checked
 * state, agreement text and hint.
 */
package com.didi.unifylogin.view.ability;

import android.text.SpannableStringBuilder;

import com.didi.unifylogin.base.net.pojo.response.GateKeeperResponse;
import com.didi.unifylogin.base.view.ability.IBaseView;

import java.util.List;

public interface GateKeeperView extends IBaseView {

    void showLoading();

    void setSubmitEnabled(boolean enabled);

    void setRoleVisible(boolean visible);

    boolean isChecked();

    SpannableStringBuilder getAgreementText();

    String getHint();

    void showRoles(List<GateKeeperResponse.Role> showRoles);

    void showError(String errMsg);

    void clearInput();
}
