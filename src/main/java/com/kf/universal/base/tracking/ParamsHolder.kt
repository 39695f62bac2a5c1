package com.kf.universal.base.tracking

import com.kf.universal.open.param.UniversalPayParams

/**
 * Holds the pay parameters of the order being paid, null when none is.
 */
class ParamsHolder {
    companion object {
        var payParams: UniversalPayParams? = null
    }
}
