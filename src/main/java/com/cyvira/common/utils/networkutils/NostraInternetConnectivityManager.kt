/*
 * Reports whether the device's default network has validated internet access and forwards
 * default-network events to registered listeners. On first access, the init block gets the
 * ConnectivityManager from the application and registers one default-network callback. Each
 * callback event passes a NostraInternetState value to every listener in the shared list.
 * isInternetAvailable checks the current state on demand and does not use the listeners.
 */
package com.cyvira.common.utils.networkutils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import io.sentry.Sentry

object NostraInternetConnectivityManager {
    interface InternetStateChangeListener {
        fun onInternetStateChanged(state: NostraInternetState)
    }

    /**
     * Assigned once in init from the application's connectivity service. init needs
     * NostraAppProvider.getApp() to return a NostraApplication, or the cast throws.
     */
    @JvmStatic
    val connectivityManager: ConnectivityManager
    @JvmStatic
    val listeners = ArrayList<InternetStateChangeListener>()

    @JvmStatic
    fun addInternetStateListener(listener: InternetStateChangeListener) {
        // Duplicates are detected by equals, so registering the same listener twice still gives it
        // one notification per event.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun removeInternetStateListener(listener: InternetStateChangeListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun isInternetAvailable(): Boolean {
        val currentNetwork = connectivityManager.activeNetwork
        val currentNetworkCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork)
        // True only when capabilities exist and include both INTERNET and VALIDATED, so a network
        // that has not passed the system's validation returns false.
        var result = currentNetworkCapabilities != null && currentNetworkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && currentNetworkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        return result
    }

    init {
        val application = NostraAppProvider.getApp() as NostraApplication
        connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // If registration throws, the exception is sent to Sentry and swallowed. The object
            // still initializes and isInternetAvailable keeps working, but listeners never receive
            // events.
            connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    for (l in listeners) {
                        l.onInternetStateChanged(NostraInternetState.AVAILABLE)
                    }

                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    for (l in listeners) {
                        l.onInternetStateChanged(NostraInternetState.LOSING)
                    }
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    for (l in listeners) {
                        l.onInternetStateChanged(NostraInternetState.LOST)
                    }
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    for (l in listeners) {
                        l.onInternetStateChanged(NostraInternetState.UNAVAILABLE)
                    }
                }
            })
        } catch (spe: RuntimeException) {
            Sentry.captureException(spe)
        } catch (se: Exception) {
            Sentry.captureException(se)
        }
    }
}
