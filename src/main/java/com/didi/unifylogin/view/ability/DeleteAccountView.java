/*
 * View contract for account deletion: shows the content list from DeleteAccountResponse, a warning
 * text, an error message and a confirmation step.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;
import com.didi.unifylogin.base.view.ability.IBaseView;

import java.util.List;

public interface DeleteAccountView extends IBaseView {

    void showDeleteContents(List<DeleteAccountResponse.DeleteContent> contentList);

    void showDeleteWarning(String warning);

    void showDeleteError(String errMsg);

    void showDeleteConfirm();

}
