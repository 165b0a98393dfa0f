/*
 * Emits Loading, then builds a multipart upload from the image Uri and runs the request on the IO
 * dispatcher. It then emits the result. A response that is an HTTP success but whose status is not
 * NOSTRA_OK is turned into a ServerError. When nothing throws, the collector gets exactly two
 * emissions.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.Uri
import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.common.utils.media.MediaTypeDetector
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.MediaFileData
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun ProfileRepositoryImpl.emitProfilePictureUpdate(
    uri: Uri,
    collector: FlowCollector<Result<UpdateProfilePictureResponse>>
) {
    collector.emit(Result.Loading)

    val mimeType = MediaTypeDetector.getMimeTypeFromUrl(uri.toString())
    val formFields = linkedMapOf<String, String>().apply {
        // The mime_type field is sent only for a non-blank MIME type. The file entry below still
        // gets the MIME type even when it is null or blank.
        if (!mimeType.isNullOrBlank()) {
            put("mime_type", mimeType)
        }
    }
    // A single file is sent, under the part name "media".
    val mediaFiles = mapOf(
        "media" to arrayListOf(
            MediaFileData(
                filePath = MediaTypeDetector.getFilePath(uri),
                mimeType = mimeType
            )
        )
    )

    val response: Result<UpdateProfilePictureResponse> =
        withContext(Dispatchers.IO) {
            networkRequestHandler.multipartRequest(
                headers = emptyMap(),
                formFields = formFields,
                mediaFiles = mediaFiles,
            )
        }

    collector.emit(
        if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
            Result.Error(
                ErrorResponse(
                    failure = Failure.ServerError,
                    message = response.data.error?.msg,
                )
            )
        } else {
            response
        }
    )
}
