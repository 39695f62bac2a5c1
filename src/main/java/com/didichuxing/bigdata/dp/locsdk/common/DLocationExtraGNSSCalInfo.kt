package com.didichuxing.bigdata.dp.locsdk.common

/** The engine's GNSS calibration result on a fix, handed to VDRLocationPlugin.GnssCalResultCallBack. */
class DLocationExtraGNSSCalInfo : DLocationExtra
