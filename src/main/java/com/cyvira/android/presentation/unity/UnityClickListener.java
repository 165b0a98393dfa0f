/*
 * One listener class serves four tab clicks. Each instance fixes an activity and an action id when
 * it is constructed, and onClick passes both the activity and the clicked view to the matching
 * static handler.
 */
package com.cyvira.android.presentation.unity;

import android.view.View;

/**
 * Click listener that dispatches to a NostraUnityActivity handler selected by the action id.
 */
public final class UnityClickListener implements View.OnClickListener {

    public final int actionId;
    public final NostraUnityActivity activity;

    public UnityClickListener(NostraUnityActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                NostraUnityActivity.onConnectTabClick(activity, v);
                return;
            case 1:
                NostraUnityActivity.onPlayTabClick(activity, v);
                return;
            case 2:
                NostraUnityActivity.onChatTabClick(activity, v);
                return;
            // Any other id, including 3 and above or a negative value, goes to the profile
            // handler.
            default:
                NostraUnityActivity.onProfileTabClick(activity, v);
        }
    }
}
