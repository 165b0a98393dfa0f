package com.cyvira.surface.art.generation.data.repository

import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponse
import com.cyvira.network.Result
import com.cyvira.surface.art.generation.data.model.AiLooksGenerationResponse
import kotlinx.coroutines.flow.Flow

/**
 * Backend calls of the generation screen; each flow emits Loading, then one result.
 */
interface AiLooksGenerationRepository {
    fun regenerateAiLooks(draftId: String): Flow<Result<UpdateDraftStatusResponse>>
    fun checkForAiLooksGenerationResult(jobId: String): Flow<Result<AiLooksGenerationResponse>>
}
