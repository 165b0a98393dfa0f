package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Fullscreen post binding with the post text include placed inside slot 1 rather than the root.
 */
public class FullscreenPostDataBindingImpl extends FullscreenPostDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots: root 0, container 1, include 2, and mapped views 3 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include's parent is slot 1, so the text layout sits inside that view and not
        // directly under the root.
        sIncludes.setIncludes(1,
            new String[] {"post_text"},
            new int[] {2},
            new int[] {2131558775});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362355, 3);
        sViewsWithIds.put(2131362448, 4);
        sViewsWithIds.put(2131362513, 5);
        sViewsWithIds.put(2131363284, 6);
        sViewsWithIds.put(2131362480, 7);
        sViewsWithIds.put(2131361895, 8);
        sViewsWithIds.put(2131362542, 9);
        sViewsWithIds.put(2131363204, 10);
        sViewsWithIds.put(2131362593, 11);
        sViewsWithIds.put(2131362592, 12);
        sViewsWithIds.put(2131363263, 13);
        sViewsWithIds.put(2131362080, 14);
        sViewsWithIds.put(2131362077, 15);
        sViewsWithIds.put(2131363200, 16);
        sViewsWithIds.put(2131362927, 17);
        sViewsWithIds.put(2131362925, 18);
        sViewsWithIds.put(2131363273, 19);
    }

    public long mDirtyFlags;
    public FullscreenPostDataBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            ConstraintLayout statusBarPadding, LinearLayout actionsRow, ConstraintLayout bodyLayout,
            ConstraintLayout mediaLayout, ImageView avatarImage, ImageView commentIcon, ImageView likeIcon,
            ImageView shareIcon, LinearLayout tagsRow, FrameLayout mediaFrame, PostTextBinding viewPostText,
            LinearLayout footerRow, NostraTextView titleText, NostraTextView subtitleText,
            NostraTextView countText, NostraTextView dateText) {
        super(bindingComponent, root, statusBarPadding, actionsRow, bodyLayout, mediaLayout, avatarImage,
                commentIcon, likeIcon, shareIcon, tagsRow, mediaFrame, viewPostText, footerRow, titleText,
                subtitleText, countText, dateText);
    }

    /**
     * Uses bit 0x2, then invalidates the text include; this dereferences viewPostText even though
     * the field is declared nullable.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        viewPostText.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or the text include still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPostText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears its own flags, then lets the text include bind its pending changes.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewPostText);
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
