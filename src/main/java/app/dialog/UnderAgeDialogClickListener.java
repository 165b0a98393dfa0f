/*
 * Handles the two buttons of the under-age restriction dialog, chosen by the type given at
 * construction. Type 0 runs the dialog's feed fragment action when one is set and then dismisses.
 * Any other type checks for a user presenter and dismisses. Both paths end in dismiss, so the
 * dialog closes even when no action is attached.
 */
package app.dialog;

import android.view.View;

import com.cyvira.common.presentation.dialogs.UnderAgeRestrictionDialog;
import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabFragmentV2;
import com.cyvira.community.presentation.ui.feed.fragment.FragmentInvoker;

public final class UnderAgeDialogClickListener implements View.OnClickListener {
    public final int type;
    public final UnderAgeRestrictionDialog dialog;

    public UnderAgeDialogClickListener(UnderAgeRestrictionDialog underAgeRestrictionDialog, int type) {
        this.type = type;
        this.dialog = underAgeRestrictionDialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                FragmentInvoker primaryAction = this.dialog.getFeedFragment();
                // A null action is skipped rather than treated as an error, and the dismiss below
                // still runs.
                if (primaryAction != null) {
                    primaryAction.invoke();
                }
                // Dismiss comes after the action, so the action runs while the dialog is still
                // showing.
                this.dialog.dismiss();
                break;
            }
            default:
                if (this.dialog.getUserPresenter() != null) {
                    // the secondary action only touches the community tab class
                    String tag = CommunityTabFragmentV2.TAG;
                }
                this.dialog.dismiss();
                break;
        }
    }
}
