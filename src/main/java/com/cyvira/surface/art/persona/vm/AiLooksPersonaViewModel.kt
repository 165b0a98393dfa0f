/*
 * Holds the state of a persona selection screen as a StateFlow: a fixed gender tray, the picked
 * image URI, a continue-button flag, and loader, error and completion flags. The UI marks one item
 * with onTrayItemClick, supplies an image through setPersonaData, then calls
 * handleGenerationClick. That method reads both back from the state and hands an upload request to
 * FileUploadForegroundService. Every state change goes through mutableState.update with copy, so
 * fields not named in a call keep their values.
 */
package com.cyvira.surface.art.persona.vm

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.fileUpload.services.fileUpload.FileUploadForegroundService
import com.cyvira.fileUpload.services.fileUpload.FileUploadForegroundService.Companion.RequestIntentFilterActions
import com.cyvira.fileUpload.services.fileUpload.models.FileUploadRequestFeatureMeta
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceRequestFileItem
import com.cyvira.fileUpload.services.fileUpload.models.surfaceart.AiAvatarData
import com.cyvira.fileUpload.services.fileUpload.models.surfaceart.AiAvatarPersona
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponseData
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.R
import com.cyvira.surface.art.persona.models.AiLooksPersonaCollectionData
import com.cyvira.surface.art.persona.models.AiLooksPersonaPageState
import com.cyvira.surface.art.persona.models.AiLooksPersonaTrayData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiLooksPersonaViewModel : BaseViewModel() {

  private val mutableState = MutableStateFlow(
    AiLooksPersonaPageState(arrayListOf(), false, null, false, false, false, null)
  )
  /**
   * Read-only view of mutableState; only this class writes to it.
   */
  val state: StateFlow<AiLooksPersonaPageState> = mutableState

  init {
    setPersona()
  }

  /**
   * Rebuilds the single gender tray from scratch and replaces personaList with it, so any earlier
   * selection is dropped; the tray contents are hard-coded, not loaded.
   */
  private fun setPersona() {
    viewModelScope.launch {
      val genderCollection1 = AiLooksPersonaCollectionData(
        iconUrl = R.drawable.male,
        weight = 1,
        id = "1",
        title = "Male",
      )
      val genderCollection2 = AiLooksPersonaCollectionData(
        iconUrl = R.drawable.female,
        weight = 1,
        id = "2",
        title = "Female"
      )


      val genderCollectionTrayData = AiLooksPersonaTrayData(
        id = "1",
        trayType = "gender",
        trayTitle = "How do you identify?",
        trayDescription = null,
        supportedWeight = 1,
        collections = listOf(genderCollection1, genderCollection2)
      )

      mutableState.update {
        it.copy(
          personaList = listOf(genderCollectionTrayData),
        )
      }
    }
  }

  fun enableContinueButton() {
    viewModelScope.launch {
      mutableState.update {
        it.copy(enableContinueButton = true)
      }
    }
  }

  fun handleGenerationClick(source: AiLooksCreationSource, referenceImageId: String?) {
    viewModelScope.launch {
      // Turns the loader on before validating, so the error path below has a loader to turn off.
      applyDraftStatus(showLoader = true, showError = false, response = null)
      // Takes the title of the first selected item in the first tray; an empty personaList or no
      // selected item throws inside runCatching and yields null.
      val selectedPersona = runCatching {
        mutableState.value.personaList[0].collections.first { it?.selected == true }!!.title
      }.getOrNull()
      val uri = state.value.acceptedImageUri
      if (selectedPersona == null || uri == null) {
        applyDraftStatus(showLoader = false, showError = true, response = null)
        return@launch
      }
      val items = arrayListOf<UploadServiceRequestFileItem>()
      items.add(UploadServiceRequestFileItem(localFileUri = uri.toString()))
      // The title is lowercased for the request, so selecting Female sends the gender list
      // ["female"].
      val personaList = arrayListOf<String>(
        selectedPersona.lowercase()
      )

      val payload = NostraFileUploadServiceRequest(
        featureMeta = FileUploadRequestFeatureMeta(
          aiAvatar = AiAvatarData(
            avatarPersona = AiAvatarPersona(gender = personaList), source = source,
            referenceImageId = referenceImageId
          )
        ),
        feature = "AI_AVATAR",
        files = items
      )

      val context = NostraAppProvider.getApp() as NostraApplication
      val intent = Intent(
        context,
        FileUploadForegroundService::class.java
      )
      // The service receives the request as a serialized string under dataExtra; the loader turned
      // on above is not cleared here.
      intent.action = RequestIntentFilterActions.newUploadAction
      intent.putExtra(
        RequestIntentFilterActions.dataExtra,
        ObjectSerializer.serialize(NostraFileUploadServiceRequest.serializer(), payload)
      )
      (NostraAppProvider.getApp() as NostraApplication).startService(intent)
      NostraLogger.info("sa_nostra", "File upload service started")
    }
  }

  /**
   * trayIndex is used as a position inside each tray's collections, and the same position is
   * applied to every tray; an index past the end leaves nothing selected.
   */
  fun onTrayItemClick(trayIndex: Int) {
    viewModelScope.launch {
      NostraLogger.debug("shch", " trayitem click ${trayIndex}")
      val data = mutableState.value.personaList
      if (data.isNotEmpty()) {
        val updatedData = data.map { tray ->
          tray.copy(
            // Only the item at the clicked position stays selected
            collections = tray.collections.mapIndexed { index, collectionItem ->
              collectionItem?.copy(
                selected = index == trayIndex
              )
            }
          )

        }
        mutableState.update {
          it.copy(personaList = updatedData)
        }
      }

    }
  }

  /**
   * setPersona launches its own coroutine, so the flag reset below is not ordered against the
   * rebuilt tray, though both updates are applied.
   */
  fun resetPersonaState() {
    viewModelScope.launch {
      setPersona()
      mutableState.update {
        it.copy(enableContinueButton = false)
      }
    }
  }

  /**
   * A null URI clears the stored image, which makes handleGenerationClick take its error path.
   */
  fun setPersonaData(personaUri: Uri?) {
    viewModelScope.launch {
      mutableState.update {
        it.copy(acceptedImageUri = personaUri)
      }
    }
  }

  /**
   * onPersonaSelectionCompleted is true only when neither flag is set: (true,false) and
   * (false,true) give false, and (false,false) gives true. A null response keeps the previously
   * stored response data.
   */
  fun applyDraftStatus(
    showLoader: Boolean,
    showError: Boolean,
    response: UpdateDraftStatusResponseData?
  ) {
    mutableState.update {
      it.copy(
        showLoader = showLoader,
        onPersonaSelectionCompleted = !showLoader && !showError,
        showError = showError,
        updateDraftStatusResponseData = response ?: it.updateDraftStatusResponseData,
      )
    }
  }
}
