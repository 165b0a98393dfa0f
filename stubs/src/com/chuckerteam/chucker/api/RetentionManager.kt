// Stand-in for com.chuckerteam.chucker:library (RetentionManager), which the registry does not
// serve.
package com.chuckerteam.chucker.api

class RetentionManager {
    /** How long captured HTTP calls are kept. */
    enum class Period {
        ONE_HOUR,
        ONE_DAY,
        ONE_WEEK,
        FOREVER
    }
}
