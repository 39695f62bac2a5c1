/*
 * Decides whether this device may run ability coverage. getSupportedAbis lists the device ABIs,
 * and versionCheck needs the SDK level in range plus the required ABI. permissionCheck also
 * requires the coverage switch to be on and the app's package name to be absent from
 * abilityCoverageClassInfo().
 */
package com.didi.tools.jvmti.abi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.coverage.config.CoverageConfig
import com.didichuxing.security.safecollector.AppInfoCollector

/**
 * 获取当前设备支持的ABI
 */
fun getSupportedAbis(): Array<String> {
    //Android5.0+（包含Android5.0）使用Build.SUPPORTED_ABIS
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.isNotEmpty()) {
        return Build.SUPPORTED_ABIS
    }
    //Android 5.0以下使用Build.CPU_ABI与Build.CPU_ABI2（非null->数组）
    return if (!TextUtils.isEmpty(Build.CPU_ABI2)) arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    else arrayOf(Build.CPU_ABI)
}

/**
 * 判断版本是否在热点代码范围
 * @param minSdk
 * @param maxSdk
 * @return true 版本符合
 */
fun versionCheck(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    // Both bounds are inclusive: minSdk 26 and maxSdk 28 accept SDK 26 through 28.
    return Build.VERSION.SDK_INT in minSdk..maxSdk && requireAbi in getSupportedAbis()
}

/**
 * 子覆盖率权限判断
 * 1、abi判断 2、开关判断 3、黑名单判断
 */
fun permissionCheck(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {

    // The && chain short-circuits, so the config is read only after versionCheck passes.
    return versionCheck(minSdk, maxSdk, requireAbi)
            && CoverageConfig.isAbilityCoverageEnabled()
            && CoverageConfig.abilityCoverageClassInfo().contains(AppInfoCollector.packageName(context)).not()
}
