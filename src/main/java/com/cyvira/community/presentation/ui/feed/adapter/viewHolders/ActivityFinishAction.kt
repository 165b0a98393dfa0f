/*
 * Opens a quick play target when a promotional post is clicked. invoke checks that the argument is
 * a View and picks a branch by id. That branch casts view and value to the post, game or video
 * data and the view holder it expects. It then serialises the chosen redirection data to JSON and
 * passes it, with the holder's context, to NostraRedirectionManager.openUnity. Which of view and
 * value holds the holder differs between branches, so each construction must match its id's casts.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.view.View

import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.QuickPlayGameData
import com.cyvira.community.data.model.post.QuickPlayVideoData
import com.cyvira.network.utils.ObjectSerializer

import kotlinx.serialization.builtins.nullable

// Click callback for the quick play promotional posts; [id] selects which target is opened.
class ActivityFinishAction(val id: Int, val view: Any?, val value: Any?) : kotlin.jvm.functions.Function1<Any?, Any?> {
  /**
   * Sets id to 1 and puts the game data in view and the holder in value, which is the order branch
   * 1 casts them in.
   */
  constructor(holder: CommunityFeedQuickPlayGamesPromotionalViewHolder, data: QuickPlayGameData) : this(1, data, holder)

  override fun invoke(p1: Any?): Any? {
    // The cast only rejects a non-View argument with a ClassCastException. The clicked view is not
    // used after that.
    p1 as View
    when (id) {
      0 -> {
        val post = view as Post
        // Every step of this chain is a safe call. A missing content, promotional data or
        // explore-more entry gives null, which the nullable serializer encodes as the JSON literal
        // null instead of failing.
        val data = post.content?.quickplayGamesPromotionalData?.quickPlayPromotionExploreMore?.unityRedirectionData
        val holder = value as CommunityFeedQuickPlayGamesPromotionalViewHolder
        NostraRedirectionManager.openUnity(
                holder.binding.root.context,
                null,
                ObjectSerializer.json.encodeToString(
                        UnityRedirectionData.serializer().nullable,
                        data,
                )
        )
        return Unit
      }
      1 -> {
        val holder = value as CommunityFeedQuickPlayGamesPromotionalViewHolder
        val context = holder.binding.root.context
        val holder2 = view as QuickPlayGameData
        NostraRedirectionManager.openUnity(
                context,
                null,
                ObjectSerializer.json.encodeToString(
                        UnityRedirectionData.serializer().nullable,
                        holder2.unityRedirectionData,
                )
        )
        return Unit
      }
      2 -> {
        val post2 = view as Post
        val data2 = post2.content?.quickplayGamesPromotionalData?.quickPlayPromotionExploreMore?.unityRedirectionData
        val holder4 = value as CommunityFeedQuickPlayVideosPromotionalViewHolder
        NostraRedirectionManager.openUnity(
                holder4.binding.root.context,
                null,
                ObjectSerializer.json.encodeToString(
                        UnityRedirectionData.serializer().nullable,
                        data2,
                )
        )
        return Unit
      }
      else -> {
        // Unlike branch 1, this branch expects the holder in view and the video data in value.
        val holder4 = view as CommunityFeedQuickPlayVideosPromotionalViewHolder
        val context = holder4.binding.root.context
        val holder5 = value as QuickPlayVideoData
        NostraRedirectionManager.openUnity(
                context,
                null,
                ObjectSerializer.json.encodeToString(
                        UnityRedirectionData.serializer().nullable,
                        holder5.unityRedirectionData,
                )
        )
        return Unit
      }
    }
  }
}
