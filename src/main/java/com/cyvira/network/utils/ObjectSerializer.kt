package com.cyvira.network.utils

import kotlinx.serialization.json.Json

internal object ObjectSerializer {
    val json: Json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        // Polymorphic values use the [type, value] array form instead of a class discriminator;
        // unknown keys are skipped.
        useArrayPolymorphism = true
    }
}
