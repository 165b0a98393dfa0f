package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Editor's-choice item binding with six ID-mapped views.
 */
public class EditorsChoiceItemBindingImpl extends EditorsChoiceItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362507, 1);
        sViewsWithIds.put(2131363225, 2);
        sViewsWithIds.put(2131363279, 3);
        sViewsWithIds.put(2131363262, 4);
        sViewsWithIds.put(2131362503, 5);
        sViewsWithIds.put(2131363198, 6);
    }

    /**
     * Starts clean, and the constructor does not mark it dirty, so g() must be called before the
     * first rebind is scheduled.
     */
    public long mDirtyFlags;
    /**
     * Takes views already resolved; it neither maps views itself nor sets the root tag.
     */
    public EditorsChoiceItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            ImageView coverImage, NostraTextView titleText, NostraTextView subtitleText,
            NostraTextView authorText) {
        super(bindingComponent, root, coverImage, titleText, subtitleText, authorText);
    }

    /**
     * Sets the only dirty bit and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while the dirty bit is set.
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

    /**
     * Clearing the flag is the whole bind step here.
     */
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
