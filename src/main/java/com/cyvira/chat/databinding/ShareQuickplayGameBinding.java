/*
 * View binding for a shared quick-play game card: a ConstraintLayout root, a LinearLayout, an
 * image and a text view. bind runs five nested lookups, each setting i to its id first. It builds
 * the binding only when all five views exist, casting the root at that point; otherwise it throws
 * naming the first missing id.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * linearLayout holds the view found at the first id. imageViewQuickPLayGame and textView come from the second
 * and fourth lookups.
 */
public final class ShareQuickplayGameBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout linearLayout;
    public final ImageView imageViewQuickPLayGame;
    public final NostraTextView textView;

    public ShareQuickplayGameBinding(ConstraintLayout rootLayout, LinearLayout linearLayout, ImageView imageViewQuickPLayGame, NostraTextView textView) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.imageViewQuickPLayGame = imageViewQuickPLayGame;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * No cast happens before the lookups, so a missing child is reported even if the root has the
     * wrong type.
     */
    public static ShareQuickplayGameBinding bind(View view) {
        // i holds the id reported when a required view is missing
        int i = 2131362016;
        LinearLayout button = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = 2131362427;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, i);
            if (arrow != null) {
                i = 2131362495;
                // Required for bind to succeed, though this view is not passed to the constructor.
                ImageView leading = (ImageView) ViewBindings.findChildViewById(view, i);
                if (leading != null) {
                    i = 2131362646;
                    NostraTextView subtext = (NostraTextView) ViewBindings.findChildViewById(view, i);
                    if (subtext != null) {
                        i = 2131363234;
                        // Also required; this fifth view is looked up but not passed on.
                        NostraTextView text = (NostraTextView) ViewBindings.findChildViewById(view, i);
                        if (text != null) {
                            return new ShareQuickplayGameBinding((ConstraintLayout) view, button, arrow, subtext);
                        }
                    }
                }
            }
        }
        // i holds the failing id; for example, with leading missing it holds the third id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
