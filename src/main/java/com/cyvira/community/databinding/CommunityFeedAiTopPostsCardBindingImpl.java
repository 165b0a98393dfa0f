/*
 * Concrete binding for the top-posts card, whose root is a FrameLayout. It hands the image and the
 * list from their slots to the base class, and it keeps a dirty-flag word that executeBindings
 * clears without updating any view.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.community.R;

public class CommunityFeedAiTopPostsCardBindingImpl extends CommunityFeedAiTopPostsCardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // cover_image and posts_list take slots 1 and 2 after the root's slot 0, so mapBindings is
        // asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.posts_list, 2);
    }

    public CommunityFeedAiTopPostsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CommunityFeedAiTopPostsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before setRootTag stores this binding there. invalidateAll
        // then sets the flags to 0x1 and asks for a rebind.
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
     * All-ones until the constructor's invalidateAll lowers it to 0x1, and 0 once executeBindings
     * has run.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
