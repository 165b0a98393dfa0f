/*
 * Concrete binding for the report-content bottom sheet, whose root is a ConstraintLayout. It
 * gathers views into slots by id and hands eleven of them to
 * BottomsheetFragmentReportContentBinding. It keeps one dirty-flag word guarded by the object
 * lock, and executeBindings only clears it.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.community.R;

public class BottomsheetFragmentReportContentBindingImpl extends BottomsheetFragmentReportContentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen entries, two keyed by raw integers, take slots 1 to 14. Adding the root's slot
        // 0 gives the 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362616, 1);
        sViewsWithIds.put(R.id.img_team_community, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.localicon, 5);
        sViewsWithIds.put(R.id.loading_bar, 6);
        sViewsWithIds.put(R.id.buttons_layout, 7);
        sViewsWithIds.put(R.id.support_layout, 8);
        sViewsWithIds.put(2131363270, 9);
        sViewsWithIds.put(R.id.message, 10);
        sViewsWithIds.put(R.id.message_support, 11);
        sViewsWithIds.put(R.id.top_barrier, 12);
        sViewsWithIds.put(R.id.bottom_barrier, 13);
        sViewsWithIds.put(R.id.btn_cancel, 14);
    }

    public BottomsheetFragmentReportContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private BottomsheetFragmentReportContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order.
        // For example, the first is slot 14, put under R.id.btn_cancel, and the second is slot 12,
        // put under R.id.top_barrier, both cast to Button. A mismatched cast throws
        // ClassCastException during construction.
        super(bindingComponent, root
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[10]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag, cleared just above, now receives this binding. invalidateAll follows so
        // the first rebind is requested with the flag word at 0x1.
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
    /**
     * All-ones at field initialisation, 0x1 after the constructor, 0 after executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
