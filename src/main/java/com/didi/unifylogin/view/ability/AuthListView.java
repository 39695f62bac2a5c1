/*
 * View contract that displays the list of AuthListResponse.Auth entries passed to showAuthList.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.net.pojo.response.AuthListResponse;
import com.didi.unifylogin.base.view.ability.IBaseView;

import java.util.List;

public interface AuthListView extends IBaseView {

    void showAuthList(List<AuthListResponse.Auth> list);

}
