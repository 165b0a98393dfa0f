/*
 * Builds a JSON string with identifier, resultCode and data keys, plus an extra key when a map was
 * given.
 */
package com.dralanix.uniwebview

import java.util.HashMap

import org.json.JSONObject

class JsonResult(
    private val identifier: String,
    private val resultCode: String,
    private val data: String,
    extraMap: Map<*, *>?) {
    private var extra: JSONObject? = null

    init {
        extraMap?.apply {
            extra = JSONObject(this)
        }
    }

    override fun toString() = toJsonString()

    fun toJsonString(): String {
        val d = HashMap<String, Any?>()
        d["identifier"] = identifier
        d["resultCode"] = resultCode
        d["data"] = data
        extra?.apply {
            // extra goes in as a JSON string, not as a nested object, so readers must parse it a
            // second time.
            d["extra"] = this.toString()
        }
        return JSONObject(d).toString()
    }
}
