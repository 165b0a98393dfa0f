/*
 * ViewBinding with no stored views whose getRoot always returns null, giving no root view.
 */
package com.cyvira.play.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SectionItemLayoutBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
