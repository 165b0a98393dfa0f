package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.MediaFileData
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result

/**
 * Posts form fields and media files as one multipart upload to /api/v2/upload-media and maps the
 * outcome to a Result; network exceptions, 401 and other non-2xx statuses each get their own
 * handler.
 */
internal suspend fun NetworkRequestHandler.multipartRequest(
    headers: Map<String, String>,
    formFields: LinkedHashMap<String, String>,
    mediaFiles: Map<String, List<MediaFileData>>
): Result<UpdateProfilePictureResponse> =
    multipartRequest<UpdateProfilePictureResponse>(
        method = HttpMethod.POST,
        host = "api.example",
        path = "/api/v2/upload-media",
        headers = headers,
        fields = formFields,
        files = mediaFiles
    )
