/*
 * Holds an optional message and request id, each null when absent from JSON.
 */
package com.cyvira.userprofilev2.settings.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountData(
    val message: String? = null,
    val requestId: String? = null
): BaseModel()
