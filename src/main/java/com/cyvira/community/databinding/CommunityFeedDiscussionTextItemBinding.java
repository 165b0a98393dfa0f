/*
 * Builds a plain view binding for a text-only discussion feed item: a root ConstraintLayout
 * holding a footer, a header and a text block. inflate inflates the layout detached and checks
 * each required child in turn. It binds the footer through DataBindingUtil and the header through
 * its own bind, and it builds the text binding by hand from two NostraTextView children. A local
 * id follows the lookup, so a missing view raises a NullPointerException carrying its resource
 * name.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class CommunityFeedDiscussionTextItemBinding implements ViewBinding
{
    @NonNull
    public final DiscussionPostFooterBinding discussionPostFooter;
    @NonNull
    public final DiscussionPostHeaderBinding discussionPostHeader;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final DiscussionPostTextBinding text;
    
    public CommunityFeedDiscussionTextItemBinding(@NonNull final ConstraintLayout root, @NonNull final DiscussionPostFooterBinding footer, @NonNull final DiscussionPostHeaderBinding header, @NonNull final DiscussionPostTextBinding text) {
        this.root = root;
        this.discussionPostFooter = footer;
        this.discussionPostHeader = header;
        this.text = text;
    }
    
    /**
     * The only factory. The result is never attached to viewGroup, which only lends layout
     * parameters.
     */
    @NonNull
    public static CommunityFeedDiscussionTextItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup) {
        final View rootView = inflater.inflate(2131558521, viewGroup, false);
        // Defaults to the footer id and is overwritten by whichever later id fails, so the error
        // names the first absent view.
        int missingId = 2131362159;
        final View footerView = ViewBindings.findChildViewById(rootView, 2131362159);
        if (footerView != null) {
            // Unlike the other parts, the footer comes from data binding.
            final DiscussionPostFooterBinding footerBinding = (DiscussionPostFooterBinding)DataBindingUtil.bind(footerView);
            final View headerView = ViewBindings.findChildViewById(rootView, 2131362160);
            if (headerView != null) {
                final DiscussionPostHeaderBinding headerBinding = DiscussionPostHeaderBinding.bind(headerView);
                final View textView = ViewBindings.findChildViewById(rootView, 2131362162);
                if (textView != null) {
                    // These two lookups search only inside textView; missingTextId advances to the
                    // second id once the first view is found.
                    int missingTextId = 2131363043;
                    final NostraTextView firstText = (NostraTextView)ViewBindings.findChildViewById(textView, 2131363043);
                    if (firstText != null) {
                        missingTextId = 2131363096;
                        final NostraTextView secondText = (NostraTextView)ViewBindings.findChildViewById(textView, 2131363096);
                        if (secondText != null) {
                            // Built straight from the found views, with textView cast to
                            // ConstraintLayout as the text block's root.
                            final DiscussionPostTextBinding textBinding = new DiscussionPostTextBinding((ConstraintLayout)textView, firstText, secondText);
                            return new CommunityFeedDiscussionTextItemBinding((ConstraintLayout)rootView, footerBinding, headerBinding, textBinding);
                        }
                    }
                    // Example: if the first text is found but the second is missing, missingTextId
                    // stays at the second id, which the message then names.
                    final String resourceName = textView.getResources().getResourceName(missingTextId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached when the text container itself is absent from the item.
                missingId = 2131362162;
            }
            else {
                missingId = 2131362160;
            }
        }
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
