/*
 * Holds one compile-time constant string, TAG, in a singleton object.
 */
package com.draberio.bundle.manager.core

object LogTags {
    const val TAG = "DRN-Bundle"
}
