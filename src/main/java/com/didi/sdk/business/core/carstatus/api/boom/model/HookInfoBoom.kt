package com.didi.sdk.business.core.carstatus.api.boom.model

/** The order-boom hook's info. */
class HookInfoBoom {

    /** A privilege row; the part of content in {braces} is highlighted. */
    class PrivilegeInfo(val title: String?, val content: String?, val tags: List<TagInfo>?)
}
