package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

/**
 * Dialog binding whose view IDs are listed for mapping but whose views come from the caller.
 */
public class FragmentDialogObject3dBindingImpl extends FragmentDialogObject3dBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362295, 1);
        sViewsWithIds.put(2131363320, 2);
        sViewsWithIds.put(2131362813, 3);
        sViewsWithIds.put(2131362466, 4);
        sViewsWithIds.put(2131362005, 5);
    }

    /**
     * Zero at construction, so no rebind is pending until g() runs.
     */
    public long mDirtyFlags;
    /**
     * Does not set the root tag, so looking up this binding from the root view relies on it being
     * tagged elsewhere.
     */
    public FragmentDialogObject3dBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            Button closeButton, ImageView imageView, ContentLoadingProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, closeButton, imageView, progressBar, webView);
    }

    /**
     * Single-bit invalidation followed by a rebind request.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while the flag is nonzero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change needs a rebind.
        return false;
    }
}
