/*
 * Two states, serialized by constant name, so SHARED or DRAFT is written exactly as shown.
 */
package com.cyvira.common.data.quickplay

import kotlinx.serialization.Serializable

/** Whether a Quick Play asset was shared as a post or is still a draft. */
@Serializable
enum class QuickPlayAssetShareStatus {
    SHARED,
    DRAFT
}
