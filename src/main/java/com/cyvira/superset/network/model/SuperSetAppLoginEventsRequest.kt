/*
 * Holds one login event as a serializable payload with short JSON keys set by @SerialName; every
 * field is nullable and defaults to null. The primary constructor is private, so direct
 * construction from outside goes through the secondary constructor, which fills in platform and
 * packageName itself. toString prints the same short keys as a flat text line.
 */
package com.cyvira.superset.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization's default Json settings, fields still equal to their null default are
 * left out of the encoded output.
 */
@Serializable
data class SuperSetAppLoginEventsRequest private constructor(
    @SerialName(value = "uid")
    val userId: String? = null,
    @SerialName(value = "iid")
    val installId: String? = null,
    @SerialName(value = "sid")
    val sessionId: String? = null,
    @SerialName(value = "ts")
    val timestamp: Long? = null,
    @SerialName(value = "an")
    val appName: String? = null,
    @SerialName(value = "plt")
    val platform: String? = null,
    @SerialName(value = "lm")
    val locale: String? = null,
    @SerialName(value = "ec")
    val errorCode: String? = null,
    @SerialName(value = "av")
    val appVersion: String? = null,
    @SerialName(value = "nt")
    val networkType: String? = null,
    @SerialName(value = "cr")
    val carrier: String? = null,
    @SerialName(value = "oem")
    val manufacturer: String? = null,
    @SerialName(value = "pidn")
    val packageName: String? = null,
    @SerialName(value = "cnt")
    val count: String? = null,
    @SerialName(value = "ext")
    val extras: String? = null,
) {
    // Platform is always reported as "Android"; packageName is left unset.
    constructor(
        userId: String?,
        installId: String?,
        sessionId: String?,
        timestamp: Long?,
        appName: String?,
        locale: String?,
        errorCode: String?,
        appVersion: String?,
        networkType: String?,
        carrier: String?,
        manufacturer: String?,
        count: String?,
        extras: String?,
    ) : this(
        userId,
        installId,
        sessionId,
        timestamp,
        appName,
        "Android",
        locale,
        errorCode,
        appVersion,
        networkType,
        carrier,
        manufacturer,
        null,
        count,
        extras
    )

    /**
     * Uses the serial keys rather than the property names, so the text matches the wire keys; for
     * example, uid "u1" and ts 5 with everything else null gives
     * "uid=u1,iid=null,sid=null,ts=5,...".
     */
    override fun toString(): String {
        // mapOf keeps insertion order, so the keys always print in this fixed order, and null
        // values still print as "null".
        return mapOf(
            "uid" to userId,
            "iid" to installId,
            "sid" to sessionId,
            "ts" to timestamp,
            "an" to appName,
            "plt" to platform,
            "lm" to locale,
            "ec" to errorCode,
            "av" to appVersion,
            "nt" to networkType,
            "cr" to carrier,
            "oem" to manufacturer,
            "pidn" to packageName,
            "cnt" to count,
            "ext" to extras
        ).entries.joinToString(",") { (key, value) ->  "$key=$value" }
    }
}
