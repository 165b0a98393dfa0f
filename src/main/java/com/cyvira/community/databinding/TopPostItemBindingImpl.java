package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class TopPostItemBindingImpl extends TopPostItemBinding {

    /**
     * Maps eleven view ids to slots 1 through 11, which is more ids than the seven views passed
     * in. A lookup for an id that is not listed returns 0.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362489, 1);
        viewIdToIndex.put(2131362344, 2);
        viewIdToIndex.put(2131362461, 3);
        viewIdToIndex.put(2131363206, 4);
        viewIdToIndex.put(2131363259, 5);
        viewIdToIndex.put(2131362593, 6);
        viewIdToIndex.put(2131362592, 7);
        viewIdToIndex.put(2131362591, 8);
        viewIdToIndex.put(2131362080, 9);
        viewIdToIndex.put(2131362077, 10);
        viewIdToIndex.put(2131362076, 11);
    }

    /**
     * Pending-rebind flag: 1 means dirty and 0 means clean. Guarded by this object's lock.
     */
    public long dirtyFlags;

    public TopPostItemBindingImpl(DataBindingComponent bindingComponent, View root,
            NostraTextView titleText, View divider,
            ImageView avatarImage, ImageView thumbnailImage,
            NostraTextView authorText, NostraTextView timestampText,
            NostraTextView commentCountText) {
        // The arguments are positional and four of them share NostraTextView, so a misordered call
        // still compiles.
        super(bindingComponent, root, titleText, divider, avatarImage, thumbnailImage,
              authorText, timestampText, commentCountText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is raised under the lock before requestRebind so that the scheduled pass is
            // not missed.
            dirtyFlags = 1;
        }
        requestRebind();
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
