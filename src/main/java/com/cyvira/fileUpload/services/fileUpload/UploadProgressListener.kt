/*
 * Forwards each upload progress callback to the processor's listener, tagging it with the queue id
 * the processor holds at that moment.
 */
package com.cyvira.fileUpload.services.fileUpload

/**
 * Progress listener for file upload
 */
class UploadProgressListener(
    private val processor: NostraFileUploadProcessor
) :
    (Int, Int, Long, Long) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Long, p4: Long) {
        val queueId = processor.mCurrentTaskQueueIdFromService
        processor.listener.onUploadProgress(
            queueId, p1, p2, p3, p4
        )
    }
}
