package com.cyvira.surface.art.commons.data.repository

import android.net.Uri
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.surface.art.commons.data.model.CheckGenerationTrialStatusResponse
import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.surface.art.fullscreen.data.model.DeleteAvatarResponse
import com.cyvira.surface.art.fullscreen.data.model.EditProfilePictureResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AiLooksRepositoryImpl(
    internal val networkRequestHandler: NetworkRequestHandler
) : AiLooksRepository {
    /**
     * Checks the avatar generation trial status.
     *
     * @return A [Flow] emitting [Result.Loading] and then the status of the avatar generation trial.
     */
    override fun checkGenerationTrialStatus(): Flow<Result<CheckGenerationTrialStatusResponse>> = flow {
        // Loading is emitted before the request starts, so collectors can show progress while the
        // call is in flight.
        emit(Result.Loading)
        // Declared var because a Success that carries a non-OK body status is replaced by an Error
        // below.
        var result = networkRequestHandler.request<CheckGenerationTrialStatusResponse>(
            method = HttpMethod.GET,
            host = "connect-api.example",
            path = "/v1/avatar/check-trial"
        )
        // A successful call whose body reports a non-OK status is turned into a server error
        if (result is Result.Success) {
            val response = result.data
            // The HTTP call itself succeeded here; only the status field in the body decides
            // whether this counts as success.
            if (response.status != NostraApiStatus.NOSTRA_OK) {
                // The server's error message, if any, is passed through, and the response body is
                // dropped.
                result = Result.Error(ErrorResponse(Failure.ServerError, response.error?.message, null), null)
            }
        }
        // Exactly one final result follows Loading: a Success with an OK status, or an Error.
        emit(result)
    }

    /**
     * Uploads a profile picture for AI avatar generation.
     *
     * @param imageUri The URI of the image to upload.
     * @return A [Flow] emitting the result of the upload.
     *
     * @see uploadProfilePictureFlow
     */
    override fun uploadProfilePicture(imageUri: Uri): Flow<Result<UpdateProfilePictureResponse>> = flow {
        // The network handler is passed through, so this repository keeps no upload logic or state
        // of its own.
        uploadProfilePictureFlow(uri = imageUri, repository = this@AiLooksRepositoryImpl)
    }

    /**
     * Updates an existing profile picture for AI avatar generation.
     *
     * @param imagePath The image to upload.
     * @return A [Flow] emitting the result of the upload.
     *
     * @see UpdateProfilePictureCollector
     */
    override fun updateProfilePicture(imagePath: String): Flow<Result<EditProfilePictureResponse>> = flow {
        UpdateProfilePictureCollector(imagePath, this@AiLooksRepositoryImpl).invoke(this)
    }

    /**
     * Deletes a specific Avatar with given avatarId.
     *
     * @param avatarId The Id of the avatar to be deleted
     * @return A [Flow] emitting the status of the avatar delete operation.
     *
     * @see DeleteAvatarCollector
     */
    override fun deleteAvatar(avatarId: String): Flow<Result<DeleteAvatarResponse>> = flow {
        // Only the avatar id is passed on; the request itself is built and sent through the shared
        // network handler.
        DeleteAvatarCollector(avatarId = avatarId, repository = this@AiLooksRepositoryImpl).collect(this)
    }
}
