/*
 * Runs a staged file upload. The stages are gathering file metadata, fetching upload URLs,
 * creating a draft, uploading the files and updating the draft status, and each one runs on
 * Dispatchers.IO in the supplied scope. Every stage first reports itself to the Listener under
 * mCurrentTaskQueueIdFromService. The processor never calls the next stage itself. Each stage
 * instead passes callback objects built from this processor and an integer, and work continues
 * through those. mFileUploadRequest and mCurrentTaskQueueIdFromService must be set before any
 * stage or finishOperation runs, or the lateinit read throws. finishOperation is the single point
 * that resets state and reports the result.
 */
package com.cyvira.fileUpload.services.fileUpload

import com.cyvira.fileUpload.FileUploadConstants.NostraFileUploadTaskStage
import com.cyvira.fileUpload.FileUploadConstants.UploadServiceTaskResultStatus
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.CreateDraftUploadServiceUseCase
import com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.response.FileUploadCreateDraftResponse
import com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.FetchServerFileLocationUploadServiceUseCase
import com.cyvira.fileUpload.services.fileUpload.usecases.fileMimeTypes.GatherFileMetaUploadServiceUseCase
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.UpdateDraftStatusUploadServiceUseCase
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponseData
import com.cyvira.fileUpload.services.fileUpload.usecases.upload.FileUploadServiceUseCase
import com.cyvira.network.NetworkRequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NostraFileUploadProcessor(
    coroutineScope: CoroutineScope,
    internal val listener: Listener
) {
    /**
     * Holds the request for the current operation; step1gatherFileMeta writes its fileMetaList,
     * and later stages read it again.
     */
    lateinit var mFileUploadRequest: NostraFileUploadServiceRequest
    private val networkRequestHandler = NetworkRequestHandler()
    private val gatherFileMetaUseCase =
        GatherFileMetaUploadServiceUseCase()
    private val fetchUploadUrlsUseCase =
        FetchServerFileLocationUploadServiceUseCase()
    private val createDraftUseCase =
        CreateDraftUploadServiceUseCase()
    private val fileUploadUseCase =
        FileUploadServiceUseCase()
    private val updateDraftStatusUseCase =
        UpdateDraftStatusUploadServiceUseCase()
    internal val scope = coroutineScope
    /**
     * Passed to every Listener call, so it has to be assigned before the first stage starts.
     */
    internal lateinit var mCurrentTaskQueueIdFromService: String
    /**
     * finishOperation sets this back to false; no code in this class sets it to true.
     */
    internal var isProcessing = false
    /**
     * finishOperation clears this; step5UpdateDraftStatus needs it to be non-null when it runs.
     */
    internal var createDraftResponse: FileUploadCreateDraftResponse? = null

    /**
     * Shorthand for a FAILURE result that carries only a message and no draft-status payload.
     */
    fun reportFailure(message: String) {
        finishOperation(UploadServiceTaskResultStatus.FAILURE, message)
    }

    internal fun finishOperation(
        status: UploadServiceTaskResultStatus,
        message: String?,
        data: UpdateDraftStatusResponseData? = null) {
        // State is reset before the listener is told, so a listener that reacts at once already
        // sees isProcessing false and no draft response.
        isProcessing = false
        createDraftResponse = null
        listener.onUploadOperationCompleted(
            mCurrentTaskQueueIdFromService, status, message, updateDraftStatusResponsePayload = data
        )
    }

    private fun notifyStageChanged(stage: NostraFileUploadTaskStage) {
        listener.onOperationStageChanged(mCurrentTaskQueueIdFromService, stage)
    }

    interface Listener {
        fun onOperationStageChanged(queueOperationId: String, stage: NostraFileUploadTaskStage)

        fun onUploadOperationCompleted(
            queueOperationId: String,
            status: UploadServiceTaskResultStatus,
            message: String?,
            updateDraftStatusResponsePayload: UpdateDraftStatusResponseData?
        )

        /**
         * Progress of one file's upload; fileIndex counts from 1 up to fileCount.
         */
        fun onUploadProgress(
            queueOperationId: String,
            fileIndex: Int,
            fileCount: Int,
            bytesUploaded: Long,
            totalBytes: Long
        )
    }

    /**
     * Metadata is gathered inside the coroutine before the URL fetch is launched, so the fetch
     * always sees the fileMetaList filled in.
     */
    internal fun step1gatherFileMeta() {
        scope.launch(Dispatchers.IO) {
            notifyStageChanged(
                NostraFileUploadTaskStage.CHECK_FILE_TYPES
            )

            mFileUploadRequest.fileMetaList = gatherFileMetaUseCase.gatherFilesMeta(
                mFileUploadRequest.files
            )

            // Start fetching upload URLs
            scope.launch(Dispatchers.IO) {
                notifyStageChanged(
                    NostraFileUploadTaskStage.GET_UPLOAD_URLS
                )
                fetchUploadUrlsUseCase.fetchUploadUrlsFromServer(
                    request = mFileUploadRequest,
                    networkRequestHandler = networkRequestHandler,
                    uploadStatusSuccessCallback = UploadStatusSuccessCallback(this@NostraFileUploadProcessor, 0),
                    uploadStatusFailureCallback = NostraFileUploadStep(this@NostraFileUploadProcessor, 1)
                )
            }
        }
    }

    /**
     * Reports CREATE_DRAFT and sends the draft request off the main thread; the success and error
     * callbacks receive this processor.
     */
    internal fun step3CreateDraft() {
        scope.launch(Dispatchers.IO) {
            notifyStageChanged(NostraFileUploadTaskStage.CREATE_DRAFT)
            createDraftUseCase.createDraftRequest(
                request = mFileUploadRequest,
                networkRequestHandler = networkRequestHandler,
                onSuccess = UploadStatusSuccessCallback(this@NostraFileUploadProcessor, 1),
                onError = NostraFileUploadStep(this@NostraFileUploadProcessor, 2)
            )
        }
    }

    internal fun step4UploadFiles() {
        scope.launch(Dispatchers.IO) {
            notifyStageChanged(NostraFileUploadTaskStage.UPLOAD_FILES)
            // Hands the whole request to the upload use case, with a step object and a progress
            // listener that both hold this processor.
            fileUploadUseCase.uploadFiles(
                fileUploadRequest = mFileUploadRequest,
                uploadStep = NostraFileUploadStep(this@NostraFileUploadProcessor, 0),
                progressListener = UploadProgressListener(this@NostraFileUploadProcessor)
            )
        }
    }

    fun step5UpdateDraftStatus() {
        scope.launch(Dispatchers.IO) {
            notifyStageChanged(NostraFileUploadTaskStage.UPDATE_DRAFT_STATUS)
            // If createDraftResponse is null here, for example because finishOperation has already
            // cleared it, the !! throws NullPointerException inside the coroutine.
            updateDraftStatusUseCase.updateDraftStatus(
                fileUploadRequest = mFileUploadRequest,
                networkRequestHandler = networkRequestHandler,
                data = createDraftResponse!!,
                updateDraftSuccess = UploadStatusSuccessCallback(this@NostraFileUploadProcessor, 2),
                failureCallback = NostraFileUploadStep(this@NostraFileUploadProcessor, 3)
            )
        }
    }
}
