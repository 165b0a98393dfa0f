/*
 * Builds a plain view binding for a discussion feed item whose root ConstraintLayout holds a
 * footer, a header and a media block. inflate does all the work. It inflates the layout detached
 * and finds each required child by id. It binds the footer through DataBindingUtil and the header
 * through its own bind, and it assembles the media binding by hand from two images and two
 * NostraTextView labels. At each step a local id tracks the view being sought, so a missing view
 * ends in a NullPointerException naming that id's resource.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class CommunityFeedDiscussionPostMediaItemBinding implements ViewBinding
{
    @NonNull
    public final DiscussionPostFooterBinding discussionPostFooter;
    @NonNull
    public final DiscussionPostHeaderBinding discussionPostHeader;
    @NonNull
    public final DiscussionPostMediaBinding media;
    @NonNull
    public final ConstraintLayout root;
    
    public CommunityFeedDiscussionPostMediaItemBinding(@NonNull final ConstraintLayout root, @NonNull final DiscussionPostFooterBinding footer, @NonNull final DiscussionPostHeaderBinding header, @NonNull final DiscussionPostMediaBinding media) {
        this.root = root;
        this.discussionPostFooter = footer;
        this.discussionPostHeader = header;
        this.media = media;
    }
    
    /**
     * Only inflate is offered, and it never attaches the result; viewGroup only lends layout
     * parameters.
     */
    @NonNull
    public static CommunityFeedDiscussionPostMediaItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup) {
        final View rootView = inflater.inflate(2131558519, viewGroup, false);
        // Starts as the footer id; each later branch overwrites it with the id of the first view
        // not found.
        int missingId = 2131362159;
        final View footerView = ViewBindings.findChildViewById(rootView, 2131362159);
        if (footerView != null) {
            // The footer is bound through data binding, unlike the header and media parts.
            final DiscussionPostFooterBinding footerBinding = (DiscussionPostFooterBinding)DataBindingUtil.bind(footerView);
            final View headerView = ViewBindings.findChildViewById(rootView, 2131362160);
            if (headerView != null) {
                final DiscussionPostHeaderBinding headerBinding = DiscussionPostHeaderBinding.bind(headerView);
                final View mediaView = ViewBindings.findChildViewById(rootView, 2131362161);
                if (mediaView != null) {
                    // The child lookups below search inside mediaView, not the whole item.
                    // missingMediaId moves forward by one id for each view found.
                    int missingMediaId = 2131362421;
                    final ImageView firstImage = (ImageView)ViewBindings.findChildViewById(mediaView, 2131362421);
                    if (firstImage != null) {
                        missingMediaId = 2131362433;
                        final ImageView secondImage = (ImageView)ViewBindings.findChildViewById(mediaView, 2131362433);
                        if (secondImage != null) {
                            missingMediaId = 2131363043;
                            final NostraTextView firstText = (NostraTextView)ViewBindings.findChildViewById(mediaView, 2131363043);
                            if (firstText != null) {
                                missingMediaId = 2131363096;
                                final NostraTextView secondText = (NostraTextView)ViewBindings.findChildViewById(mediaView, 2131363096);
                                if (secondText != null) {
                                    // Assembled directly from the four found views rather than
                                    // through a bind call, with mediaView cast to
                                    // ConstraintLayout.
                                    final DiscussionPostMediaBinding mediaBinding = new DiscussionPostMediaBinding((ConstraintLayout)mediaView, firstImage, secondImage, firstText, secondText);
                                    return new CommunityFeedDiscussionPostMediaItemBinding((ConstraintLayout)rootView, footerBinding, headerBinding, mediaBinding);
                                }
                            }
                        }
                    }
                    // Example: if both images are found but the first text is missing,
                    // missingMediaId stays at that text's id. The message then names it, looked up
                    // through mediaView's resources.
                    final String resourceName = mediaView.getResources().getResourceName(missingMediaId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached when the media container itself is absent.
                missingId = 2131362161;
            }
            else {
                missingId = 2131362160;
            }
        }
        // Covers a missing footer, header or media container, whichever check failed first.
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
