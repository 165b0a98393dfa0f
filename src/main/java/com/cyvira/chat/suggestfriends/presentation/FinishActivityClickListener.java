/*
 * Closes the activity hosting the given suggest-friends fragment whenever a view using this
 * listener is clicked.
 */
package com.cyvira.chat.suggestfriends.presentation;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final ChatSuggestFriendsFragment fragment;

    public FinishActivityClickListener(ChatSuggestFriendsFragment chatSuggestFriendsFragment) {
        this.fragment = chatSuggestFriendsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity when the click arrives.
        this.fragment.requireActivity().finish();
    }
}
