/*
 * Provides the concrete header binding. viewIds gives eight view ids the slots 1 through 8,
 * mapBindings fills a nine-slot array with the ConstraintLayout root at slot 0, and the private
 * constructor casts every slot before tagging the root and invalidating. Pending state is the
 * dirtyFlags long: invalidateAll sets it to 1 and executeBindings clears it, with nothing else to
 * apply.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class CommunityFeedPostHeaderBindingImpl extends CommunityFeedPostHeaderBinding {

    /**
     * Maps a view id to its array slot, and every slot must stay below the nine passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362461, 1);
        viewIds.put(2131363206, 2);
        viewIds.put(2131362517, 3);
        viewIds.put(2131363277, 4);
        viewIds.put(2131362503, 5);
        viewIds.put(2131363205, 6);
        viewIds.put(2131362009, 7);
        viewIds.put(2131362453, 8);
    }

    /**
     * Starts as -1, with all bits set, and the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedPostHeaderBindingImpl.this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedPostHeaderBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedPostHeaderBindingImpl.this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public CommunityFeedPostHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root plus one for each viewIds entry, with no included
        // layouts.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private CommunityFeedPostHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed local field count.
        super(bindingComponent, root, 0);
        // Type checks on the mapped views
        Button button = (Button) bindings[7];
        // If the view found at a mapped id has another class, its cast throws ClassCastException
        // during construction.
        ImageButton imageButton = (ImageButton) bindings[8];
        ImageView firstImage = (ImageView) bindings[1];
        ImageView secondImage = (ImageView) bindings[5];
        ImageView thirdImage = (ImageView) bindings[3];
        NostraTextView firstText = (NostraTextView) bindings[6];
        NostraTextView secondText = (NostraTextView) bindings[2];
        NostraTextView thirdText = (NostraTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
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
