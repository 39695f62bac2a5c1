package com.didi.sdk.business.core.sfc.home.container

/** Observes an [IContextContainer]. */
interface IContainerObserver
