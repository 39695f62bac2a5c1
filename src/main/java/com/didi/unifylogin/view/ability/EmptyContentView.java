/*
 * Declares no members of its own, so it carries only what IBasePageView defines.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.IBasePageView;

public interface EmptyContentView extends IBasePageView {
}
