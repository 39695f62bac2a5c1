package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A location fix as the plugins hand it to each DLocationListener; extras are kept under their class name.
 */
class DLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var bearing: Float = 0f,
    var speed: Float = 0f
) {
    val dLocationExtraMap: MutableMap<String, DLocationExtra> = HashMap()

    fun <T : DLocationExtra> getDLocationExtra(clazz: Class<T>): T? =
        dLocationExtraMap[clazz.name]?.takeIf(clazz::isInstance)?.let(clazz::cast)
}
