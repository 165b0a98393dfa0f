/*
 * Runs the profile-picture update as one flow step. It emits Loading, builds a request block from
 * the picture path and the current user id, and executes it on the IO dispatcher. It then emits
 * exactly one final result.
 */
package com.cyvira.surface.art.commons.data.repository

import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.surface.art.fullscreen.data.model.EditProfilePictureRequest
import com.cyvira.surface.art.fullscreen.data.model.EditProfilePictureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UpdateProfilePictureCollector(
    private val picturePath: String,
    private val repository : AiLooksRepositoryImpl
) {
    suspend operator fun invoke(collector: FlowCollector<com.cyvira.network.Result<EditProfilePictureResponse>>) {
        collector.emit(com.cyvira.network.Result.Loading)

        val requestBody =  EditProfilePictureRequest(avatar = picturePath)
        // The path embeds the user id read at call time, and both header and query maps are empty,
        // so only the path and body vary per call.
        val request = UpdateProfilePictureRequestBlock(
            "app/updateInfo/${UserLoginStateManager.getUserId()}", emptyMap(), emptyMap(), requestBody, repository.networkRequestHandler
        )

        // This is a var because an API-level failure may replace a Success below.
        var result: com.cyvira.network.Result<EditProfilePictureResponse> = withContext(Dispatchers.IO) {
            request.invoke()
        }

        // a successful call can still carry an API-level failure status
        if (result is com.cyvira.network.Result.Success) {
            val response = result.data
            if (response.status != NostraApiStatus.NOSTRA_OK) {
                // A non-OK status becomes a ServerError whose message is the response's error
                // message, or null when the response carries no error object.
                result = com.cyvira.network.Result.Error(

                    ErrorResponse(
                        Failure.ServerError,
                        response.error?.message,
                        null
                    ),
                    null
                )
            }
        }

        collector.emit(result)
    }
}
