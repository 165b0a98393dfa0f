/*
 * Builds a PostLinkPreviewBinding from an inflated preview tree. The public constructor maps the
 * tree into 4 slots with mapBindings. The private constructor casts slot 1 to the ImageView, slot
 * 0 to the ConstraintLayout, and slots 3 and 2 to the title and description text views, then tags
 * the root and invalidates. mDirtyFlags, guarded by the instance lock, is the only state changed
 * afterwards: invalidateAll sets it, executeBindings clears it, and no step writes a view.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class PostLinkPreviewBindingImpl extends PostLinkPreviewBinding {
    /**
     * Keyed by R ids: titleText to 3 and descriptionText to 2, the same slots the private
     * constructor reads for those text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.cyvira.community.R.id.titleText, 3);
        sViewsWithIds.put(com.cyvira.community.R.id.descriptionText, 2);
    }

    public PostLinkPreviewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 slots: 0 for the root ConstraintLayout and 1 to 3 from viewIdToIndex. A mapped view
        // absent from the tree leaves its slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, PostLinkPreviewBindingImpl.viewIdToIndex));
    }

    private PostLinkPreviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slot 1 as previewImage, slot 0 as previewContainer, slot 3 as titleText and slot
        // 2 as descriptionText. Slots 2 and 3 share the NostraTextView type, so swapping them
        // would put title and description in each other's fields without any error.
        this(bindingComponent, view, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (NostraTextView) bindings[3], (NostraTextView) bindings[2]);
        // All bits until invalidateAll sets 1 three lines later.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view under an integer tag key. It is separate from the
        // plain tag cleared on slot 0 just before.
        view.setTag(2131362133, this);
        // Runs after every field and tag is set, so the requested rebind sees a complete binding.
        this.invalidateAll();
    }


    /**
     * Read by mapBindings to place views. Values must stay within 1 to 3, below the slot count of
     * 4.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362492, 1);
        viewIdToIndex.put(2131363240, 2);
        viewIdToIndex.put(2131363211, 3);
    }

    /**
     * 1 after construction or invalidateAll, 0 after executeBindings. It is written outside the
     * lock only in the private constructor.
     */
    public long mDirtyFlags;

    /**
     * Forwards the four views and component to PostLinkPreviewBinding in the same order; the
     * private constructor supplies them from the slots.
     */
    public PostLinkPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView previewImage, ConstraintLayout previewContainer,
            NostraTextView titleText, NostraTextView descriptionText) {
        super(bindingComponent, root, previewImage, previewContainer, titleText, descriptionText);
    }

    /**
     * Clears the flag; no view property is written.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }

    /**
     * True while the flag is nonzero. For example, it is true right after construction and false
     * once executeBindings has run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    /**
     * Writes 1 under the lock, then asks for a rebind after the lock is released.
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
