/*
 * Implements one function object that stands in for many UI callbacks: the constructor's
 * branchIndex picks which branch of the when in invoke runs, and the two holders carry the objects
 * captured for that branch. Each call casts arg and the holders to the types that branch expects,
 * then does the work: clicks, menu picks, link taps, Compose effects, multipart form building and
 * redirections. Most branches end with Unit; branch 6 instead returns what onDispose gives back.
 * Nothing is checked when the object is built, so a holder of the wrong type only fails at a cast
 * when invoke runs. Indexes 0 to 24 are distinct branches, and every other index falls to the
 * comment-reply branch at the end.
 */
package app.ui.callbacks

import actions.ActionDispatcher
import app.callbacks.CallbackDispatcher
import app.postdetails.comments.CommentEventForwarder
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImagePainter
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingMenuItem
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingPopupMenu
import com.cyvira.chat.sendCommunityInChat.JoinSharedCommunityBottomSheetFragment
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.chat.SendMsgInChatData
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.data.surface_art.AiLooksFullScreenSource
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.utils.LifecycleEventHandler
import com.cyvira.common.utils.UrlWithIndices
import com.cyvira.community.create.presentation.components.ActionDispatchLambda
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.post.EditorsChoiceItem
import com.cyvira.community.data.model.post.NostraMenuItem
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.data.model.post.TopPostItem
import com.cyvira.community.data.model.post.sharePost
import com.cyvira.community.data.model.postDetails.AddReply
import com.cyvira.community.databinding.FullscreenPostDataBinding
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreen3dObjectActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenImageActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoActivity
import com.cyvira.community.presentation.ui.feed.widgets.popupmenu.NostraPopupMenu
import com.cyvira.community.presentation.ui.feed.widgets.popupmenu.NostraReactionMenu
import com.cyvira.community.presentation.ui.postDetails.PostDetailsFragmentV2
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel
import com.cyvira.network.MediaFileData
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gamedetails.presentation.buildPlayStoreUrl
import com.cyvira.surface.art.R
import com.cyvira.surface.art.fullscreen.AiLooksFullScreenFragment
import com.cyvira.surface.art.generation.AiLooksGenerationFragment
import com.cyvira.surface.art.generation.data.model.GenerationProgressUiState
import com.cyvira.userprofilev2.profileinfo.data.RecentlyPlayedGameData
import com.cyvira.userprofilev2.utils.ProfileMenuItem
import com.cyvira.userprofilev2.utils.ProfilePopupMenu
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import kotlinx.serialization.json.Json
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kotlin.NoWhenBranchMatchedException

