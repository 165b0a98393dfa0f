package com.cyvira.community.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the header binding; it adds no fields of its own over ViewDataBinding.
 */
public abstract class CommunityFeedPostHeaderBinding extends ViewDataBinding {

    /**
     * The local field count is passed through unchanged to ViewDataBinding.
     */
    public CommunityFeedPostHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
