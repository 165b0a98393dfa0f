/*
 * Concrete binding for the menu row. The constructor looks up the icon and label by id, marks the
 * binding dirty and requests a rebind. executeBindings then only clears the dirty state, since
 * there are no variables to apply. dirtyFlags is its only mutable state, and every read or write
 * of it synchronizes on the binding.
 */
package com.cyvira.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.R;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * The layout declares no variables, so there is nothing to bind: the rows are filled by their
 * adapters through iconView and labelView.
 */
public class NostraMenuItemLayoutBindingImpl extends NostraMenuItemLayoutBinding {
    /**
     * Nonzero means a rebind is pending. It is set to -1 during construction, to 1 by
     * invalidateAll and back to 0 by executeBindings.
     */
    public long dirtyFlags;
    /**
     * Assigns local indices 1 and 2 to the icon and label ids.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iconView, 1);
        viewIds.put(R.id.labelView, 2);
    }

    public NostraMenuItemLayoutBindingImpl(View view, ImageView imageView, LinearLayout linearLayout, DataBindingComponent dataBindingComponent, NostraTextView nostraTextView) {
        super(view, imageView, linearLayout, dataBindingComponent, nostraTextView);
    }

    /** Binds the inflated row: the root is the LinearLayout, its children are found by id. */
    public NostraMenuItemLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, View root) {
        this(root, (ImageView) root.findViewById(R.id.iconView), (LinearLayout) root, dataBindingComponent,
                (NostraTextView) root.findViewById(R.id.labelView));
        // invalidateAll on the next line replaces this with 1 and calls requestRebind, which
        // schedules the first executeBindings pass.
        this.dirtyFlags = -1L;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
            // when both run on different threads.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, once the dirty flag is already set.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is rejected by returning false.
        return false;
    }
}
