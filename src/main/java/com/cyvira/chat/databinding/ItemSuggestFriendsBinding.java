/*
 * Abstract data-binding base for the suggest-friends row that holds seven views as final fields
 * and offers inflate and bind as its entry points. inflate inflates the layout, picks out the new
 * root and hands it to bind. bind looks up six child views by id, throws on the first one missing,
 * and builds an ItemSuggestFriendsBindingImpl. The root itself, cast to ConstraintLayout, becomes
 * rootLayout, and no observable fields are tracked.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class ItemSuggestFriendsBinding extends ViewDataBinding {

    /**
     * Matches the 0 the constructor passes to ViewDataBinding as its count of observed local
     * fields.
     */
    public static final int sNumBindings = 0;

    public final Button btnFollow;
    /**
     * The layout's root view rather than a child; bind fills it by casting root.
     */
    public final ConstraintLayout rootLayout;
    public final ProgressBar followLoader;
    public final ImageView imageViewUserAvatar;
    public final ImageView imageViewVerified;
    public final NostraTextView textView1;
    public final NostraTextView textView2;

    public ItemSuggestFriendsBinding(DataBindingComponent bindings, View root, Button btnFollow, ConstraintLayout rootLayout,
                                     ProgressBar followLoader, ImageView imageViewUserAvatar, ImageView imageViewVerified, NostraTextView textView1, NostraTextView textView2) {
        // The last argument is the local field count, 0 because the layout observes nothing.
        super(bindings, root, 0);
        this.btnFollow = btnFollow;
        this.rootLayout = rootLayout;
        this.followLoader = followLoader;
        this.imageViewUserAvatar = imageViewUserAvatar;
        this.imageViewVerified = imageViewVerified;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Inflates item_suggest_friends.xml and finds its views by id; a missing view throws a
     * NullPointerException naming its id.
     */
    public static ItemSuggestFriendsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.item_suggest_friends, parent, attachToParent);
        // With attachToParent true, LayoutInflater.inflate returns parent rather than the new
        // view, so the new root is read back as parent's last child; parent must then be non-null,
        // or parent.getChildCount throws NullPointerException.
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(root);
    }

    /**
     * Checks the six children in a fixed order and throws on the first null, so the message names
     * one id even when several views are absent.
     */
    public static ItemSuggestFriendsBinding bind(android.view.View root) {
        android.widget.Button btnFollow = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.btn_follow);
        if (btnFollow == null) {
            // getResourceName turns the int id into its package:type/entry name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.btn_follow)));
        }
        android.widget.ProgressBar followLoader = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.follow_loader);
        if (followLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.follow_loader)));
        }
        android.widget.ImageView imageViewUserAvatar = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.image_view_user_avatar);
        if (imageViewUserAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.image_view_user_avatar)));
        }
        android.widget.ImageView imageViewVerified = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.image_view_verified);
        if (imageViewVerified == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.image_view_verified)));
        }
        com.cyvira.common.presentation.ui.widgets.NostraTextView textView1 = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.text_view1);
        if (textView1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.text_view1)));
        }
        com.cyvira.common.presentation.ui.widgets.NostraTextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.text_view2);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.text_view2)));
        }
        // A null DataBindingComponent is passed. A root that is not a ConstraintLayout throws
        // ClassCastException here, after every lookup has passed.
        return new ItemSuggestFriendsBindingImpl(null, root, btnFollow, (androidx.constraintlayout.widget.ConstraintLayout) root, followLoader, imageViewUserAvatar, imageViewVerified, textView1, textView2);
    }
}
