/*
 * ViewBinding that keeps no views and has no factories; getRoot simply returns null.
 */
package com.cyvira.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class InternetStatusPopupWindowBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
