/*
 * A ViewBinding with no view fields, whose getRoot returns null.
 */
package com.cyvira.surface.art.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SurfaceArtActivityBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
