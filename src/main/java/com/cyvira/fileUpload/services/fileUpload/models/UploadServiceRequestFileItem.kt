/*
 * Serializable request entry naming one local file by URI string; the field is mutable.
 */
package com.cyvira.fileUpload.services.fileUpload.models

import kotlinx.serialization.Serializable

@Serializable
public data class UploadServiceRequestFileItem (
    var localFileUri: String,
    )
