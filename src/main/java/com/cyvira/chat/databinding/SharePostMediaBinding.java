/*
 * View binding for a shared-post media card: a ConstraintLayout root with the post media image, a
 * play-video icon, a 3D icon, a text view and a nested header binding. bind casts the root and
 * then finds five children in nested order. The last of these, the header, is bound through
 * MsgSharePostHeaderBinding.bind. It returns all six parts or throws naming the first missing id.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class SharePostMediaBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imgPostMedia;
    public final ImageView imgPlayVideoIcon;
    public final ImageView image3dIcon;
    public final NostraTextView textView;
    public final MsgSharePostHeaderBinding sharePostHeader;

    public SharePostMediaBinding(ConstraintLayout rootLayout, ImageView imgPostMedia, ImageView imgPlayVideoIcon, ImageView image3dIcon, NostraTextView textView, MsgSharePostHeaderBinding sharePostHeader) {
        this.rootLayout = rootLayout;
        this.imgPostMedia = imgPostMedia;
        this.imgPlayVideoIcon = imgPlayVideoIcon;
        this.image3dIcon = image3dIcon;
        this.textView = textView;
        this.sharePostHeader = sharePostHeader;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Casts the root before any lookup, so a wrongly typed root throws ClassCastException even
     * when every child is present.
     */
    public static SharePostMediaBinding bind(View view) {
        // i holds the id reported when a required view is missing
        ConstraintLayout layout = (ConstraintLayout) view;
        int i = 2131362491;
        ImageView imgPostMedia = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imgPostMedia != null) {
            i = 2131362488;
            ImageView imgPlayVideoIcon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imgPlayVideoIcon != null) {
                i = 2131362382;
                ImageView image3dIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                if (image3dIcon != null) {
                    i = 2131362646;
                    NostraTextView textView = (NostraTextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = 2131362933;
                        View header = ViewBindings.findChildViewById(view, i);
                        if (header != null) {
                            // The header binding is built last, so its own missing children are
                            // reported only after the four views above were found. That exception
                            // comes from this call, not from the throw below.
                            MsgSharePostHeaderBinding sharePostHeader = MsgSharePostHeaderBinding.bind(header);
                            return new SharePostMediaBinding(layout, imgPostMedia, imgPlayVideoIcon, image3dIcon, textView, sharePostHeader);
                        }
                    }
                }
            }
        }
        // i holds the id of the failed lookup; for example, with image3dIcon missing it holds the
        // third id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
