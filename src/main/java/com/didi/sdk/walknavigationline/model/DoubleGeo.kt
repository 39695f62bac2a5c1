package com.didi.sdk.walknavigationline.model

/** A point of a walking line. */
class DoubleGeo(var lat: Double, var lng: Double)
