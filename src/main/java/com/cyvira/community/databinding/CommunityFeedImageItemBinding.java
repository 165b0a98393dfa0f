package com.cyvira.community.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for an image post with header, text and footer included layouts.
 */
public abstract class CommunityFeedImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final PostFooterBinding footer;
    @NonNull
    public final PostHeaderBinding header;
    @NonNull
    public final PostTextBinding text;
    @NonNull
    public final ImageView thumbnail;

    public CommunityFeedImageItemBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout root2, final ImageView image, final PostFooterBinding footer, final PostHeaderBinding header, final PostTextBinding text, final ImageView thumbnail) {
        // The 3 matches the three included child bindings.
        super(bindingComponent, root, 3);
        // This root field is the inner layout, separate from the view passed to super.
        this.root = root2;
        this.image = image;
        this.footer = footer;
        this.header = header;
        this.text = text;
        this.thumbnail = thumbnail;
    }
}
