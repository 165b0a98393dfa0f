/*
 * Routes a click to one of four actions on the fullscreen game page activity, chosen by the
 * variant fixed at construction. Variant 0 toggles the header and footer controls, 1 forwards to
 * the action button handler, 2 sends a back press through the dispatcher, and any other value
 * toggles mute.
 */
package com.cyvira.play.gamedetails.fullscreen.presentation.ui;

import android.view.View;

public final class FullscreenGamePageClickListener implements View.OnClickListener {
    public final int variant;

    public final FullscreenGamePageWidgetActivity activity;

    public FullscreenGamePageClickListener(FullscreenGamePageWidgetActivity fullscreenGamePageWidgetActivity, int i) {
        this.variant = i;
        this.activity = fullscreenGamePageWidgetActivity;
    }

    @Override
    public final void onClick(View view) {
        FullscreenGamePageWidgetActivity fullscreenGamePageWidgetActivity = this.activity;
        switch (this.variant) {
            case 0:
                // The flag is flipped before updateHeaderFooterVisibility runs so that the update
                // reads the new value: visible controls become hidden, and hidden ones become
                // visible.
                fullscreenGamePageWidgetActivity.controlsVisible = !fullscreenGamePageWidgetActivity.controlsVisible;
                fullscreenGamePageWidgetActivity.updateHeaderFooterVisibility();
                return;
            case 1:
                fullscreenGamePageWidgetActivity.onActionButtonClicked();
                return;
            case 2:
                fullscreenGamePageWidgetActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Toggles mute and refreshes the sound button
                fullscreenGamePageWidgetActivity.getPlayer().setMuted(!fullscreenGamePageWidgetActivity.getPlayer().isMuted());
                fullscreenGamePageWidgetActivity.updatePlayButtonIcon();
                return;
        }
    }
}