// Shared callback implementation: branchIndex selects the behaviour,
// firstHolder and secondHolder carry the values captured for that branch.
class UiCallbackDispatcher(
    private val branchIndex: Int,
    private val firstHolder: Any?,
    private val secondHolder: Any?
) : Function1<Any?, Any?> {

    /**
     * Non-null casts such as arg as View still require a non-null value even in branches that
     * never read it. Branches 0, 1, 9, 10, 20, 21 and the else branch cast the clicked view this
     * way and then ignore it.
     */
    override operator fun invoke(arg: Any?): Any? = when (branchIndex) {
        // Join button of the shared-community sheet: firstHolder gives the community and
        // secondHolder the sheet showing it. A null communityId makes the tap do nothing at all.
        0 -> {
            val view = arg as View
            val communityId: String? = (firstHolder as SharedCommunityDetails).communityId
            val sheet = secondHolder as JoinSharedCommunityBottomSheetFragment
            if (communityId != null) {
                // The join request goes out only while the view model has not yet reported a
                // successful join and the sheet's details are either absent or have isJoined false
                // or null. Once either has happened, a second tap reports the result and closes
                // the sheet instead of joining again.
                if (!sheet.viewModel.uiState.value.joinCommunitySuccess &&
                    ((sheet.communityDetails == null) || sheet.communityDetails!!.isJoined != true)
                ) {
                    sheet.viewModel.joinCommunity(communityId)
                } else {
                    // The bundle holds the literal key "false" mapped to true, plus the id.
                    // Listeners registered for the "communityJoined" request key must read exactly
                    // these keys.
                    val resultData = bundleOf(
                        "false" to true,
                        "id" to firstHolder.communityId
                    )
                    sheet.setFragmentResult("communityJoined", resultData)
                    sheet.dismiss()
                }
            }
            Unit
        }
        // Recently played game tap: the dispatcher always receives (link, type, gameId), with null
        // parts replaced by empty strings.
        1 -> {
            val view = arg as View
            val holder = firstHolder as RecentlyPlayedGameData
            val type = holder.gameType
            val isNative = type == "NATIVE"
            val callback = secondHolder as ActionDispatcher
            val gameId = holder.gameId
            if (isNative) {
                val packageName = holder.nativePackage
                // Native games get a store link built from nativePackage. A NATIVE game with a
                // null nativePackage still calls buildPlayStoreUrl, but with an empty string.
                val link = buildPlayStoreUrl(packageName ?: "")
                // type needs no fallback here, since equality with NATIVE shows it is not null.
                callback.invoke(link, type, gameId ?: "")
            } else {
                val link = holder.gameUrl
                callback.invoke(link ?: "", type ?: "", gameId ?: "")
            }
            Unit
        }
        // Profile popup pick: the item reaches the click callback first, and only then is the
        // popup window closed. A null popupWindow just skips the dismiss.
        2 -> {
            val menuItem = arg as ProfileMenuItem
            val onMenuItemClick = firstHolder as CallbackDispatcher
            onMenuItemClick.invoke(menuItem)
            val menuHolder = secondHolder as ProfilePopupMenu
            val popupWindow = menuHolder.popupWindow
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
            Unit
        }
        3 -> {
            // Opens the link whose character range contains the tapped offset
            val index = arg as Int
            val offset = index
            val annotations = firstHolder as List<UrlWithIndices>
            var match: UrlWithIndices? = null
            // Both ends of a range are inclusive, and the first matching range in list order wins.
            // With ranges 0..10 and 10..20, offset 10 opens the first link; an offset outside
            // every range opens nothing.
            for (element in annotations) {
                val start = element.startIndex
                val before = offset <= element.endIndex
                val after = start <= offset
                if (before && after) {
                    match = element
                    break
                }
            }
            val matched = match
            val candidate = matched?.url
            val normalized: String? = if (candidate != null) {
                if (!candidate.startsWith("www")) candidate else "https://$candidate"
            } else {
                null
            }
            if (normalized != null) {
                // secondHolder is cast only after a link matched, so taps outside every link never
                // touch the UriHandler.
                val uriHandler = secondHolder as UriHandler
                uriHandler.openUri(normalized)
            }
            Unit
        }
        // Chat message popup pick, in the same order as branch 2: callback first, then dismiss if
        // a window exists.
        4 -> {
            val menuItem = arg as ChatMessagingMenuItem
            val onMenuItemClick = firstHolder as CallbackDispatcher
            onMenuItemClick.invoke(menuItem)
            val menuHolder = secondHolder as ChatMessagingPopupMenu
            val popupWindow = menuHolder.popupWindow
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
            Unit
        }
        5 -> {
            // Image load success: the optional listener in firstHolder, if any, gets the state
            // first. secondHolder is used only as a tag in the log line, next to the data source
            // the image came from.
            val success = arg as AsyncImagePainter.State.Success
            val secondListener = firstHolder as ((AsyncImagePainter.State.Success) -> Unit)?
            secondListener?.invoke(success)
            val loadTag = secondHolder
            val origin = success.result.dataSource
            NostraLogger.info("ImageLoaderUtilsInfo", "NetworkImage(): success $origin $loadTag")
            Unit
        }
        6 -> {
            // Body of a Compose DisposableEffect: a LifecycleEventHandler bound to retainedState
            // is added to the owner's lifecycle. The same observer instance is removed on dispose,
            // so each effect run adds exactly one observer and leaves none behind.
            val scope = arg as DisposableEffectScope
            val retainedState = secondHolder as MutableState<Boolean>
            val observer = LifecycleEventHandler(1, retainedState)
            val owner = firstHolder as LifecycleOwner
            val lifecycle = owner.lifecycle
            lifecycle.addObserver(observer)
            // The DisposableEffectResult from onDispose is the branch's value, which is what a
            // DisposableEffect block must end with.
            scope.onDispose {
                val lifecycle = owner.lifecycle
                lifecycle.removeObserver(observer)
            }
        }
        7 -> {
            // On a false result both view models are reset: the post one via reset and the
            // discussion one via clearError. A true result does nothing here.
            val isSuccess = arg as Boolean
            if (!isSuccess) {
                val communityViewModel = firstHolder as CreatePostViewModel
                communityViewModel.reset()
                val discussionViewModel = secondHolder as CreateDiscussionViewModel
                discussionViewModel.clearError()
            }
            Unit
        }
        8 -> {
            val isLoading = arg as Boolean
            // The Compose state is written before the listener runs, so a listener reading that
            // state on the same thread already sees the new flag.
            val loadingState = secondHolder as MutableState<Boolean>
            loadingState.value = isLoading
            val secondListener = firstHolder as (Boolean) -> Unit
            secondListener.invoke(isLoading)
            Unit
        }
        9 -> {
            val view = arg as View
            // Editors' choice tap: the captured item, not the view, goes to the dispatcher.
            val item = secondHolder as EditorsChoiceItem
            val onMenuItemClick = firstHolder as CallbackDispatcher
            onMenuItemClick.invoke(item)
            Unit
        }
        10 -> {
            val view = arg as View
            val item = firstHolder as TopPostItem
            // A top post with a null postId skips the callback entirely.
            val id = item.postId
            if (id != null) {
                val callback = secondHolder as (String) -> Unit?
                callback.invoke(id)
            }
            Unit
        }
        11 -> {
            // Send-to-chat from the full-screen 3D viewer. The post id comes from the post
            // captured in firstHolder; arg is cast but not read. The id is wrapped in
            // SendMsgInChatData, encoded to JSON with the default Json instance, and handed to the
            // redirection manager under SEND_POST_BY_CHAT.
            val post = arg as Post
            val activity = secondHolder as FullScreen3dObjectActivity
            val postId = (firstHolder as Post).postId
            val msgData = SendMsgInChatData(
                postId = postId
            )
            val json = Json.encodeToString(
                SendMsgInChatData.serializer(),
                msgData
            )
            val redirectionData = NostraRedirectionDataModel(
                screenName = ScreenName.SEND_POST_BY_CHAT,
                data = json
            )
            NostraRedirectionManager.openSendPostByChat(activity, redirectionData)
            Unit
        }
        12 -> {
            // Same send-to-chat flow as branch 11; only the activity type expected in secondHolder
            // differs, here the image viewer.
            val post = arg as Post
            val activity = secondHolder as FullScreenImageActivity
            val postId = (firstHolder as Post).postId
            val msgData = SendMsgInChatData(
                postId = postId
            )
            val json = Json.encodeToString(
                SendMsgInChatData.serializer(),
                msgData
            )
            val redirectionData = NostraRedirectionDataModel(
                screenName = ScreenName.SEND_POST_BY_CHAT,
                data = json
            )
            NostraRedirectionManager.openSendPostByChat(activity, redirectionData)
            Unit
        }
        13 -> {
            // Same send-to-chat flow again, for the video viewer activity.
            val post = arg as Post
            val activity = secondHolder as FullScreenVideoActivity
            val postId = (firstHolder as Post).postId
            val msgData = SendMsgInChatData(
                postId = postId
            )
            val json = Json.encodeToString(
                SendMsgInChatData.serializer(),
                msgData
            )
            val redirectionData = NostraRedirectionDataModel(
                screenName = ScreenName.SEND_POST_BY_CHAT,
                data = json
            )
            NostraRedirectionManager.openSendPostByChat(activity, redirectionData)
            Unit
        }
        14 -> {
            val userAction = arg as PostUserAction
            val holder = firstHolder as PostDetailsFragmentV2
            // The branch is chosen by ordinal, so the declaration order of PostUserAction must
            // stay save, not interested, edit, delete, report, share. Branch 22 relies on the same
            // order.
            val index = userAction.ordinal
            when (index) {
                0 -> { // save
                    Toast.makeText(holder.requireContext(), "Post Saved!", Toast.LENGTH_SHORT).show()
                }
                1 -> { // not interested
                    // Not interested, delete and report all finish the host activity after their
                    // toast, while save and share leave the screen open.
                    Toast.makeText(holder.requireContext(), "Post Removed from your feed!", Toast.LENGTH_SHORT).show()
                    holder.requireActivity().finish()
                }
                2 -> { // edit: nothing to do here
                }
                3 -> { // delete
                    Toast.makeText(holder.requireContext(), "Post Deleted!", Toast.LENGTH_SHORT).show()
                    holder.requireActivity().finish()
                }
                4 -> { // report
                    Toast.makeText(holder.requireContext(), "Post Reported!", Toast.LENGTH_SHORT).show()
                    holder.requireActivity().finish()
                }
                5 -> { // share
                    // secondHolder is cast only for share, so the other actions work whatever it
                    // holds.
                    val menuClick = secondHolder as PostMenuOptionsClicked
                    val post = menuClick.post
                    val context = holder.requireContext()
                    post.sharePost(context)
                    Toast.makeText(holder.requireContext(), "Post Shared!", Toast.LENGTH_SHORT).show()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        15 -> {
            val reaction = arg as Reaction
            // A null next-page token becomes an empty string before the fetch, so the view model
            // always receives a non-null page argument.
            val nextPageOrNull = secondHolder as String?
            val reactionsViewModel = firstHolder as ReactionsViewModel
            val nextPage = nextPageOrNull ?: ""
            reactionsViewModel.fetchReactedProfiles(reaction, nextPage)
            Unit
        }
        16 -> {
            val formBuilder = arg as FormBuilder
            val inputStream = firstHolder as InputStream
            val fileExtension = secondHolder as String
            formBuilder.apply {
                // The starting size is the larger of the default buffer size and available(),
                // which is only an estimate. copyTo then reads the stream to its end, growing the
                // buffer as needed, so the whole upload sits in memory. The stream is not closed
                // in this branch.
                val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, inputStream.available()))
                inputStream.copyTo(buffer)
                val fileBytes = buffer.toByteArray()
                val headersBuilder = HeadersBuilder()
                // Part headers are added in order: disposition, then content type, then every
                // entry from NetworkUtils.getHeaders(). HeadersBuilder.append adds values rather
                // than replacing them, so a key that appears twice carries both values.
                headersBuilder.append("Content-Disposition", "filename=$fileExtension")
                headersBuilder.append("Content-Type", "multipart/form-data")
                val commonHeaders = NetworkUtils.getHeaders()
                for ((key, value) in commonHeaders) {
                    headersBuilder.append(key, value)
                }
                val builtHeaders = headersBuilder.build()
                // All bytes go into a single part under a fixed part name.
                append("nostra-media", fileBytes, builtHeaders)
            }
            Unit
        }
        17 -> {
            val formBuilder = arg as FormBuilder
            // Each plain parameter value is sent through toString(), so a number 3 goes out as the
            // text 3.
            val params = firstHolder as Map<String, Any>
            val fileGroups = secondHolder as Map<String, List<MediaFileData>>
            formBuilder.apply {
                for ((key, value) in params) {
                    // Plain parameters go first as text with no headers, then every file, all under
                    // the map key of its group.
                    append(key, value.toString(), Headers.Empty)
                }
                // Files with a null filePath are skipped without notice. Every other file is read
                // whole into memory, and readBytes throws if the path is missing or unreadable,
                // which aborts building the whole form.
                for ((key, fileList) in fileGroups) {
                    for (mediaFile in fileList) {
                        if (mediaFile.filePath != null) {
                            val file = File(mediaFile.filePath!!)
                            val data = file.readBytes()
                            // Content-Type is added only when mimeType is set. The filename is
                            // quoted, and Content-Length comes from the file's length on disk.
                            val headers = HeadersBuilder().apply {
                                mediaFile.mimeType?.let { append("Content-Type", it) }
                                append("Content-Disposition", "filename=\"${file.name}\"")
                                append("Content-Length", file.length().toString())
                            }.build()
                            append(key, data, headers)
                        }
                    }
                }
            }
            Unit
        }
        18 -> {
            // Tapping a generated look opens the full-screen viewer at that index, over the
            // avatars list read from the state at tap time. It is placed in the parent fragment
            // manager's container and pushed on the back stack, so Back returns to the generation
            // screen.
            val index = arg as Int
            val state = secondHolder as MutableState<GenerationProgressUiState>
            val fragment = firstHolder as AiLooksGenerationFragment
            val args = state.value
            val frag = AiLooksFullScreenFragment.newInstance(
                args.avatars,
                AiLooksFullScreenSource.AI_LOOKS_GENERATION,
                index,
                0
            )
            val fm = fragment.parentFragmentManager
            val activeFragment = fm.beginTransaction()
            activeFragment.replace(R.id.ai_looks_root_fragment_container, frag)
            activeFragment.addToBackStack("AiLooksFullScreenFragment")
            activeFragment.commit()
            val viewModel = fragment.viewModel
            // The view model hears of the click only after commit has been called for the
            // transaction.
            viewModel.onItemClicked(index)
            Unit
        }
        19 -> {
            val graphicsLayer = arg as GraphicsLayerScope
            // Inside a graphicsLayer block the Dp offset is turned into pixels with the layer's
            // own density; for example, 8.dp at density 2 gives 16 px. Reading the two States here
            // means changes redraw the layer without recomposing.
            graphicsLayer.apply {
                translationX = (firstHolder as State<Dp>).value.toPx()
                alpha = (secondHolder as State<Float>).value
            }
            Unit
        }
        20 -> {
            val view = arg as View
            // Reply tap: the captured comment, not the view, is wrapped in AddReply for the game
            // detail handler.
            val comment = secondHolder as UserComment
            val eventHandler = firstHolder as GameDetailEventHandler
            val add = AddReply(comment)
            eventHandler.invoke(add)
            Unit
        }
        21 -> {
            val view = arg as View
            val post = secondHolder as Post
            val binding = firstHolder as FullscreenPostDataBinding
            val context = binding.root.context
            val screenName = ScreenName.SURFACE_ART
            val source = AiLooksCreationSource.USER_POST
            // The reference image id comes from the first avatar of the post's art data. Any
            // missing level (no content, no art data, an empty avatars list) gives null, and the
            // args are still sent with that null.
            val surfaceArtPostData = post.content?.surfaceArtImagePostData
            val referenceImageId = surfaceArtPostData?.avatars?.firstOrNull()?.referenceImageId
            val redirectionData = AiLooksActivityArgs(source, referenceImageId)
            // These args are encoded with ObjectSerializer.json, while branches 11 to 13 use the
            // default Json instance.
            val name = ObjectSerializer.json.encodeToString(AiLooksActivityArgs.serializer(), redirectionData)
            val redirection = NostraRedirectionDataModel(screenName, name)
            NostraRedirectionManager.openAiLooks(context, redirection)
            Unit
        }
        22 -> {
            val userAction = arg as PostUserAction
            val post = secondHolder as Post
            val onPostMenuClick = firstHolder as Function2<Post, PostUserAction, Unit>
            // The menu callback runs before tracking, so an exception thrown inside it means no
            // analytics event is sent.
            onPostMenuClick.invoke(post, userAction)
            val eqOrdinal = userAction.ordinal
            // Event names follow the ordinal order used in branch 14. For example, ordinal 3,
            // delete, is tracked as delete_post_click.
            val actionString = when (eqOrdinal) {
                0 -> "save_post_click"
                1 -> "not_interested_in_post_click"
                2 -> "edit_post_click"
                3 -> "delete_post_click"
                4 -> "report_post_click"
                5 -> "share_post_click"
                else -> throw NoWhenBranchMatchedException()
            }
            val analytics = NostraAnalyticsManager.amplitudeAnalytics
            val screenName = "screen_name"
            val postId = "post_id"
            val postType = "post_type"
            val communityId = "community_id"
            val groupId = "group_id"
            val threadId = "thread_id"
            // screen_name is fixed to community_feed. The other properties are copied straight
            // from the post and its metaData.
            val properties = mapOf(
                screenName to "community_feed",
                postId to post.postId,
                postType to post.postType,
                communityId to post.metaData.communityId,
                groupId to post.metaData.groupId,
                threadId to post.metaData.threadId
            )
            analytics.trackEvent(actionString, properties)
            Unit
        }
        23 -> {
            // Generic post menu pick, in the same order as branch 2: callback first, then dismiss
            // if a popup window exists.
            val menuItem = arg as NostraMenuItem
            val onMenuItemClick = firstHolder as ActionDispatchLambda
            onMenuItemClick.invoke(menuItem)
            val menuHolder = secondHolder as NostraPopupMenu
            val popupWindow = menuHolder.popupWindow
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
            Unit
        }
        24 -> {
            // A reaction picked from the reaction menu goes to the same kind of lambda as in
            // branch 23, and then that menu closes.
            val reaction = arg as Reaction
            val onMenuItemClick = firstHolder as ActionDispatchLambda
            onMenuItemClick.invoke(reaction)
            val menuHolder = secondHolder as NostraReactionMenu
            val popupWindow = menuHolder.popupWindow
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
            Unit
        }
        else -> {
            // Every index outside 0..24, negative ones included, lands here. It runs the same
            // reply flow as branch 20, but through a CommentEventForwarder.
            val view = arg as View
            val comment = secondHolder as UserComment
            val eventHandler = firstHolder as CommentEventForwarder
            val add = AddReply(comment)
            eventHandler.invoke(add)
            Unit
        }
    }
}
