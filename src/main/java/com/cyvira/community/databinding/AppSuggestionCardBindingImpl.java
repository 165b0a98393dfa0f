/*
 * Concrete binding for an app suggestion card. It collects the card's views into slots and hands
 * them to AppSuggestionCardBinding. It keeps one dirty-flag word under the object lock, and
 * executeBindings clears that word without writing to any view.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.community.R;

public class AppSuggestionCardBindingImpl extends AppSuggestionCardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the six ids fill slots 1 to 6 and mapBindings is asked for 7
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.app_rating, 3);
        sViewsWithIds.put(R.id.app_review_count, 4);
        sViewsWithIds.put(R.id.app_review_count_text, 5);
        sViewsWithIds.put(R.id.btn_download_play_store, 6);
    }

    public AppSuggestionCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AppSuggestionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order: root
        // slot 0, then slots 6, 2, 1, 3 and 5. Each cast must match the view type the layout puts
        // in that slot, or construction throws ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[3]
            , (com.cyvira.common.presentation.ui.widgets.NostraTextView) bindings[5]
            );
        // container is slot 0, the root itself, so clearing its tag prepares it for setRootTag.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty (0x1) and asks for the first rebind once the root carries this
        // binding.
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
