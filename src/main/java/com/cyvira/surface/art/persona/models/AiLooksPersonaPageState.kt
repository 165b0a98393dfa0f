/*
 * Immutable snapshot of the persona page: the tray list, the accepted image URI (if any), button,
 * loader, error and completion flags, and an optional draft-status response.
 */
package com.cyvira.surface.art.persona.models

import android.net.Uri
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponseData

data class AiLooksPersonaPageState(
    val personaList: List<AiLooksPersonaTrayData>,
    val enableContinueButton: Boolean,
    val acceptedImageUri: Uri?,
    val showLoader: Boolean,
    val onPersonaSelectionCompleted: Boolean,
    val showError: Boolean,
    val updateDraftStatusResponseData: UpdateDraftStatusResponseData?
)
