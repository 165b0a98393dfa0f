/*
 * Connection states, from available through losing and lost to restored.
 */
package com.cyvira.common.utils.networkutils

/** Connectivity changes reported by NostraInternetConnectivityManager. */
enum class NostraInternetState {
    AVAILABLE,
    UNAVAILABLE,
    NETWORK_RESTORED,
    LOST,
    LOSING
}
