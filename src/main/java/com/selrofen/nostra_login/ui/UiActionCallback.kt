/*
 * Bundles three unrelated deferred actions behind one zero-argument function. It has five untyped
 * slots whose meaning depends on the action type, and each branch casts only the slots it uses.
 * Type 0 validates the guest form state, reports the age and country code to the callback in
 * stateFour, then enters the US under-age flow or logs in as guest. Type 1 passes a post's text,
 * threads and flag to a callback before recording the submission. The last type builds a paging
 * source, stores it on the view model and returns it. Only that branch returns something other
 * than Unit.
 */
package com.selrofen.nostra_login.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.selrofen.nostra_login.viewModel.AuthViewModel
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.community.create.presentation.viewmodel.CreatePostUiState
import com.cyvira.community.data.source.CommunityFeedByThreadPagingSource
import com.cyvira.community.data.source.CommunityFeedPagingSource
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import androidx.paging.PagingSource
import com.cyvira.community.data.model.post.Post

/**
 * Shared action holder; [actionType] 0 continues the guest age and country form, 1 submits a post,
 * any other value creates and stores the community feed paging source.
 */
class UiActionCallback(
    val primary: Any?,
    val stateThree: Any?,
    val stateOne: Any?,
    val stateTwo: Any?,
    val stateFour: Any?,
    val actionType: Int
) : () -> Any {

    /**
     * Slots are rearranged for branch 1: callback goes to primary, privacyState to stateThree,
     * textState to stateOne, selectedThreadState to stateTwo and postUiState to stateFour.
     */
    constructor(
        callback: Function3<String, *, Boolean, Unit>,
        textState: MutableState<String>,
        selectedThreadState: MutableState<out List<*>>,
        privacyState: MutableState<Boolean>,
        postUiState: MutableState<CreatePostUiState>
    ) : this(callback, privacyState, textState, selectedThreadState, postUiState, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any { when (actionType) {
        0 -> {
            val ctx = primary as Context

            val country = stateOne as MutableState<CountryData?>
            // A missing country, or an age that is null, zero or negative, shows the same toast
            // and returns before any callback or login.
            if (country.value == null) {
                Toast.makeText(ctx, ctx.getString(2132017913), Toast.LENGTH_LONG).show()
                return Unit
            }

            val age = stateTwo as MutableState<Int?>
            if (age.value == null || age.value!! <= 0) {
                Toast.makeText(ctx, ctx.getString(2132017913), Toast.LENGTH_LONG).show()
                return Unit
            }

            val info = country.value

            // A country without a code skips the callback, but the login flow below still runs.
            if (info != null) {
                info.code?.let {
                    (stateFour as (Int, String) -> Unit).invoke(age.value!!, it)
                }
            }

            // For example, age 12 with code us opens the under-age flow instead of logging in. Age
            // 12 with any other code, or age 13 with any code, goes to onGuestLogin.
            val isUnderAge = age.value!! < 13

            if (isUnderAge) {
                val countryInfo = country.value
                // The comparison is exact and case-sensitive, so only the lowercase code us
                // matches.
                if (countryInfo?.code == "us") {
                    NostraRedirectionManager.openUnderAgeFlow(
                        ctx,
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.UNDER_AGE_US_FLOW,
                            null
                        )
                    )
                } else {
                    (stateThree as AuthViewModel).onGuestLogin()
                }
            } else {
                (stateThree as AuthViewModel).onGuestLogin()
            }

            // Recorded after either path, including the under-age flow.
            trackEvent("age_country_continue_clicked", null)
        }
        1 -> {
            // The cast to a function type is unchecked. The callback runs before the event, so an
            // exception from it means no event is recorded.
            val callback = primary as (String, List<*>, Boolean) -> Unit

            val problemText = stateOne as MutableState<String>
            val threads = stateTwo as MutableState<out List<*>>
            val notifyCreator = stateThree as MutableState<Boolean>

            callback(problemText.value, threads.value, notifyCreator.value)

            val postUiState = stateFour as MutableState<CreatePostUiState>
            // Each id is sent as null when its community, group or thread part of the selected
            // thread data is missing.
            NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                "post_submitted_for_creation",
                mapOf(
                    "screen_name" to "CREATE_POST",
                    "community_id" to postUiState.value.selectedThreadData.community?.communityId,
                    "group_id" to postUiState.value.selectedThreadData.group?.groupId,
                    "thread_id" to postUiState.value.selectedThreadData.thread?.threadId
                )
            )
        }
        else -> {
            val threadId = primary as String?
            val viewModel = stateOne as CommunityTabViewModel

            // A thread feed needs both a thread id and a stateThree value, which must be a String.
            // If either is null, the code falls back to the community feed. There, a null
            // community id is sent as an empty string, and the live flag is true only when
            // stateFour equals SelectedThreadType.LIVE, so a null stateFour gives false.
            val source: PagingSource<Int, Post> = if (threadId != null && stateThree != null) {
                CommunityFeedByThreadPagingSource(viewModel.repository, stateThree as String, threadId)
            } else {
                val communityId = stateTwo as String?
                CommunityFeedPagingSource(
                    viewModel.repository,
                    communityId ?: "",
                    stateFour as SelectedThreadType? == SelectedThreadType.LIVE
                )
            }

            // The view model keeps the same instance that is returned to the caller.
            viewModel.pagingSource = source
            return source
        }
    }
    // Reached by branch 0 after a completed flow, and by branch 1.
    return Unit }

}
