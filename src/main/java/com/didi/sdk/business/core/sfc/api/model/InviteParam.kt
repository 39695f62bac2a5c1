package com.didi.sdk.business.core.sfc.api.model

/** What an invite is made with. */
class InviteParam
