/*
 * Serializable upload response whose JSON key file_url is read into fileUrl.
 */
package com.cyvira.fileUpload.workManager.upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileUploadResponseData(@SerialName("file_url") val fileUrl :String)
