/*
 * Initializes SoTaskRunner with the SoLoader context before SoLoader runs its pre-init step.
 */
package com.didi.tools.ultron.loader

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.preInitBody() {
    SoTaskRunner.initialize(SoLoader.context)
    SoLoader.runPreInit()
}
