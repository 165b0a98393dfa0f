/*
 * Emits Loading, then uploads the media at the given Uri through multipartUpload and emits exactly
 * one final Result. The upload runs on the IO dispatcher. A successful HTTP result becomes a
 * ServerError unless its status is NOSTRA_OK and a cdn_url is present. Error results from
 * multipartUpload are emitted unchanged.
 */
package com.cyvira.surface.art.commons.data.repository

import android.net.Uri

import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.common.utils.media.MediaTypeDetector
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.MediaFileData
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<UpdateProfilePictureResponse>>.uploadProfilePictureFlow(
  uri: Uri,
  repository: AiLooksRepositoryImpl,
) {
  emit(Result.Loading)

  val uriString = uri.toString()
  val mimeType = MediaTypeDetector.getMimeTypeFromUrl(uriString)


  val formFields = mutableMapOf<String, String>()
  mimeType?.let {
    // The mime_type field is sent only when detection gives a non-blank value; a null or blank
    // value leaves formFields empty.
    if (it.isNotBlank()) formFields["mime_type"] = it
  }



  // The single file is sent in a one-element list under the "media" key.
  val mediaFiles = arrayListOf(
    MediaFileData(
      filePath = MediaTypeDetector.getFilePath(uri),
      mimeType = mimeType,
    )
  )

  // Only the network call is switched to IO; both emits run in the collector's own context.
  val finalResult = withContext(Dispatchers.IO) {
    multipartUpload(
      handler = repository.networkRequestHandler,
      formFields = formFields,
      requestHeaders = emptyMap(),
      files = mapOf("media" to mediaFiles),
    )
  }.let { result ->
    when (result) {
      is Result.Success<UpdateProfilePictureResponse> -> {
        val apiStatus = result.data.status
        when {
          apiStatus != NostraApiStatus.NOSTRA_OK -> {
            Result.Error(ErrorResponse(
              Failure.ServerError,
              result.data.error?.message,
              null
            ), null)
          }
          // This check runs after the status check, so a non-OK response reports the server's
          // error message even when cdn_url is also missing.
          result.data.data?.cdn_url == null -> {
            Result.Error(ErrorResponse(
              Failure.ServerError,
              "Cdn Url can't be null",
              null
            ), null)
          }
          else -> result
        }
      }
      else -> result
    }
  }
  emit(finalResult)
}
