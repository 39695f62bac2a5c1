/*
 * Registers under ALIAS_DEFAULT a plugin that keeps every log-only default from DLocationPlugin.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(
    alias = DLocationPlugin.ALIAS_DEFAULT,
    service = DLocationPlugin::class
)
class DefaultDLocationPlugin : DLocationPlugin
