/*
 * Bridges untyped values and kotlinx.serialization JSON. Decoding keeps the raw JsonElement.
 * Encoding first turns the value into a JsonElement, then writes it through a JsonEncoder, or as a
 * string for formats that are not JSON. The private converter recurses through maps and lists, so
 * nested structures become whole JSON trees.
 */
package com.cyvira.network.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

/**
 * Contextual serializer for free-form `Any` fields (such as NostraApiError.data): the value is kept
 * as the JSON element it was sent as, and written back as JSON. A request body set as `Any` comes here
 * too and is written by its own serializer (values without one as their text).
 */
object AnyJsonSerializer : KSerializer<Any> {
    /**
     * JsonElement's descriptor is reused because, under Json, the value is read and written as a
     * JsonElement.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): Any {
        // Outside Json there is no element tree to read, so the value comes back as a plain
        // string.
        val jsonDecoder = decoder as? JsonDecoder ?: return decoder.decodeString()
        return jsonDecoder.decodeJsonElement()
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // The element is built before the format is checked, so a non-JSON encoder receives the
        // same tree, written as text.
        val element = element(encoder, value)
        val jsonEncoder = encoder as? JsonEncoder
        if (jsonEncoder != null) {
            jsonEncoder.encodeJsonElement(element)
        } else {
            // JsonNull is written as the text null, and any other element as its JSON text; for
            // example, a map {a=1} becomes the string {"a":1}.
            encoder.encodeString(if (element is JsonNull) "null" else element.toString())
        }
    }

    /** A map or list body (e.g. page_no and page_size) is written entry by entry. */
    private fun element(encoder: Encoder, value: Any?): JsonElement = when (value) {
        // Map keys are converted with toString, so an Int key 1 becomes "1". A value matching none
        // of the listed types is encoded with the Json instance's serializer for its runtime
        // class. It falls back to its toString when the encoder is not JSON, or when the lookup or
        // the encoding throws.
        null -> JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to element(encoder, v) })
        is List<*> -> JsonArray(value.map { element(encoder, it) })
        else -> (encoder as? JsonEncoder)?.let { e ->
            runCatching { e.json.encodeToJsonElement(serializer(value.javaClass), value) }.getOrNull()
        } ?: JsonPrimitive(value.toString())
    }
}
