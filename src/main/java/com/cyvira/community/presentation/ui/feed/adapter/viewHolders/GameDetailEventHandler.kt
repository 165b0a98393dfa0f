/*
 * Routes callbacks from many screens through one Function1. invoke switches on id, casts value to
 * the object that branch works on and casts p1 to the argument it expects. The branch then stores
 * a flag, forwards to an adapter or fragment method, configures an HTTP client's cache or logging,
 * or starts a navigation. Nothing is kept beyond the two constructor fields. If id and value do
 * not match, the first cast fails with a ClassCastException.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView

import com.cyvira.common.NostraLogger
import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.data.surface_art.AiLooksFullScreenSource
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.data.surface_art.SurfaceArtFullScreenData
import com.cyvira.common.image_crop.NostraImageCropActivity
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.openUrl
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.postDetails.CommentEvent
import com.cyvira.community.databinding.PostLinkPreviewBinding
import com.cyvira.community.presentation.ui.comment.adapter.CommentsAdapter
import com.cyvira.community.presentation.ui.feed.widgets.popupmenu.NostraReactionsAdapter
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gamedetails.data.model.AboutGameItem
import com.cyvira.play.gamedetails.data.model.AboutItemClick
import com.cyvira.play.gamedetails.data.model.EventItemClick
import com.cyvira.play.gamedetails.data.model.EventsOffersContentData
import com.cyvira.play.gamedetails.data.model.GameData
import com.cyvira.play.gamedetails.data.model.GameDetailEvent
import com.cyvira.play.gamedetails.data.model.GameItemClick
import com.cyvira.play.gamedetails.data.model.GamePageSectionType
import com.cyvira.play.gamedetails.data.model.MediaType
import com.cyvira.play.gamedetails.data.model.ShowFullDescription
import com.cyvira.play.gamedetails.data.model.VideoItemClick
import com.cyvira.play.gamedetails.data.model.VideosStreamsContentData
import com.cyvira.play.gamedetails.data.model.WhatsNewContentData
import com.cyvira.play.gamedetails.data.model.WhatsNewItemClick
import com.cyvira.play.gamedetails.fullscreen.presentation.ui.FullscreenGamePageWidgetActivity
import com.cyvira.play.gamedetails.presentation.buildGameDeeplink
import com.cyvira.play.gamedetails.presentation.ui.GameDetailAdapter
import com.cyvira.play.gamedetails.presentation.ui.GamePageFragment
import com.cyvira.play.gamedetails.presentation.ui.sections.about.AboutAdapter
import com.cyvira.play.gamedetails.presentation.ui.sections.about.FullDescriptionBottomSheet
import com.cyvira.play.gamedetails.presentation.ui.sections.event.EventOffersAdapter
import com.cyvira.play.gamedetails.presentation.ui.sections.similar.GameAdapter
import com.cyvira.play.gamedetails.presentation.ui.sections.videos.VideoAdapter
import com.cyvira.play.gamedetails.presentation.ui.sections.whatsnew.WhatsNewAdapter
import com.cyvira.surface.art.fullscreen.AiLooksFullScreenFragment
import com.cyvira.surface.art.fullscreen.AiLooksFullscreenActivity
import com.cyvira.surface.art.review.AiLooksReviewFragment
import com.cyvira.surface.art.review.models.UserImageSelectionScreenType
import com.cyvira.surface.art.selfie.vm.SelfieViewModel
import com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerFragment
import com.cyvira.userprofilev2.profile_ai_looks.presentation.ProfileAiLooksFragment
import com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel.ProfileAiLooksState

import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.FileStorage
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig

import java.io.File

// Shared callback whose behaviour is selected by [id]; [value] is the receiver the callback acts on.
class GameDetailEventHandler(val value: Any?, val id: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (id) {
      0 -> {
        // Branches 0, 1, 2, 3, 5 and 6 write the boolean onto their holder and return that same
        // boolean rather than Unit.
        val expanded = p1 as Boolean
        (value as CommunityFeedQuickPlay3dObjectPostViewHolder).isExpanded = expanded
        return expanded
      }
      1 -> {
        val enabled = p1 as Boolean
        (value as CommunityFeedQuickPlayShareGamePostViewHolder).highlighted = enabled
        return enabled
      }
      2 -> {
        val enabled = p1 as Boolean
        (value as CommunityFeedSurfaceArtImagePostViewHolder).highlighted = enabled
        return enabled
      }
      3 -> {
        val enabled = p1 as Boolean
        (value as CommunityFeedTextPostViewHolder).highlighted = enabled
        return enabled
      }
      4 -> {
        val postId = p1 as String
        with(value as CommunityFeedTopPostsCardViewHolder) {
          val context = binding.root.context
          val screen = RedirectionConstants.ScreenName.POST_DETAILS
          // The post id is wrapped in PostDetailsRedirectionDataModel and serialised to JSON. The
          // redirection manager receives only the screen name and this JSON string.
          val payload = PostDetailsRedirectionDataModel(postId)
          val payloadJson = ObjectSerializer.json.encodeToString(PostDetailsRedirectionDataModel.serializer(), payload)
          NostraRedirectionManager.redirectTo(context, NostraRedirectionDataModel(screen, payloadJson))
        }
        return Unit
      }
      5 -> {
        val expanded = p1 as Boolean
        (value as CommunityFeedVideoPostViewHolder).isTextExpanded = expanded
        return expanded
      }
      6 -> {
        val expanded = p1 as Boolean
        (value as CommunityFeedWebViewPostViewHolder).isExpanded = expanded
        return expanded
      }
      7 -> {
        val config = p1 as HttpCache.Config
        val cacheDir = (value as Application).cacheDir
        // Cached responses go into a KtorApiCaches subfolder of the application's cache directory,
        // which Android may clear when storage runs low.
        val storage = FileStorage(File(cacheDir, "KtorApiCaches"))
        // disk-backed response cache
        config.publicStorage(storage)
        return Unit
      }
      8 -> {
        val config = p1 as LoggingConfig
        config.logger = object : Logger {
          override fun log(message: String) {
            NostraLogger.log("NostraHttpClientProvider", message)
          }
        }
        // ALL sends request and response lines, headers and bodies through the logger above, under
        // the NostraHttpClientProvider tag.
        config.level = LogLevel.ALL
        return Unit
      }
      9 -> {
        p1 as OnBackPressedCallback
        with(value as FullscreenGamePageWidgetActivity) {
          // leave landscape before closing the screen
          if (resources.configuration.orientation == 2) {
            requestedOrientation = 1
          }
          finishAfterTransition()
        }
        return Unit
      }
      10 -> {
        val type = p1 as GameDetailEvent
        (value as GameDetailAdapter).eventHandler(type)
        return Unit
      }
      11 -> {
        val type = p1 as GameDetailEvent
        with(value as GamePageFragment) {
          // For event, video, what's-new and about clicks, the fullscreen widget opens only when
          // the media type is VIDEO or LIVE. Any other media type makes the click a no-op.
          if (type is EventItemClick) {
            val type = type.eventsOffer
            if (type.heroArt.mediaType == MediaType.VIDEO || type.heroArt.mediaType == MediaType.LIVE) {
              GamePageFragment.openFullscreenWidget(
                      this,
                      GamePageSectionType.EVENTS_OFFERS,
                      eventItem = type,
              )
            }
          } else if (type is GameItemClick) {
            // A game without a deeplink URL is ignored. Otherwise its URL is turned into a game
            // deeplink and opened with the fragment's context.
            type.game.deeplinkUrl?.let { requireContext().openUrl(buildGameDeeplink(it)) }
          } else if (type is VideoItemClick) {
            val type = type.video
            if (type.media.mediaType == MediaType.VIDEO || type.media.mediaType == MediaType.LIVE) {
              GamePageFragment.openFullscreenWidget(
                      this,
                      GamePageSectionType.VIDEOS_STREAMS,
                      streamItem = type,
              )
            }
          } else if (type is WhatsNewItemClick) {
            val type = type.whatsNew
            if (type.media.mediaType == MediaType.VIDEO || type.media.mediaType == MediaType.LIVE) {
              GamePageFragment.openFullscreenWidget(
                      this,
                      GamePageSectionType.WHATS_NEW,
                      contentData = type,
              )
            }
          } else if (type is AboutItemClick) {
            val type = type.whatsNewData
            // Here media is nullable, so a null media fails both comparisons and nothing opens.
            if (type.media?.mediaType == MediaType.VIDEO || type.media?.mediaType == MediaType.LIVE) {
              GamePageFragment.openFullscreenWidget(
                      this,
                      GamePageSectionType.ABOUT_GAME,
                      aboutItem = type,
              )
            }
          } else if (type is ShowFullDescription) {
            val type = type.description
            val sheet = FullDescriptionBottomSheet()
            val bundle = Bundle()
            bundle.putString("description", type)
            // The sheet reads the description and the fragment's gameName from these two bundle
            // keys. The same tag is passed to show.
            bundle.putString("appName", gameName)
            sheet.arguments = bundle
            sheet.show(parentFragmentManager, "FullDescriptionBottomSheet")
          } else {
            // A GameDetailEvent subtype not handled above reaches this throw and crashes the
            // click.
            throw NoWhenBranchMatchedException()
          }
        }
        return Unit
      }
      12 -> {
        val path = p1 as String
        with(value as AiLooksFullScreenFragment) {
          // The crop screen receives the image path, and its result comes back through the
          // fragment's resultLauncher callback.
          val intent = NostraImageCropActivity.createIntent(requireContext(), imageUrl = path)
          resultLauncher.launch(intent)
        }
        return Unit
      }
      13 -> {
        val enabled = p1 as Boolean
        with(value as AiLooksReviewFragment) {
          val fragmentFactory = parentFragmentManager
          val beginTransaction2 = fragmentFactory.beginTransaction()
          // Replaces whatever is in fragment_container_view with the gallery picker. The review
          // fragment's two lazy values are cast and passed on together with the boolean argument.
          beginTransaction2.replace(
                  com.cyvira.surface.art.R.id.fragment_container_view,
                  VideoGalleryPickerFragment.newInstance(
                          secondaryLazy.value as AiLooksCreationSource,
                          primaryLazy.value as String?,
                          enabled
                  ),
                  null
          )
          // Adding the transaction to the back stack lets Back return to the review screen instead
          // of leaving the flow.
          beginTransaction2.addToBackStack("VideoGalleryPickerFragment")
          beginTransaction2.commit()
        }
        return Unit
      }
      14 -> {
        p1 as Context
        // Ignores the context and returns the held PreviewView, so every call yields the same view
        // instance.
        return value as PreviewView
      }
      15 -> {
        val image = p1 as ImageProxy
        (value as SelfieViewModel).processImage(image)
        return Unit
      }
      16 -> {
        val it = p1 as Uri?
        NostraLogger.log("VideoGalleryPickerFragment", " selected image $it")
        // A null Uri is logged and otherwise ignored, leaving the picker on screen.
        if (it != null) {
          with(value as VideoGalleryPickerFragment) {
            val fragmentManager = parentFragmentManager
            val beginTransaction2 = fragmentManager.beginTransaction()
            // Swaps the picker for the review screen with the selected Uri and GALLERY as the
            // selection type. The back stack entry lets Back return to the picker.
            beginTransaction2.replace(
                    com.cyvira.surface.art.R.id.fragment_container_view,
                    AiLooksReviewFragment.newInstance(
                            aiLooksCreationSource.value as AiLooksCreationSource,
                            poster.value as String?,
                            it,
                            UserImageSelectionScreenType.GALLERY
                    ),
                    null
            )
            beginTransaction2.addToBackStack("AiLooksReviewFragment")
            beginTransaction2.commit()
          }
        }
        return Unit
      }
      17 -> {
        val it = p1 as SurfaceArtAvatar
        with(value as ProfileAiLooksFragment) {
          val avatarList = (viewModel.state.value as ProfileAiLooksState).avatarList
          val data =
                  SurfaceArtFullScreenData(
                          avatars = avatarList,
                          source = AiLooksFullScreenSource.PROFILE,
                          currentIndex = it.let(avatarList::indexOf),
                          lastPageNumber = (viewModel.state.value as ProfileAiLooksState).lastPageNumber
                  )
          val context = requireContext()
          val screenName = RedirectionConstants.ScreenName.SURFACE_ART_FULL_SCREEN
          val redirectionData =
                  NostraRedirectionDataModel(
                          screenName,
                          ObjectSerializer.json.encodeToString(
                                  SurfaceArtFullScreenData.serializer(),
                                  data
                          )
                  )
          // fails fast when the redirection manager has not been initialised
          NostraRedirectionManager.mRedirectionImplInstance
          val intent = Intent(context, AiLooksFullscreenActivity::class.java)
          intent.putExtra("redirectionDataKey", redirectionData.data)
          // The fullscreen activity starts only when the fragment's context is an Activity.
          // Otherwise the intent is dropped without error.
          if (context is Activity) {
            context.startActivityForResult(intent, 180330)
          }
        }
        return Unit
      }
      18 -> {
        val event = p1 as CommentEvent
        // Forwards the comment event to the adapter's onCommentEvent.
        with(value as CommentsAdapter) { onCommentEvent(event) }
        return Unit
      }
      19 -> {
        // Branches 19 and 22 behave identically. Each passes the feed event to the wrapped
        // function and returns Unit regardless of its result.
        val event = p1 as CommunityFeedEvent
        with(value as kotlin.jvm.functions.Function1<CommunityFeedEvent, Unit>) {
          invoke(event)
        }
        return Unit
      }
      20 -> {
        // Any load failure hides the preview image. The throwable itself is never inspected.
        p1 as Throwable
        (value as PostLinkPreviewBinding).imgPostMediaImage.visibility = View.GONE
        return Unit
      }
      21 -> {
        val reaction = p1 as Reaction
        // Forwards the picked reaction to the reactions adapter's onItemClick.
        with(value as NostraReactionsAdapter) { onItemClick(reaction) }
        return Unit
      }
      22 -> {
        val event = p1 as CommunityFeedEvent
        with(value as kotlin.jvm.functions.Function1<CommunityFeedEvent, Unit>) {
          invoke(event)
        }
        return Unit
      }
      23 -> {
        // Branches 23 to 26 and the final branch each pass the clicked item to their adapter's
        // onCardClick.
        val item = p1 as AboutGameItem
        with(value as AboutAdapter) { onCardClick(item) }
        return Unit
      }
      24 -> {
        val item = p1 as EventsOffersContentData
        with(value as EventOffersAdapter) { onCardClick(item) }
        return Unit
      }
      25 -> {
        val item = p1 as GameData
        with(value as GameAdapter) { onCardClick(item) }
        return Unit
      }
      26 -> {
        val item = p1 as VideosStreamsContentData
        with(value as VideoAdapter) { onCardClick(item) }
        return Unit
      }
      else -> {
        // Every id not matched above, including negative or too-large ids, lands here and is
        // treated as a what's-new card click.
        val item = p1 as WhatsNewContentData
        with(value as WhatsNewAdapter) { onCardClick(item) }
        return Unit
      }
    }
  }
}
