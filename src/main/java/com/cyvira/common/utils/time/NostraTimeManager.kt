/*
 * Computes a corrected wall-clock time from an NTP reference time and the system time stored with
 * it.
 */
package com.cyvira.common.utils.time

import java.util.concurrent.atomic.AtomicLong

object NostraTimeManager {
    @Volatile
    var ntpReferenceTime = AtomicLong(0)

    @Volatile
    var systemReferenceTime = AtomicLong(0)

    @JvmStatic
    fun getCorrectedTimeMillis(): Long {
        val ntpTime = ntpReferenceTime.get()
        val sysTime = systemReferenceTime.get()
        val currentSysTime = System.currentTimeMillis()
        // For example, ntp 1000, sys 400 and now 700 give offset 300 and a result of 1300. When
        // both references are 0, the result is the plain system time.
        val offset = currentSysTime - sysTime
        return ntpTime + offset
    }
}
