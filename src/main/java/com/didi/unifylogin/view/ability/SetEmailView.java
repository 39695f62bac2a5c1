/*
 * Page view contract for an email setup screen: supplies content, sub content, tip and cancel
 * text, and shows a promo config from SetEmailResponse.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.net.pojo.response.SetEmailResponse;
import com.didi.unifylogin.base.view.ability.IBasePageView;

public interface SetEmailView extends IBasePageView {

    String getContent();

    String getSubContent();

    String getTip();

    void showPromo(SetEmailResponse.PromoConfig promoConfig);

    String getCancelText();
}
