/*
 * Connects the views of an inflated layout, including one included post_text layout, to typed
 * fields; the layout has no data expressions of its own. The public constructor runs
 * ViewDataBinding.mapBindings over the view tree with sIncludes and sViewsWithIds. The private
 * constructor casts each slot of the resulting array to its view class and forwards the views to
 * FullscreenPostDataBinding. The included layout arrives as a binding of its own in slot 2 and is
 * registered as a child. invalidateAll, hasPendingBindings and executeBindings first handle this
 * binding's mDirtyFlags under the instance lock and then pass the call on to viewPostText.
 */
package com.cyvira.community.databinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;
import com.cyvira.community.databinding.CommunityFeedDummyItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedImageItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedNoPostsPlaceholderItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedQuickplay3dObjectItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedQuickplayGamesPromotionalItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedQuickplayShareGameItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedQuickplayVideosPromotionalItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedSurfaceArtImageItemBindingImpl;
import com.cyvira.community.databinding.CommunityFeedSurfaceArtPromotionalCardBindingImpl;
import com.cyvira.community.databinding.CommunityFeedWebViewItemBindingImpl;
import com.cyvira.community.databinding.EditorsChoiceItemBindingImpl;
import com.cyvira.community.databinding.FragmentDialogObject3dBindingImpl;
import com.cyvira.community.databinding.FragmentPostDetailsBindingImpl;
import com.cyvira.community.databinding.FullscreenPostDataBindingImpl;
import com.cyvira.community.databinding.FullscreenPostDataBindingLandImpl;
import com.cyvira.community.databinding.GroupHeaderBindingImpl;
import com.cyvira.community.databinding.ItemCommentBindingImpl;
import com.cyvira.community.databinding.ItemQuickplayGamePromotionBinding;
import com.cyvira.community.databinding.ItemQuickplayVideoPromotionBinding;
import com.cyvira.community.databinding.ItemReplyBindingImpl;
import com.cyvira.community.databinding.ItemShimmerFeedBindingImpl;
import com.cyvira.community.databinding.LiveSectionCardItemBindingImpl;
import com.cyvira.community.databinding.MoreAppsCardBindingImpl;
import com.cyvira.community.databinding.MoreAppsItemBindingImpl;
import com.cyvira.community.databinding.NostraReactionMenuItemBindingImpl;
import com.cyvira.community.databinding.PostFooterBinding;
import com.cyvira.community.databinding.PostFooterBindingImpl;
import com.cyvira.community.databinding.PostHeaderBinding;
import com.cyvira.community.databinding.PostHeaderBindingImpl;
import com.cyvira.community.databinding.PostLinkPreviewBindingImpl;
import com.cyvira.community.databinding.PostTextBinding;
import com.cyvira.community.databinding.PostTextBindingImpl;
import com.cyvira.community.databinding.TopPostBlankItemBindingImpl;
import com.cyvira.community.databinding.TopPostItemBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.SparseIntArray;
import androidx.databinding.ViewDataBinding;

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
 * Holds no bound variables, so its only rebind work is the included text binding. Any change to a
 * view slot must be made in both sViewsWithIds and the matching cast in the private constructor,
 * or the wrong view reaches a field.
 */
public class FullscreenPostDataBindingLandImpl extends FullscreenPostDataBinding {

    public FullscreenPostDataBindingLandImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the tree once and returns a 20-slot array: each view whose id is in
        // sViewsWithIds lands at its mapped slot, and the include in sIncludes lands as a binding.
        // The size must stay above the highest slot used, which is 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, FullscreenPostDataBindingLandImpl.sIncludes, FullscreenPostDataBindingLandImpl.sViewsWithIds));
    }

    private FullscreenPostDataBindingLandImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, the id mapped to 3 in sViewsWithIds fills bindings[3], which is cast to
        // ConstraintLayout and passed as imageViewContainer. If a view's class differs from its
        // cast, construction throws ClassCastException here.
        this(bindingComponent, view, (ConstraintLayout) bindings[17], (LinearLayout) bindings[11], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[9], (LinearLayout) bindings[8], (FrameLayout) bindings[0], (PostTextBinding) bindings[2], null, (NostraTextView) bindings[13], (NostraTextView) bindings[10], (NostraTextView) bindings[16], (NostraTextView) bindings[6]);
        // -1L sets every bit, but invalidateAll below replaces it with 0x2. After construction,
        // hasPendingBindings therefore reports true until the first executeBindings.
        this.mDirtyFlags = -1L;
        // Makes this binding the container of the included text binding in slot 2, so rebind
        // requests from the child go through this binding's pass.
        setContainedBinding((ViewDataBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding
        // finds it later; the two setTag(null) calls above clear the tag on slot 0 first.
        this.setRootTag(view);
        // Sets the flag and requests a rebind, so the first scheduled pass runs executeBindings
        // and, through it, the included text binding.
        this.invalidateAll();
    }


    /**
     * Records includes per parent slot: the layout included inside the view at slot 1 is bound
     * into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot where mapBindings stores that view. Slots 3 to 19 come from this
     * table; slots 0 to 2 do not appear in it.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        // Sized to the same 20 slots as the bindings array, because includes are indexed by slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The arrays line up by position: the name post_text, target slot 2 and the included
        // layout's resource id. The first argument, slot 1, is the parent that holds the include,
        // and the private constructor passes it as contentContainer.
        sIncludes.setIncludes(1, 
            new String[] {"post_text"},
            new int[] {2},
            new int[] {2131558775});
        // Seventeen entries fill slots 3 through 19, each slot exactly once.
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

    /**
     * Forwards every view to the FullscreenPostDataBinding constructor in the same order. The
     * private constructor reaches the base class through this one.
     */
    public FullscreenPostDataBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ConstraintLayout contentView, @NonNull LinearLayout actionButtons, @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout imageViewContainer, @NonNull ImageView imgAvatar, @NonNull ImageView imgLike, @NonNull ImageView imgShare, @NonNull ImageView ivCommentIcon, @NonNull LinearLayout llTags, @NonNull FrameLayout mediaView, @NonNull PostTextBinding postCaption, @NonNull LinearLayout reactionLayout, @NonNull NostraTextView txtPostHeading, @NonNull NostraTextView txtPostSubHeading, @NonNull NostraTextView txtReactedUsers, @NonNull NostraTextView txtTotalLikeCount) {
        super(bindingComponent, root, contentView, actionButtons, contentContainer, imageViewContainer, imgAvatar, imgLike, imgShare, ivCommentIcon, llTags, mediaView, postCaption, reactionLayout, txtPostHeading, txtPostSubHeading, txtReactedUsers, txtTotalLikeCount);
    }
    // Marks this binding and the included text binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings treats any non-zero value as pending, so this one bit is
                // enough to mark the next pass as needed.
                mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released, so the child's invalidation never runs while this
        // binding's monitor is held.
        viewPostText.invalidateAll();
        // Schedules the pass that ends in executeBindings.
        requestRebind();
    }

    // Reports whether this binding or the included text binding has pending changes.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; a non-zero value answers true without consulting the
            // child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included text binding also counts, so a caller waiting for a
        // settled state also waits for changes made only in post_text.
        if (viewPostText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included text binding.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so an invalidateAll that arrives during the
            // child's pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass; the outer layout sets no
        // view values itself.
        executeBindingsOn(viewPostText);
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Accepts any id and value, stores nothing and reports true.
     */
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
