/*
 * Lets a host expose its UI handler, which may be null.
 */
package com.didichuxing.ui.core

interface UIContainer {

    fun getUIHandler(): UIHandler?

}
