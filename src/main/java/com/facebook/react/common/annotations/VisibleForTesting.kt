package com.facebook.react.common.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

// 标注VisibleForTesting仅用于测试场景
@Retention(AnnotationRetention.RUNTIME)
annotation class VisibleForTesting
