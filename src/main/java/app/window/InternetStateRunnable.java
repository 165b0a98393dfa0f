/*
 * Runs one of two internet-state steps on the activity, chosen by the type given at construction.
 * Type 0 dismisses the internet popup if one is shown; any other type hands the activity the
 * UNAVAILABLE state.
 */
package app.window;

import android.widget.PopupWindow;

import com.cyvira.common.presentation.ui.NostraBaseActivity;
import com.cyvira.common.utils.networkutils.NostraInternetState;

public final class InternetStateRunnable implements Runnable {
    public final int type;
    public final NostraBaseActivity activity;

    public InternetStateRunnable(NostraBaseActivity nostraBaseActivity, int type) {
        this.type = type;
        this.activity = nostraBaseActivity;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                try {
                    // The field is read once into a local, so the null check and the dismiss act
                    // on the same popup.
                    PopupWindow popupWindow = this.activity.internetPopupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } catch (Exception ignored) {
                    // failures while dismissing are ignored
                }
                break;
            default:
                this.activity.handleInternetState(NostraInternetState.UNAVAILABLE);
                break;
        }
    }
}
