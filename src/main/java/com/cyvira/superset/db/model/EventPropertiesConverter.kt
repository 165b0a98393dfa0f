/*
 * Serializes a nullable property map to a JSON string with Gson and parses it back for Room; null
 * becomes null, and a NoSuchMethodError thrown inside Gson also yields null.
 */
package com.cyvira.superset.db.model

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * Used with Room Database
 */
internal object EventPropertiesConverter {
    @TypeConverter
    fun fromMap(value: Map<String?, Any?>?): String? {
        return if (value == null) {
            null
        } else {
            try {
                val gson = GsonBuilder().apply { setPrettyPrinting() }.create()
                val json = gson.toJson(value)
                json
            } catch (noSuchMethodError: NoSuchMethodError) {
                null
            }
        }
    }

    @TypeConverter
    fun toMap(string: String?): Map<String, Any?>? {
        return if (string == null) {
            null
        } else {
            try {
                val gson = GsonBuilder().create()
                // Gson reads untyped numbers back as Double by default, so a property stored as 3
                // comes back as 3.0.
                val type = object : TypeToken<Map<String, Any>>() {}.type
                gson.fromJson(string, type)
            } catch (noSuchMethodError: NoSuchMethodError) {
                null
            }
        }
    }
}
