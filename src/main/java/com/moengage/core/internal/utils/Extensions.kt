/*
 * Extension helpers for recursive pruning of JSON nulls and empty containers, pretty-printing,
 * API-level-aware package lookup, partner checks and module-name formatting. The two filterNonNull
 * functions call each other to walk nested arrays and objects, each building a new container and
 * leaving the receiver untouched.
 */
package com.moengage.core.internal.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.IntegrationPartner
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

internal fun JSONArray.filterNonNull(): JSONArray {
    val filtered = JSONArray()
    // Nested containers are cleaned recursively and dropped if they end up empty, e.g. [1, null,
    // [null], {}] becomes [1].
    repeat(length()) { index ->
        if (!isNull(index)) {
            when (get(index)) {
                is JSONArray -> {
                    (get(index) as JSONArray).filterNonNull().let { if (it.length() > 0) filtered.put(it) }
                }

                is JSONObject -> {
                    (get(index) as JSONObject).filterNonNull().let { if (it.length() > 0) filtered.put(it) }
                }

                else -> filtered.put(get(index))
            }
        }
    }
    return filtered
}

internal fun JSONObject.filterNonNull(): JSONObject {
    val cleaned = JSONObject()

    for (key in keys()) {
        when (val value = opt(key)) {
            // opt gives null for an absent key and JSONObject.NULL for an explicit JSON null; both
            // are skipped.
            null, JSONObject.NULL -> continue
            is JSONObject -> value.filterNonNull().takeIf { it.length() != 0 }?.let {
                cleaned.put(key, it)
            }

            is JSONArray -> value.filterNonNull().takeIf { it.length() > 0 }?.let {
                cleaned.put(key, it)
            }

            else -> cleaned.put(key, value)
        }
    }

    return cleaned
}

internal fun JSONObject.formattedString(): String = this.toString(4)

@Suppress("DEPRECATION")
internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    // On API 33 and later the flags are wrapped in PackageInfoFlags, as the int overload is
    // deprecated there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}

internal fun SdkInstance.hasPartnerIntegration(): Boolean {
    // True only when the configured partner is SEGMENT or M_PARTICLE.
    return this.initConfig.integrationPartner != null &&
        (this.initConfig.integrationPartner == IntegrationPartner.SEGMENT || this.initConfig.integrationPartner == IntegrationPartner.M_PARTICLE)
}

/**
 * An object with no keys counts the same as null.
 */
@Suppress("UseOrEmpty")
internal fun JSONObject?.isNullOrBlank(): Boolean = this == null || this.length() == 0

/**
 * Maps the module name to a formatted name.
 * If a custom mapping exists for the module name, it uses that.
 * Otherwise, it converts the name to CamelCase format.
 */
internal fun ModuleInfo.mapModuleInfoWithName(customIntegratedModuleMapper: Map<String, String>): ModuleInfo {
    // A custom mapping wins and replaces only the name, keeping version and nesting.
    val customName = customIntegratedModuleMapper[this.name]
    return if (customName != null) {
        ModuleInfo(name = customName, version = this.version, isNestedModule = isNestedModule)
    } else {
        // Parts after the first get their first letter title-cased and all parts are joined, e.g.
        // "my-module-name" becomes "myModuleName"; empty parts from doubled hyphens add nothing.
        val camelCaseName = name.split("-")
            .mapIndexed { index, part ->
                if (index == 0 || part.isEmpty()) {
                    part
                } else {
                    part.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                }
            }
            .joinToString("")
        ModuleInfo(name = camelCaseName, version = version, isNestedModule = isNestedModule)
    }
}
