/*
 * Serializable form of an upload reply: a status and a message, plus optional error details read
 * from the "error" key and optional payload data.
 */
package com.cyvira.fileUpload.workManager.upload

import com.cyvira.network.NostraApiError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileUploadWorkerResponse(
    val status: String,
    val message: String,
    @SerialName("error") val errorData: NostraApiError? = null,
    val data: FileUploadResponseData? = null
)
