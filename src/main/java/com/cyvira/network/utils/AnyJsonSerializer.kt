package com.cyvira.network.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Contextual serializer for free-form `Any` fields (such as NostraApiError.data): the value is kept
 * as the JSON element it was sent as, and written back as JSON, a serializable model with its own serializer (other values as their text).
 */
object AnyJsonSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as? JsonDecoder ?: return decoder.decodeString()
        return jsonDecoder.decodeJsonElement()
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val element = when (value) {
            is JsonElement -> value
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            // A request model sent as `Any` is written with its own serializer.
            else -> runCatching { (encoder as JsonEncoder).json.encodeToJsonElement(serializer(value.javaClass), value) }
                .getOrElse { JsonPrimitive(value.toString()) }
        }
        val jsonEncoder = encoder as? JsonEncoder
        if (jsonEncoder != null) {
            jsonEncoder.encodeJsonElement(element)
        } else {
            encoder.encodeString(if (element is JsonNull) "null" else element.toString())
        }
    }
}
