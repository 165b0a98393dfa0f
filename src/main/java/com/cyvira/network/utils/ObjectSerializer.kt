package com.cyvira.network.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

internal object ObjectSerializer {
    @JvmField
    val json: Json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        // Polymorphic values use the [type, value] array form instead of a class discriminator;
        // unknown keys are skipped.
        useArrayPolymorphism = true
        serializersModule = SerializersModule { contextual(Any::class, AnyJsonSerializer) }
    }

    /** Encodes [value] to a JSON string with the given serializer. */
    fun <T> serialize(serializer: SerializationStrategy<T>, value: T): String =
        json.encodeToString(serializer, value)

    /** Encodes [value] to a JSON string with the serializer of its static type. */
    inline fun <reified T> serialize(value: T): String = json.encodeToString(value)

    /** Decodes [jsonString] with the given deserializer; malformed input throws. */
    fun <T> deserialize(deserializer: DeserializationStrategy<T>, jsonString: String): T =
        json.decodeFromString(deserializer, jsonString)

    fun <T> deserialize(jsonString: String, clazz: DeserializationStrategy<T>): T =
        json.decodeFromString(clazz, jsonString)

    /** Decodes [jsonString] with [clazz]; null when it cannot be decoded. */
    fun <T> deserializeJsonToObject(jsonString: String, clazz: DeserializationStrategy<T>): T? =
        runCatching { json.decodeFromString(clazz, jsonString) }.getOrNull()

    /** Decodes [jsonString] with the serializer of [T]. */
    inline fun <reified T> deserialize(jsonString: String): T = json.decodeFromString(jsonString)
}
