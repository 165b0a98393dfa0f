/*
 * View binding for a shared-post link card: a ConstraintLayout root with a preview image, three
 * text views and an included header bound as MsgSharePostHeaderBinding. bind casts the root first
 * and then finds five children in nested order. It binds the header child through
 * MsgSharePostHeaderBinding.bind before continuing. It returns a binding holding all of them or
 * throws naming the first missing id.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class SharePostLinkBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imgPostLinkPreview;
    public final NostraTextView textView1;
    /**
     * Nested binding over the header child, built by MsgSharePostHeaderBinding.bind.
     */
    public final MsgSharePostHeaderBinding sharePostHeader;
    public final NostraTextView textView2;
    public final NostraTextView textView3;

    public SharePostLinkBinding(ConstraintLayout rootLayout, ImageView imgPostLinkPreview, NostraTextView textView1, MsgSharePostHeaderBinding sharePostHeader, NostraTextView textView2, NostraTextView textView3) {
        this.rootLayout = rootLayout;
        this.imgPostLinkPreview = imgPostLinkPreview;
        this.textView1 = textView1;
        this.sharePostHeader = sharePostHeader;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static SharePostLinkBinding bind(View view) {
        // i holds the id reported when a required view is missing
        ConstraintLayout layout = (ConstraintLayout) view;
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException even when all children exist.
        int i = 2131362490;
        ImageView imgPostLinkPreview = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imgPostLinkPreview != null) {
            i = 2131362646;
            NostraTextView textView1 = (NostraTextView) ViewBindings.findChildViewById(view, i);
            if (textView1 != null) {
                i = 2131362933;
                View header = ViewBindings.findChildViewById(view, i);
                if (header != null) {
                    // If one of the header's own children is missing, this call throws with that
                    // child's id, and the last two lookups never run.
                    MsgSharePostHeaderBinding sharePostHeader = MsgSharePostHeaderBinding.bind(header);
                    i = 2131363211;
                    NostraTextView textView2 = (NostraTextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = 2131363240;
                        NostraTextView textView3 = (NostraTextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            return new SharePostLinkBinding(layout, imgPostLinkPreview, textView1, sharePostHeader, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Covers only this layout's own lookups; i holds the failed id, for example the header's
        // id when that child itself is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
