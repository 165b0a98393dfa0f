/*
 * Action types passed between the create-post UI and its hosts: click objects and requests for the
 * activity, discard-dialog events for the view models, and the post type chosen at submit.
 */
package com.cyvira.community.create.presentation.components

/**
 * Clicks on the create-post screen that the hosting activity handles (CallbackDispatcher kind 15).
 */
data object AiLooksClicked : CreatePostAction

data object ChangeCommunityClicked : CreatePostAction

data object ReplaceAiLooksClicked : CreatePostAction

data object DiscardPost : CreatePostAction

data object ShowPaidPartnershipInfo : CreatePostAction

/**
 * Actions of the discussion screen: its submit and paid-partnership events are create-post
 * actions for the activity.
 */
typealias NavigationAction = CreatePostAction

/** FeedClickDispatchAction case that sends [ShowPaidPartnershipInfo]. */
const val FeedClickActionPaidPartnership = 0

/**
 * Discard-dialog and reset requests handled by the create-post and discussion view models.
 */
sealed interface CreatePostActions {
    data object ShowDiscardDialog : CreatePostActions
    data object DismissDiscardDialog : CreatePostActions
    data object ResetState : CreatePostActions
}

/**
 * What the "Share Something" page submits: plain text, text with picked media, or AI looks.
 */
enum class CreatePostType {
    /**
     * Chosen in CreatePostComposeScreen: AI_LOOKS when looks are attached, else MEDIA when media
     * is attached, else TEXT.
     */
    TEXT,
    MEDIA,
    AI_LOOKS
}

/**
 * Requests raised by the create-post screens; [CreatePostRoute] turns them into the activity's
 * [CreatePostAction]s.
 */
sealed interface CreateRequestedAction : CreatePostAction {
    /**
     * These are also CreatePostAction values, so they can go to the activity's onAction unchanged.
     */
    data object OpenPostList : CreateRequestedAction
    /**
     * The Share Something page always sends an empty description.
     */
    data class SubmitPost(
        val title: String,
        val description: String,
        val type: CreatePostType
    ) : CreateRequestedAction
    data object ChangeCommunity : CreateRequestedAction
    data object SelectAiLook : CreateRequestedAction
    data object NavigateBack : CreateRequestedAction
}
