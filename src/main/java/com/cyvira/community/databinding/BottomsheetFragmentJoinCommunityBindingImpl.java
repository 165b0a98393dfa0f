/*
 * Concrete binding for the join-community sheet. It maps views to slots and passes six of them to
 * the base class in its parameter order. It keeps one dirty-flag word under the object lock, and
 * executeBindings clears that word without writing to any view.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.community.R;

public class BottomsheetFragmentJoinCommunityBindingImpl extends BottomsheetFragmentJoinCommunityBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine entries fill slots 1 to 9, three of them keyed by raw integers rather than R.id
        // names. With the root in slot 0, mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.image_preview, 2);
        sViewsWithIds.put(R.id.image_layout, 3);
        sViewsWithIds.put(R.id.community_image, 4);
        sViewsWithIds.put(R.id.community_title, 5);
        sViewsWithIds.put(R.id.community_name, 6);
        sViewsWithIds.put(2131362574, 7);
        sViewsWithIds.put(2131362030, 8);
        sViewsWithIds.put(2131362029, 9);
    }

    public BottomsheetFragmentJoinCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BottomsheetFragmentJoinCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in field order, not slot order: buttonProgress from 9, buttonText from
        // 8, subtitleText from 6, communityThumbnail from 4, actionText from 5 and joinNowButton
        // from 7. A cast that does not match the view in a slot throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[9]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[8]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before setRootTag stores this binding on it, then
        // invalidateAll marks it dirty and asks for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
