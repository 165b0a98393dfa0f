/*
 * Serializable model whose single nullable string uses the JSON key "some key".
 */
package com.cyvira.play.jsbridge.bridgeModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebInterfaceProvideConfigModel(
    @SerialName("some key")
    var someKey: String?
)
