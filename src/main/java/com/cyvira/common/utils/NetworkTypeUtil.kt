/*
 * Reports the network type and carrier name as plain strings for analytics. Both functions return
 * a fixed fallback instead of throwing when a system service or the active network is missing.
 */
package com.cyvira.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * Network facts sent with analytics events.
 */
object NetworkTypeUtil {

    /** "WIFI", "CELLULAR", "ETHERNET", "OTHER", or "NONE" when there is no active network. */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        // A missing ConnectivityManager, no active network, or a network without capabilities each
        // give "NONE".
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NONE"
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return "NONE"
        // The order decides the answer when several transports are present. A network that reports
        // both Wi-Fi and cellular is reported as "WIFI".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    /** The mobile operator's name, or "" when unknown. */
    @JvmStatic
    fun getCarrierName(context: Context): String {
        // A device without a telephony service gets null here, and the result becomes "".
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephonyManager?.networkOperatorName.orEmpty()
    }
}
