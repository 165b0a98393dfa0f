/*
 * Prints how many bytes have been sent so far out of the total.
 */
package com.cyvira.userprofilev2.profilehome.data

internal class ByteProgressLogger {
    suspend operator fun invoke(bytesSent: Long, totalBytes: Long) {
        println("Sent $bytesSent bytes from $totalBytes")
    }

}
