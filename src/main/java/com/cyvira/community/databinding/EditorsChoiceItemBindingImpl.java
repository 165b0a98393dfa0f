/*
 * Concrete binding for EditorsChoiceItemBinding. mapBindings gathers the root and six views with
 * ids into a seven-slot array. The private constructor casts four of them into the full-argument
 * constructor, then clears the root's tag, records the binding on the root and invalidates it.
 * After that, the methods share one dirty flag under the instance lock: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings tests it, and executeBindings clears it, since the layout
 * has no variables to bind.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class EditorsChoiceItemBindingImpl extends EditorsChoiceItemBinding  {

    public EditorsChoiceItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root in slot 0 and the six ids of sViewsWithIds in slots 1 to 6. The
        // null means there are no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, EditorsChoiceItemBindingImpl.sViewsWithIds));
    }

    private EditorsChoiceItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes the image, slot 6 the title, slot 4 the subtitle and slot 3 the author
        // text.
        this(bindingComponent, view, (ImageView) bindings[1], (NostraTextView) bindings[6], (NostraTextView) bindings[4], (NostraTextView) bindings[3]);
        // Assigned after the chained constructor, since fields can't be set before this(...)
        // returns; invalidateAll then replaces -1 with 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, so the library can retrieve it from that view
        // later.
        this.setRootTag(view);
        this.invalidateAll();
    }


    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: a view with id 2131362507 lands in slot 1 and is cast to ImageView, and one
        // with id 2131363198 lands in slot 6 and becomes the title.
        sViewsWithIds.put(2131362507, 1);
        sViewsWithIds.put(2131363225, 2);
        sViewsWithIds.put(2131363279, 3);
        sViewsWithIds.put(2131363262, 4);
        sViewsWithIds.put(2131362503, 5);
        sViewsWithIds.put(2131363198, 6);
    }

    /**
     * The full-argument constructor alone leaves this at 0, so an instance built that way reports
     * no pending bindings until invalidateAll runs.
     */
    public long mDirtyFlags;
    /**
     * Stores the four views through the base class without mapping, tagging or invalidating.
     */
    public EditorsChoiceItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            ImageView coverImage, NostraTextView titleText, NostraTextView subtitleText,
            NostraTextView authorText) {
        super(bindingComponent, root, coverImage, titleText, subtitleText, authorText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 matches the base class's zero local fields: with nothing observed, one bit
                // records that a full rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no variables or observables feed any
            // view.
            mDirtyFlags = 0;
        }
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
