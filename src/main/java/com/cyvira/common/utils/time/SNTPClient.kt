/*
 * Declares an empty Listener interface and a shared private US-locale formatter for date-times
 * with a numeric zone offset.
 */
package com.cyvira.common.utils.time

import java.text.SimpleDateFormat
import java.util.Locale

class SNTPClient {

    interface Listener {
    }
    companion object {
        private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    }
}
