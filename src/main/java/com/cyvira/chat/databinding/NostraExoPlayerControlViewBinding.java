/*
 * Declares a ViewBinding type with no view fields, no bind method and no state.
 */
package com.cyvira.chat.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NostraExoPlayerControlViewBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
