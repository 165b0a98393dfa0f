/*
 * View binding for a shared-post text card: a ConstraintLayout root, one text view and a nested
 * header binding. bind casts the root, finds the text view and then the header child, and binds
 * the header with MsgSharePostHeaderBinding.bind. It throws naming the first missing id.
 */
package com.cyvira.chat.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class SharePostTextBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final NostraTextView textView;
    public final MsgSharePostHeaderBinding sharePostHeader;

    public SharePostTextBinding(ConstraintLayout rootLayout, NostraTextView textView, MsgSharePostHeaderBinding sharePostHeader) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.sharePostHeader = sharePostHeader;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static SharePostTextBinding bind(View view) {
        // i holds the id reported when a required view is missing
        ConstraintLayout layout = (ConstraintLayout) view;
        int i = 2131362646;
        NostraTextView textView = (NostraTextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = 2131362933;
            View header = ViewBindings.findChildViewById(view, i);
            if (header != null) {
                // A missing child inside the header throws from this call with that child's id.
                MsgSharePostHeaderBinding sharePostHeader = MsgSharePostHeaderBinding.bind(header);
                return new SharePostTextBinding(layout, textView, sharePostHeader);
            }
        }
        // i holds the first id when the text view is absent, and the second when the header child
        // is.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
