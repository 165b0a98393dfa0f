/*
 * Enums of the upload service, nested in a class that only groups them.
 */
package com.cyvira.fileUpload

import kotlinx.serialization.Serializable

/**
 * Stages, results and per-file states of the file upload service.
 */
class FileUploadConstants {

    /**
     * The upload service's stages, in the order one operation runs them.
     */
    enum class NostraFileUploadTaskStage {
        CHECK_FILE_TYPES,
        GET_UPLOAD_URLS,
        CREATE_DRAFT,
        UPLOAD_FILES,
        UPDATE_DRAFT_STATUS
    }

    /**
     * Outcome of one upload operation, as broadcast in FILE_UPLOAD_RESULT.
     */
    @Serializable
    enum class UploadServiceTaskResultStatus {
        SUCCESS,
        FAILURE
    }

    /**
     * Upload state of one file of an operation; only COMPLETED files are reported as uploaded.
     */
    @Serializable
    enum class UploadServiceFileStatus {
        /**
         * Files start as PENDING, the default in UploadServiceFileMeta, and the upload stage moves
         * each one to COMPLETED or FAILED.
         */
        PENDING,
        COMPLETED,
        FAILED
    }
}
