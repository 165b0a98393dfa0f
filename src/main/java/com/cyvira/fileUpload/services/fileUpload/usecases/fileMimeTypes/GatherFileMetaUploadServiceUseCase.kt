package com.cyvira.fileUpload.services.fileUpload.usecases.fileMimeTypes

/**
 * Holds no state or behaviour.
 */
class GatherFileMetaUploadServiceUseCase {
}
