/*
 * A tag whose text becomes one label in a TagFlowLayout.
 */
package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class TagInfo(override val text: String?) : TagFlowLayout.Tag
