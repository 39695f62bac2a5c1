package com.didi.sdk.business.core.home.api.model

/** The notice the home shows when SFC is unavailable. */
class HomeNoticeModel {
    var item: Item? = null

    class Item {
        var text: String? = null
    }
}
