/*
 * Presenter contract for choosing a verification type: loading common verify types, then starting
 * common or data-specific verification.
 */
package com.didi.unifylogin.presenter.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.presenter.ILoginBasePresenter

interface ISelectVerifyTypePresenter: ILoginBasePresenter {

    fun getCommonVerifyTypes()

    fun toCommonVerify()

    fun toVerify(data: GetVerifyTypesResponse.Data)
}
