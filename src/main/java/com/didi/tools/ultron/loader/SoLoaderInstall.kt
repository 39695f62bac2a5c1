/*
 * Runs installation once SoLoader is ready, after waiting for any active SoLoader job. It then
 * runs a general SoTaskRunner init, re-runs init on records in state 0, and runs load on records
 * in state 1.
 */
package com.didi.tools.ultron.loader

import com.logging.api.core.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.installBody() {
    Logger.get().info(SoLoader.TAG, "install")
    // Throws IllegalArgumentException before any task runs if SoLoader is not ready.
    require(SoLoader.isReady()) { "SoLoader is not initialized properly" }
    if (SoLoader.job().isActive) {
        // wait for the running job to finish first
        SoLoader.job().join()
    }
    SoTaskRunner.runInit()
    Logger.get().info(SoLoader.TAG, "init job done records=${SoLoader.records()}")
    if (SoLoader.records().isNotEmpty()) {
        SoLoader.records().filter { it.state() == 0 }.let {
            if (it.isNotEmpty()) {
                SoTaskRunner.runInit(it)
            }
        }
        // Records are filtered again after the state-0 pass, so any that pass moved to state 1 are
        // loaded too.
        SoLoader.records().filter { it.state() == 1 }.let {
            if (it.isNotEmpty()) {
                SoTaskRunner.runLoad(it)
            }
        }
    }
}
