/*
 * Mutable holder for three nullable strings, with a nested Builder that only creates one instance.
 */
package com.cyvira.play.utils

class MacroData {
    var userId: String? = null
    var apiKey: String? = null
    var deviceId: String? = null
    /**
     * Null fields print as the text null inside quotes.
     */
    override fun toString(): String {
        return "MacroData{" +
                "userId='" + userId + "', " +
                "deviceId='" + deviceId + "'," +
                "apiKey='" + apiKey + "'}"
    }

    class Builder {

        val macroData = MacroData()
    }
}
