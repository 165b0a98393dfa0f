package com.cyvira.userprofilev2.settings.data.model

/**
 * Carries the data-practices flags to the update call; the flags themselves are the JSON body.
 */
data class SetDataPracticesRequestBody(
    val request: SetDataPracticesRequest
)
