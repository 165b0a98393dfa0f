/*
 * Clears the activity's internetPopupWindow field when the popup this listener is attached to is
 * dismissed, so later null checks on the field, such as the one in InternetStateRunnable, treat
 * the popup as gone.
 */
package app.window;

import android.widget.PopupWindow;

import com.cyvira.common.presentation.ui.NostraBaseActivity;

public final class ActivityPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NostraBaseActivity activity;

    public ActivityPopupDismissListener(NostraBaseActivity nostraBaseActivity) {
        this.activity = nostraBaseActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.internetPopupWindow = null;
    }
}
