package com.cyvira.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Generated binding that holds no variables, only a dirty flag.
 */
public class NostraMenuItemLayoutBindingImpl extends NostraMenuItemLayoutBinding {
    public long dirtyFlags;
    /**
     * Maps child view ids to slots in the array built by mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // child view ids mapped to their binding slots (1: icon, 2: label)
        viewIds.put(2131362473, 1);
        viewIds.put(2131363279, 2);
    }

    public NostraMenuItemLayoutBindingImpl(View view, ImageView imageView, LinearLayout linearLayout, DataBindingComponent dataBindingComponent, NostraTextView nostraTextView) {
        super(view, imageView, linearLayout, dataBindingComponent, nostraTextView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void b() {
        // Dirty flags are read and written under the instance lock because rebinds can be
        // requested from other threads.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean e() {
        synchronized (this) {
            long dirty = this.dirtyFlags;
            // Any nonzero bit means a rebind is still pending.
            if (dirty != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void g() {
        synchronized (this) {
            // Marks the binding dirty before scheduling the rebind, so the pending pass sees work
            // to do.
            this.dirtyFlags = 1L;
        }
        j();
    }
}
