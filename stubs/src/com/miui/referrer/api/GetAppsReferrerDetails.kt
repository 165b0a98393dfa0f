// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not
// served): the referrer details a connected store reports.
package com.miui.referrer.api

class GetAppsReferrerDetails(
    private val installReferrer: String?,
    private val referrerClickTimestampSeconds: Long,
    private val installBeginTimestampSeconds: Long,
    private val referrerClickTimestampServerSeconds: Long,
    private val installBeginTimestampServerSeconds: Long,
    private val installVersion: String?,
) {
    fun getInstallReferrer(): String? = installReferrer
    fun getReferrerClickTimestampSeconds(): Long = referrerClickTimestampSeconds
    fun getInstallBeginTimestampSeconds(): Long = installBeginTimestampSeconds
    fun getReferrerClickTimestampServerSeconds(): Long = referrerClickTimestampServerSeconds
    fun getInstallBeginTimestampServerSeconds(): Long = installBeginTimestampServerSeconds
    fun getInstallVersion(): String? = installVersion
}
