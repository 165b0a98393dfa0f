/*
 * Serializable launch arguments pairing a creation source with an optional reference image id.
 */
package com.cyvira.common.data.surface_art

import kotlinx.serialization.Serializable

@Serializable
data class AiLooksActivityArgs(val source: AiLooksCreationSource, val referenceImageId: String?)
