package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * All six references are required, and the header children are validated through the nested
 * binding.
 */
public final class SharePostMediaBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final NostraTextView textView;
    public final MsgSharePostHeaderBinding headerBinding;

    public SharePostMediaBinding(ConstraintLayout rootLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3, NostraTextView textView, MsgSharePostHeaderBinding headerBinding) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView = textView;
        this.headerBinding = headerBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The root cast happens first. After that, the lookups run in order: three images, the text,
     * and the header. The first one missing is the one named in the exception.
     */
    public static SharePostMediaBinding bind(View view) {
        // i holds the id reported when a required view is missing
        ConstraintLayout layout = (ConstraintLayout) view;
        int i = 2131362382;
        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView1 != null) {
            i = 2131362488;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = 2131362491;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = 2131362646;
                    NostraTextView textView = (NostraTextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = 2131362933;
                        View header = ViewBindings.findChildViewById(view, i);
                        if (header != null) {
                            // Throws if any of the header's own required views is absent, so the
                            // error message then names a child of the header.
                            MsgSharePostHeaderBinding headerBinding = MsgSharePostHeaderBinding.bind(header);
                            return new SharePostMediaBinding(layout, imageView1, imageView2, imageView3, textView, headerBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
