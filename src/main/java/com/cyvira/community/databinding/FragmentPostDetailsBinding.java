package com.cyvira.community.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no view fields; the local field count is supplied by the caller rather than fixed here.
 */
public abstract class FragmentPostDetailsBinding extends ViewDataBinding {
    public FragmentPostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
