package com.didi.sdk.business.core.sfc.home.model.events

/**
 * 发布行程成功事件
 */
class PublishTravelSuccessEvent
