/*
 * Builds a TopPostItemBinding from an inflated item tree. mapBindings fills 12 slots. The private
 * constructor casts seven of them (slots 11, 2, 3, 1, 8, 4 and 5) into the widest constructor,
 * which forwards them unchanged to the superclass, and then the root is tagged and invalidated.
 * dirtyFlags, under the instance lock, is the only state changed afterwards: invalidateAll sets it
 * and executeBindings clears it without writing any view.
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

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class TopPostItemBindingImpl extends TopPostItemBinding {
    /**
     * Keyed by R ids. For example, titleText sits at slot 11 and avatarImage at slot 3, matching
     * the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.cyvira.community.R.id.titleText, 11);
        sViewsWithIds.put(com.cyvira.community.R.id.divider, 2);
        sViewsWithIds.put(com.cyvira.community.R.id.avatarImage, 3);
        sViewsWithIds.put(com.cyvira.community.R.id.authorText, 8);
        sViewsWithIds.put(com.cyvira.community.R.id.commentCountText, 5);
    }

    public TopPostItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 12 slots: the root ConstraintLayout at 0 and slots 1 to 11 placed by viewIdToIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, TopPostItemBindingImpl.viewIdToIndex));
    }

    private TopPostItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 11 becomes titleText, 2 divider, 3 avatarImage, 1 thumbnailImage, 8 authorText, 4
        // timestampText and 5 commentCountText. The divider cast accepts any View, and slots 8, 4
        // and 5 share a type, so mixing those up raises no error.
        this(bindingComponent, view, (NostraTextView) bindings[11], (View) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (NostraTextView) bindings[8], (NostraTextView) bindings[4], (NostraTextView) bindings[5]);
        // -1L until invalidateAll, three lines down, sets it to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view through setRootTag, after the slot-0 plain tag is
        // cleared.
        this.setRootTag(view);
        // Called once every field and the root tag are set, so the requested rebind sees a
        // complete binding.
        this.invalidateAll();
    }


    /**
     * Eleven ids mapped to slots 1 to 11. Values must stay below 12, the slot count, and a
     * duplicate key would keep only its later slot.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362489, 1);
        viewIdToIndex.put(2131362344, 2);
        viewIdToIndex.put(2131362461, 3);
        viewIdToIndex.put(2131363206, 4);
        viewIdToIndex.put(2131363259, 5);
        viewIdToIndex.put(2131362593, 6);
        viewIdToIndex.put(2131362592, 7);
        viewIdToIndex.put(2131362591, 8);
        viewIdToIndex.put(2131362080, 9);
        viewIdToIndex.put(2131362077, 10);
        viewIdToIndex.put(2131362076, 11);
    }

    /**
     * 1 after construction or invalidateAll, 0 after executeBindings. The private constructor is
     * the only writer outside the lock.
     */
    public long dirtyFlags;

    /**
     * Forwards the seven views unchanged, in this order, to TopPostItemBinding, which stores
     * avatarImage and thumbnailImage under other field names.
     */
    public TopPostItemBindingImpl(DataBindingComponent bindingComponent, View root,
            NostraTextView titleText, View divider,
            ImageView avatarImage, ImageView thumbnailImage,
            NostraTextView authorText, NostraTextView timestampText,
            NostraTextView commentCountText) {
        super(bindingComponent, root, titleText, divider, avatarImage, thumbnailImage,
              authorText, timestampText, commentCountText);
    }

    /**
     * Resets the flag under the lock and sets no view property.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * For example, it returns true after construction (flag 1) and false after executeBindings
     * (flag 0).
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Writes 1 inside the lock, then schedules the rebind with the lock released, so the monitor
     * covers only the flag.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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
