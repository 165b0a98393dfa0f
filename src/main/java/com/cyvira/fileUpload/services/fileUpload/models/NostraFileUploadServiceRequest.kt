package com.cyvira.fileUpload.services.fileUpload.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One upload request for FileUploadForegroundService, sent as JSON in the NEW_UPLOAD_REQUEST
 * intent's "data" extra: the feature the media is for (e.g. "CHAT_SEND_MEDIA_MESSAGE",
 * "AI_AVATAR", "DISCUSSIONS"), that feature's meta and the local files to upload.
 */
@Serializable
data class NostraFileUploadServiceRequest(
    val feature: String,
    @SerialName("feature_meta")
    val featureMeta: FileUploadRequestFeatureMeta,
    val files: List<UploadServiceRequestFileItem>,
) {
    /**
     * Per-file state of the running upload, one entry per file in files' order; filled by the
     * meta stage inside the service and never sent.
     */
    @Transient
    var fileMetaList: List<UploadServiceFileMeta> = emptyList()
}
