/*
 * Concrete binding for a comments bottom sheet whose root is a ConstraintLayout. It pulls the
 * sheet's views out of the tree by id into a slot array and hands them to
 * BottomsheetFragmentCommentsBinding. It tracks pending work in one dirty-flag word guarded by the
 * object lock, and executeBindings only clears that word.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.community.R;

public class BottomsheetFragmentCommentsBindingImpl extends BottomsheetFragmentCommentsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen ids fill slots 1 to 14 behind the root's slot 0, which is why mapBindings is
        // asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.empty_comments_layout, 4);
        sViewsWithIds.put(R.id.comments_message_text, 5);
        sViewsWithIds.put(R.id.comments_message, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.timeline_layout, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.comments_text, 10);
        sViewsWithIds.put(R.id.btn_edit, 11);
        sViewsWithIds.put(R.id.btn_send, 12);
        sViewsWithIds.put(R.id.divider_msg, 13);
        sViewsWithIds.put(R.id.text_error, 14);
    }

    public BottomsheetFragmentCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private BottomsheetFragmentCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the first takes slot 12, put under R.id.btn_send, as a FrameLayout, and the
        // second takes slot 8 as a RecyclerView. Any cast that does not match the view the layout
        // gives that slot throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0's tag is cleared before setRootTag stores this binding on the root. invalidateAll
        // then sets the flag word to 0x1 and asks for a rebind.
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
     * All-ones when fields initialise, 0x1 after the constructor's invalidateAll, and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
