/*
 * Turns an inflated item tree into ItemReplyBinding's typed fields; the layout binds no data.
 * mapBindings fills a 16-slot array from sViewsWithIds, and the private constructor casts the
 * slots and forwards them. Construction ends by tagging the root and requesting a first pass.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock,
 * and a pass only resets it to zero.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class ItemReplyBindingImpl extends ItemReplyBinding  {

    public ItemReplyBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Sixteen slots: slot 0 plus the fifteen ids mapped to 1 through 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, ItemReplyBindingImpl.sViewsWithIds));
    }

    private ItemReplyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, slot 7 is cast to NostraTextView and becomes txtUserName, and slot 14 is
        // cast to ImageView and becomes imgLike. Every cast must match the view's class, or
        // construction throws ClassCastException.
        this(bindingComponent, view, (ImageView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[6], (ImageView) bindings[8], (NostraTextView) bindings[11], (NostraTextView) bindings[10], (NostraTextView) bindings[3], (NostraTextView) bindings[2], (NostraTextView) bindings[15], (NostraTextView) bindings[4], (NostraTextView) bindings[7], (LinearLayout) bindings[1], (ConstraintLayout) bindings[5]);
        // Replaced with 0x1 by invalidateAll below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root tag lets DataBindingUtil.getBinding return this object; the setTag(null) before
        // it clears the tag on slot 0.
        this.setRootTag(view);
        // Leaves a single pending pass after construction.
        this.invalidateAll();
    }


    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids and slots for 1 to 15 are the same as in ItemCommentBindingImpl, which maps four
        // more ids to slots 16 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363309, 1);
        sViewsWithIds.put(2131363213, 2);
        sViewsWithIds.put(2131363209, 3);
        sViewsWithIds.put(2131363268, 4);
        sViewsWithIds.put(2131363310, 5);
        sViewsWithIds.put(2131362512, 6);
        sViewsWithIds.put(2131363284, 7);
        sViewsWithIds.put(2131362517, 8);
        sViewsWithIds.put(2131362503, 9);
        sViewsWithIds.put(2131363205, 10);
        sViewsWithIds.put(2131363200, 11);
        sViewsWithIds.put(2131362506, 12);
        sViewsWithIds.put(2131361935, 13);
        sViewsWithIds.put(2131362475, 14);
        sViewsWithIds.put(2131363239, 15);
    }

    /**
     * Forwards the views unchanged, in ItemReplyBinding's parameter order.
     */
    public ItemReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imgLike, @NonNull ImageView imgSticker, @NonNull ImageView imgUser, @NonNull ImageView imgVerified, @NonNull NostraTextView txtActionHidden, @NonNull NostraTextView txtActionPrimary, @NonNull NostraTextView txtActionSecondary, @NonNull NostraTextView txtComment, @NonNull NostraTextView txtLike, @NonNull NostraTextView txtTime, @NonNull NostraTextView txtUserName, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout mainContainer) {
        super(bindingComponent, root, imgLike, imgSticker, imgUser, imgVerified, txtActionHidden, txtActionPrimary, txtActionSecondary, txtComment, txtLike, txtTime, txtUserName, linearLayout, mainContainer);
    }
    // Marks the binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that reaches executeBindings.
        requestRebind();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that every write in these three methods takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to bind.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is set; resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Reports success for any id without keeping the value.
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
