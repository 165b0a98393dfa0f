/*
 * Builds a PostFooterBinding from an inflated footer tree. The public constructor has mapBindings
 * fill a 23-slot array from viewIdToIndex. The private constructor casts fifteen of those slots to
 * image views, text views and linear layouts, passes them in the superclass's parameter order to
 * the widest constructor, then tags the root through setRootTag and invalidates. mDirtyFlags is
 * the only mutable state: invalidateAll sets it and executeBindings clears it under the instance
 * lock, and no step writes to a view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class PostFooterBindingImpl extends PostFooterBinding {

    /**
     * Slots 1 to 22 come from the ids in viewIdToIndex, and slot 0 holds the root. 23 is the array
     * size, so it must stay one more than the largest value in the map, or mapBindings would index
     * past the end.
     */
    public PostFooterBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, PostFooterBindingImpl.viewIdToIndex));
    }

    private PostFooterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the parameter list; for example, slot 4 becomes buffReactionImageView and
        // slot 8 becomes txtCommentsCount. Several parameters share a type, so swapping two
        // same-typed slots compiles and runs but wires the wrong view to a field. A wrong type
        // would throw ClassCastException here.
        this(bindingComponent, view, (ImageView) bindings[4], (NostraTextView) bindings[8], (LinearLayout) bindings[16], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[14], (NostraTextView) bindings[15], (LinearLayout) bindings[13], (LinearLayout) bindings[18], (NostraTextView) bindings[7], (NostraTextView) bindings[21], (LinearLayout) bindings[20], (NostraTextView) bindings[22], (NostraTextView) bindings[10]);
        // Set to -1L, then replaced by 1 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root view through ViewDataBinding's setRootTag. This happens
        // after the slot-0 plain tag is cleared and before any rebind is requested.
        this.setRootTag(view);
        // Runs once the fields and root tag are in place, setting the flag to 1 and requesting a
        // rebind.
        this.invalidateAll();
    }


    /**
     * Maps 22 distinct view ids to slots 1 to 22. mapBindings uses it to place each view it finds.
     * A repeated key would make SparseIntArray keep only the later slot, leaving the earlier slot
     * null.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * The same map under the name the binder mapper reads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once, when the class loads, before any instance can call mapBindings.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362420, 1);
        viewIdToIndex.put(2131362842, 2);
        viewIdToIndex.put(2131362838, 3);
        viewIdToIndex.put(2131362026, 4);
        viewIdToIndex.put(2131362590, 5);
        viewIdToIndex.put(2131362728, 6);
        viewIdToIndex.put(2131363264, 7);
        viewIdToIndex.put(2131362076, 8);
        viewIdToIndex.put(2131362202, 9);
        viewIdToIndex.put(2131362930, 10);
        viewIdToIndex.put(2131362165, 11);
        viewIdToIndex.put(2131362839, 12);
        viewIdToIndex.put(2131362841, 13);
        viewIdToIndex.put(2131362837, 14);
        viewIdToIndex.put(2131362840, 15);
        viewIdToIndex.put(2131362080, 16);
        viewIdToIndex.put(2131362077, 17);
        viewIdToIndex.put(2131362927, 18);
        viewIdToIndex.put(2131362925, 19);
        viewIdToIndex.put(2131363134, 20);
        viewIdToIndex.put(2131363133, 21);
        viewIdToIndex.put(2131363135, 22);
        // Points both names at this one SparseIntArray rather than copying it, so a put through
        // either name is seen through both.
        sViewsWithIds = viewIdToIndex;
    }

    /**
     * 1 while a rebind is pending, 0 once executeBindings has run. It is accessed under the lock
     * except for the constructor's initial -1L.
     */
    public long mDirtyFlags;

    /**
     * Forwards its fifteen views unchanged, in the same order, to PostFooterBinding. The private
     * constructor above supplies them from the slot array.
     */
    public PostFooterBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView buffReactionImageView,
            NostraTextView txtCommentsCount,
            LinearLayout commentsView,
            ImageView imageViewPaidPromotion,
            ImageView likeReactionImageView,
            ImageView ogReactionImageView,
            ImageView reactionImage,
            NostraTextView reactionText,
            LinearLayout reactionsContainer,
            LinearLayout sendView,
            NostraTextView txtReactionCount,
            NostraTextView txtSharesCount,
            LinearLayout topCommentLayout,
            NostraTextView txtTopComment,
            NostraTextView txtTopCommentUserName) {
        super(bindingComponent, root, buffReactionImageView, txtCommentsCount, commentsView,
              imageViewPaidPromotion, likeReactionImageView, ogReactionImageView, reactionImage,
              reactionText, reactionsContainer, sendView, txtReactionCount, txtSharesCount,
              topCommentLayout, txtTopComment, txtTopCommentUserName);
    }

    /**
     * Clears the pending flag under the lock; no view is written.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }

    /**
     * For example, this is true right after construction (flag 1) and false after executeBindings
     * (flag 0).
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    /**
     * Sets the flag under the lock, then calls requestRebind outside it, so the monitor covers
     * only the write.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        requestRebind();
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
