/*
 * A ViewBinding with no view fields, whose getRoot always returns null.
 */
package com.cyvira.community.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NostraExoPlayerControlViewBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
