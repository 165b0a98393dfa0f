/*
 * Runs a group chat dialog's positive or negative callback when clicked, then dismisses the
 * dialog. Kind 0 selects the positive path and any other kind the negative one.
 */
package app.clicks;

import android.view.View;

import com.cyvira.chat.group.presentation.ui.dialogs.GenericGroupChatDialog;

import kotlin.jvm.functions.Function0;

public final class GenericDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final GenericGroupChatDialog dialog;

    public GenericDialogClickListener(GenericGroupChatDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            // The callback runs before dismiss, while the dialog is still showing. A null callback
            // is skipped, but the dialog still closes.
            case 0:
                GenericGroupChatDialog dialog = this.dialog;
                Function0 fn = dialog.getOnPositiveClick();
                if (fn != null) {
                    fn.invoke();
                }
                dialog.dismiss();
                break;
            // Any kind other than 0, for example 1 or -1, lands here and uses the negative
            // callback.
            default:
                GenericGroupChatDialog dialog2 = this.dialog;
                Function0 fn2 = dialog2.getOnNegativeClick();
                if (fn2 != null) {
                    fn2.invoke();
                }

                dialog2.dismiss();
        }
    }
}
