/*
 * Exposes an optional owner of type T and lets observers subscribe or unsubscribe.
 */
package com.didi.sdk.business.core.sfc.home.container

interface IContextContainer<T> {

    fun getOwnerContainer(): T?

    fun addObserver(observer : IContainerObserver)

    fun removeObserver(observer: IContainerObserver)

}
