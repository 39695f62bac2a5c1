package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

/**
 * 需要publishSubject的接口，用以传递intent
 */
interface IPublishSubject<T : IManagerIntent> {

    /**
     * 将公共的publishSubject传入给各个实现者
     */
    fun setPublishSubject(subject: PublishSubject<T>)
}
