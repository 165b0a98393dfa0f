/*
 * Builds a PostHeaderBinding from an inflated header tree. mapBindings fills 9 slots. The private
 * constructor casts seven of them (a Button, an ImageButton, two ImageViews and three
 * NostraTextViews) into the widest constructor, which forwards them to the superclass, and then
 * the root is tagged and invalidated. The instance lock guards mDirtyFlags, which invalidateAll
 * sets and executeBindings clears, and no binding step writes to a view.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class PostHeaderBindingImpl extends PostHeaderBinding {
    /**
     * Keyed by R ids. For example, the view with R.id.btnFollow sits at slot 7, which the private
     * constructor passes as the parameter moreIcon, and imgCreatorImage sits at slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.cyvira.community.R.id.btnFollow, 7);
        sViewsWithIds.put(com.cyvira.community.R.id.imgBtnMoreOptions, 8);
        sViewsWithIds.put(com.cyvira.community.R.id.imgCreatorImage, 1);
        sViewsWithIds.put(com.cyvira.community.R.id.imgVerified, 3);
        sViewsWithIds.put(com.cyvira.community.R.id.txtCreatorName, 6);
    }

    /**
     * 9 slots: 0 for the root ConstraintLayout and 1 to 8 from viewIdToIndex.
     */
    public PostHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, PostHeaderBindingImpl.viewIdToIndex));
    }

    private PostHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slots in parameter order: 7, 8, 1, 3, 6, 2, 4. The Button and ImageButton casts
        // fail fast on a wrong slot, but the three NostraTextView slots (6, 2, 4) or the two
        // ImageView slots (1, 3) could be swapped without any error.
        this(bindingComponent, view, (Button) bindings[7], (ImageButton) bindings[8], (ImageView) bindings[1], (ImageView) bindings[3], (NostraTextView) bindings[6], (NostraTextView) bindings[2], (NostraTextView) bindings[4]);
        // -1L only until invalidateAll, three lines down, sets it to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view via setRootTag, after the plain tag on slot 0 has
        // been cleared.
        this.setRootTag(view);
        // Last step of construction, so the rebind it schedules sees every field assigned.
        this.invalidateAll();
    }


    /**
     * Eight ids mapped to slots 1 to 8. Values must stay below the 9 passed to mapBindings, and a
     * duplicate key would keep only its later slot.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362461, 1);
        viewIdToIndex.put(2131363206, 2);
        viewIdToIndex.put(2131362517, 3);
        viewIdToIndex.put(2131363277, 4);
        viewIdToIndex.put(2131362503, 5);
        viewIdToIndex.put(2131363205, 6);
        viewIdToIndex.put(2131362009, 7);
        viewIdToIndex.put(2131362453, 8);
    }

    /**
     * Pending-rebind flag: 1 after construction or invalidateAll, 0 after executeBindings.
     */
    public long mDirtyFlags;

    /**
     * moreIcon receives the view at slot 7 (R.id.btnFollow in sViewsWithIds) and bookmarkIcon the
     * one at slot 8 (imgBtnMoreOptions). All seven views go unchanged to PostHeaderBinding in this
     * order.
     */
    public PostHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Button moreIcon,
            ImageButton bookmarkIcon,
            ImageView followNowIcon,
            ImageView moreIcon2,
            NostraTextView bookmarkIcon2,
            NostraTextView followButton,
            NostraTextView postSubTitle) {
        super(bindingComponent, root, moreIcon, bookmarkIcon, followNowIcon, moreIcon2,
              bookmarkIcon2, followButton, postSubTitle);
    }

    /**
     * Resets the flag to 0 under the lock and leaves every view as it is.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }

    /**
     * True while the flag is nonzero; the lock makes the 64-bit read consistent with writes on
     * other threads.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    /**
     * Writes 1 inside the lock and schedules the rebind after releasing it.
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
