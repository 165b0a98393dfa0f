// Stand-in for Unity's player library (com.unity3d.player, not served). A whole engine is not
// rebuilt: this player is a blank view inside its frame layout that follows the host's
// pause/resume/destroy calls, so the app's own code around it runs.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayerForActivityOrService {
    private final FrameLayout frameLayout;
    /**
     * Stored but never called in this stub, whereas Unity's player calls onUnityPlayerUnloaded
     * after an unload and onUnityPlayerQuitted when it quits.
     */
    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean paused = true;
    private boolean destroyed = false;

    public UnityPlayerForActivityOrService(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        this.lifecycleEvents = lifecycleEvents;
        Activity activity = findActivity(context);
        if (activity != null) {
            UnityPlayer.currentActivity = activity;
        }
        frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
        // The engine's render surface: a blank black view.
        View surface = new View(context);
        surface.setBackgroundColor(Color.BLACK);
        frameLayout.addView(surface, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        if (!destroyed) {
            paused = false;
        }
    }

    /** Stops the player and releases its view; the player cannot be resumed afterwards. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        paused = true;
        frameLayout.removeAllViews();
        if (UnityPlayer.currentActivity != null && findActivity(frameLayout.getContext()) == UnityPlayer.currentActivity) {
            UnityPlayer.currentActivity = null;
        }
    }
}
