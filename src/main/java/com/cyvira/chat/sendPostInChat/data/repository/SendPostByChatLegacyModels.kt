/*
 * Request bodies and decoding helpers for the legacy post and group endpoints.
 * BaseResponse.serializer wraps a data serializer in DataUnwrapper, which reads the whole envelope
 * as a JSON object and decodes only its data field. The typealiases let legacy code keep its own
 * names for the current response models. The SendPostInChatRequest here has the same simple name
 * as the model in sendPostInChat.data.model, so a file that uses both must alias one import or
 * fully qualify it.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.CommunityDetailsData
import com.cyvira.chat.sendPostInChat.data.model.PostDetailsData
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendationsResponse
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/*
 * Types of the post/group endpoint set of SendPostByChatRepositoryImpl (the *Legacy methods).
 */

/** Generic reply envelope {status, error, data}; [serializer] with a data serializer unwraps data. */
@Serializable
class BaseResponse(
    val status: String? = null,
    val error: JsonElement? = null,
    val data: JsonElement? = null,
) {
    companion object {
        /** Reads the envelope and returns its data decoded with [dataSerializer] (null when absent). */
        fun <T> serializer(dataSerializer: KSerializer<T>): DeserializationStrategy<T?> = DataUnwrapper(dataSerializer)
    }
}

private class DataUnwrapper<T>(private val dataSerializer: KSerializer<T>) : DeserializationStrategy<T?> {
    /**
     * Uses JsonObject's descriptor because the whole envelope is read as a generic JSON tree, not
     * field by field.
     */
    override val descriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): T? {
        // Because of this cast the strategy only works with the Json format; any other decoder
        // throws ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        val data = jsonDecoder.decodeJsonElement().jsonObject["data"]
        // A missing or JSON-null data field gives null. Status and error are not inspected, so
        // {"status":"ok","data":null} also yields null.
        if (data == null || data is JsonNull) return null
        // Decodes with the same Json instance, so that instance's configuration also governs how
        // the data is read.
        return jsonDecoder.json.decodeFromJsonElement(dataSerializer, data)
    }
}

typealias SendCommunityDetailsCommunityDto = CommunityDetailsData

typealias SendPostDetailsDto = PostDetailsData

typealias FetchSendPostRecommendationsResponse = SendPostRecommendationsResponse

@Serializable
data class SendPostInChatRequest(
    @SerialName("user_ids") val userIds: List<String> = emptyList(),
    @SerialName("group_ids") val groupIds: List<String> = emptyList(),
    @SerialName("message_text") val messageText: String? = null,
    @SerialName("post_details") val postDetails: SharedPostDetails? = null,
)

@Serializable
data class JoinCommunityRequest(
    @SerialName("group_id") val groupId: String,
)

@Serializable
data class SendCommunityInChatRequest(
    @SerialName("chat_ids") val chatIds: List<String> = emptyList(),
    @SerialName("group_ids") val groupIds: List<String> = emptyList(),
    @SerialName("shared_group_details") val sharedGroupDetails: SharedCommunityDetails? = null,
)

@Serializable
data class SendSurfaceArtAvatarInChatRequest(
    @SerialName("user_ids") val userIds: List<String> = emptyList(),
    @SerialName("group_ids") val groupIds: List<String> = emptyList(),
    @SerialName("message_text") val messageText: String? = null,
    val avatar: SurfaceArtAvatar? = null,
)
