/*
 * One click listener serves three controls of the full-screen media activity, and the selector set
 * at construction chooses mute toggling, overlay toggling or back navigation. Each toggle branch
 * changes the activity's state and then calls the matching update method so the view reflects the
 * new value.
 */
package com.cyvira.chat.presentation.conversation.ui;

import android.view.View;

public final class FullScreenMediaClickListener implements View.OnClickListener {
    public final FullScreenChatMediaActivity activity;
    // 0 toggles mute, 1 toggles the overlay contents, anything else goes back.
    public final int selector;

    public FullScreenMediaClickListener(FullScreenChatMediaActivity fullScreenChatMediaActivity, int i) {
        this.selector = i;
        this.activity = fullScreenChatMediaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FullScreenChatMediaActivity fullScreenChatMediaActivity = this.activity;
        switch (this.selector) {
            case 0:
                int i = FullScreenChatMediaActivity.DEFAULT_INDEX;
                // Flips the player's current mute state, then refreshes the icon so it matches.
                // Without the refresh the icon would show the old state.
                fullScreenChatMediaActivity.getPlayer().setMuted(!fullScreenChatMediaActivity.getPlayer().isMuted());
                fullScreenChatMediaActivity.updateVolumeIcon();
                break;
            case 1:
                // The flag lives on the activity, so repeated clicks alternate between visible and
                // hidden, and every listener sharing that activity sees the same value.
                fullScreenChatMediaActivity.areContentsVisible = !fullScreenChatMediaActivity.areContentsVisible;
                fullScreenChatMediaActivity.updateContentsVisibility();
                break;
            default:
                int i2 = FullScreenChatMediaActivity.DEFAULT_INDEX;
                fullScreenChatMediaActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
