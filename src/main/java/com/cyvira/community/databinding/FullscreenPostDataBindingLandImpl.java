package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Landscape binding for the fullscreen post layout. It carries one included text binding, so its
 * dirty state and rebinds have to be passed through to that child.
 */
public class FullscreenPostDataBindingLandImpl extends FullscreenPostDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static
    {
        // The constructor-side array is sized for 20 views: slots 0 to 19. Slot 2 belongs to the
        // include, and slots 3 to 19 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view at index 1 holds one included layout, and that layout takes slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"post_text"},
            new int[] {2},
            new int[] {2131558775});
        // Each entry maps a resource id to a slot index. The slots run from 3 to 19, because 0 to
        // 2 are already taken by the root, the include parent and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362355, 3);
        sViewsWithIds.put(2131362448, 4);
        sViewsWithIds.put(2131362513, 5);
        sViewsWithIds.put(2131363284, 6);
        sViewsWithIds.put(2131362480, 7);
        sViewsWithIds.put(2131362593, 8);
        sViewsWithIds.put(2131362592, 9);
        sViewsWithIds.put(2131363263, 10);
        sViewsWithIds.put(2131362080, 11);
        sViewsWithIds.put(2131362077, 12);
        sViewsWithIds.put(2131363200, 13);
        sViewsWithIds.put(2131362932, 14);
        sViewsWithIds.put(2131362931, 15);
        sViewsWithIds.put(2131363273, 16);
        sViewsWithIds.put(2131361895, 17);
        sViewsWithIds.put(2131362542, 18);
        sViewsWithIds.put(2131363204, 19);
    }

    public FullscreenPostDataBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ConstraintLayout contentView, @NonNull LinearLayout actionButtons, @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout imageViewContainer, @NonNull ImageView imgAvatar, @NonNull ImageView imgLike, @NonNull ImageView imgShare, @NonNull ImageView ivCommentIcon, @NonNull LinearLayout llTags, @NonNull FrameLayout mediaView, @NonNull PostTextBinding postCaption, @NonNull LinearLayout reactionLayout, @NonNull NostraTextView txtPostHeading, @NonNull NostraTextView txtPostSubHeading, @NonNull NostraTextView txtReactedUsers, @NonNull NostraTextView txtTotalLikeCount) {
        super(bindingComponent, root, contentView, actionButtons, contentContainer, imageViewContainer, imgAvatar, imgLike, imgShare, ivCommentIcon, llTags, mediaView, postCaption, reactionLayout, txtPostHeading, txtPostSubHeading, txtReactedUsers, txtTotalLikeCount);
    }
    // Marks this binding and the included text binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        // The write is made under the instance lock, so e() and b() see a consistent flag value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind the included text, not just
        // this layout.
        textBinding.invalidateAll();
        // The rebind is requested only after the flags are set. Otherwise the pass could run
        // before it sees the dirty state.
        requestRebind();
    }

    // Reports whether this binding or the included text binding has pending changes.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in either this binding or its child is enough to report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included text binding.
    @Override
    public final void executeBindings() {
        // The flags are cleared before the child runs, so a change that arrives during the child
        // pass is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(textBinding);
    }
    // dirty flag
    public long mDirtyFlags;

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
