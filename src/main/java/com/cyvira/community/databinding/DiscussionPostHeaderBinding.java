/*
 * View binding for a discussion post header whose root is a ConstraintLayout. bind looks up five
 * required child views by id and builds the binding from four of them. If any lookup fails, it
 * throws an exception naming the resource of the first view that is absent.
 */
package com.cyvira.community.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class DiscussionPostHeaderBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView imgCreatorImage;

    @NonNull
    public final NostraTextView subtitleText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NostraTextView titleText;

    /**
     * Stores the views as given; bind is the path that checks they exist.
     */
    public DiscussionPostHeaderBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
            @NonNull ImageView imgCreatorImage, @NonNull NostraTextView subtitleText,
            @NonNull NostraTextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.imgCreatorImage = imgCreatorImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DiscussionPostHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a break leaves this block, id still holds
        // the id of the view that was not found.
        missingId: {
            id = 2131362009;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362461;
            ImageView imgCreatorImage = ViewBindings.findChildViewById(rootView, id);
            if (imgCreatorImage == null) {
                break missingId;
            }

            id = 2131362503;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = 2131363099;
            NostraTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363205;
            NostraTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; rootView must be a ConstraintLayout or
            // the cast throws.
            return new DiscussionPostHeaderBinding((ConstraintLayout) rootView, actionButton,
                    imgCreatorImage, subtitleText, titleText);
        }
        // Example: if the lookup for 2131362461 returns null, id still equals that value,
        // getResourceName turns it into its resource name, and the exception message reports that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
