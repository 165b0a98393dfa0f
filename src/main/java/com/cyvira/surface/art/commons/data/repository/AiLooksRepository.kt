/*
 * Declares the backend contract for the AI looks screens: checking the generation trial status,
 * uploading an image by Uri, setting the profile picture from a path string, and deleting an
 * avatar by id, each returning a Flow of Result.
 */
package com.cyvira.surface.art.commons.data.repository

import android.net.Uri
import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.network.Result
import com.cyvira.surface.art.commons.data.model.CheckGenerationTrialStatusResponse
import com.cyvira.surface.art.fullscreen.data.model.DeleteAvatarResponse
import com.cyvira.surface.art.fullscreen.data.model.EditProfilePictureResponse
import kotlinx.coroutines.flow.Flow

/**
 * Backend calls of the AI looks screens; each flow emits Loading, then one result.
 */
interface AiLooksRepository {
    fun checkGenerationTrialStatus(): Flow<Result<CheckGenerationTrialStatusResponse>>
    /**
     * Takes an Android Uri, unlike updateProfilePicture, which takes a plain path string.
     */
    fun uploadProfilePicture(imageUri: Uri): Flow<Result<UpdateProfilePictureResponse>>
    fun updateProfilePicture(imagePath: String): Flow<Result<EditProfilePictureResponse>>
    fun deleteAvatar(avatarId: String): Flow<Result<DeleteAvatarResponse>>
}
