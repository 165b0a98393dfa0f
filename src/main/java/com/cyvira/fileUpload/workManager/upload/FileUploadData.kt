/*
 * Serializable upload request pairing a local file URI string, upload URI and optional metadata.
 */
package com.cyvira.fileUpload.workManager.upload

import kotlinx.serialization.Serializable

@Serializable
data class FileUploadData(val localFileUriStr:String,val uploadUri:String,val metaFileInfo: FileUploadMetaFileInfo? =null)
