/*
 * An access check run before a feed interaction; it combines the guest flag with the current
 * community's joined state.
 */
package com.cyvira.community.util

import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.community.data.model.feed.Community

/**
 * Decides whether the user may act on feed items (react, comment, open the post menu): a guest
 * must log in first, and a member of another community must join the current one.
 */
object CommunityFeedInteractionManger {

    enum class UserAccessStatus {
        LOGIN_REQUIRED,
        NO_COMMUNITY_ACCESS,
        ALLOWED
    }

    /**
     * Guests need to log in; otherwise the community shown in the feed (kept in session memory)
     * must be joined. With no community in session memory the action is allowed.
     */
    fun getUserAccessStatus(): UserAccessStatus {
        // The guest flag is checked first, so a guest viewing a community they have not joined
        // still gets LOGIN_REQUIRED.
        if (NostraSharedPreferences.getLoginPreference().getBoolean("is_guest_login")) {
            return UserAccessStatus.LOGIN_REQUIRED
        }
        // The safe cast makes any value that is not a Community count as no community, which gives
        // ALLOWED; a joined community also gives ALLOWED.
        val community = InMemorySessionDataHolder
            .getData(InMemorySessionDataHolder.DataIdentifier.COMMUNITY_DATA) as? Community
        return if (community != null && !community.isJoined) {
            UserAccessStatus.NO_COMMUNITY_ACCESS
        } else {
            UserAccessStatus.ALLOWED
        }
    }
}
