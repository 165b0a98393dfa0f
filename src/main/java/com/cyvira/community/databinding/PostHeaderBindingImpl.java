package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Header binding for seven child views, forwarded to the superclass in the order it declares.
 */
public class PostHeaderBindingImpl extends PostHeaderBinding {

    /**
     * Maps eight view ids to slots 1 through 8. Slot 0 is not listed.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362461, 1);
        viewIdToIndex.put(2131363206, 2);
        viewIdToIndex.put(2131362517, 3);
        viewIdToIndex.put(2131363277, 4);
        viewIdToIndex.put(2131362503, 5);
        viewIdToIndex.put(2131363205, 6);
        viewIdToIndex.put(2131362009, 7);
        viewIdToIndex.put(2131362453, 8);
    }

    /**
     * Pending-rebind flag, read and written only under this object's lock.
     */
    public long mDirtyFlags;

    public PostHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Button moreIcon,
            ImageButton bookmarkIcon,
            ImageView followNowIcon,
            ImageView moreIcon2,
            NostraTextView bookmarkIcon2,
            NostraTextView followButton,
            NostraTextView postSubTitle) {
        // The arguments are positional. Several share a type, so a misordered call still compiles.
        super(bindingComponent, root, moreIcon, bookmarkIcon, followNowIcon, moreIcon2,
              bookmarkIcon2, followButton, postSubTitle);
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so only the flag is reset.
        synchronized (this) { mDirtyFlags = 0; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public final void invalidateAll() {
        // The flag is raised before requestRebind so that the scheduled pass is not skipped.
        synchronized (this) { mDirtyFlags = 1; }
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
