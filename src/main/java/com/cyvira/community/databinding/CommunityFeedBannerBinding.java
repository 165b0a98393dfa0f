package com.cyvira.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a banner: a frame root holding one image.
 */
public final class CommunityFeedBannerBinding implements ViewBinding
{
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout root;
    
    public CommunityFeedBannerBinding(@NonNull final FrameLayout root, @NonNull final ImageView image) {
        this.root = root;
        this.image = image;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        // The frame layout is the root view handed back to callers.
        return (View)this.root;
    }
}
