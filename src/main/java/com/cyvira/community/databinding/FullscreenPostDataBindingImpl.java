/*
 * Concrete binding for FullscreenPostDataBinding. The public constructor runs mapBindings over
 * twenty slots with one include table. The private constructor casts sixteen slots into the
 * full-argument constructor, makes itself the container of the included text binding, tags the
 * root view and invalidates everything. The dirty flag is shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings. Each of these also passes through to the
 * included text binding, so the item counts as pending while either part is.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class FullscreenPostDataBindingImpl extends FullscreenPostDataBinding  {

    public FullscreenPostDataBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Twenty slots: the root FrameLayout in slot 0, the body layout in slot 1, the included
        // text binding in slot 2, and seventeen ids in slots 3 to 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, FullscreenPostDataBindingImpl.sIncludes, FullscreenPostDataBindingImpl.sViewsWithIds));
    }

    private FullscreenPostDataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 8 becomes statusBarPadding, slot 1 the body layout, slot 3 the media layout, slot 0
        // (the root) mediaFrame and slot 2 the include; the remaining parameters are cast from
        // their slots the same way.
        this(bindingComponent, view, (ConstraintLayout) bindings[8], (LinearLayout) bindings[14], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[12], (LinearLayout) bindings[11], (FrameLayout) bindings[0], (PostTextBinding) bindings[2], (LinearLayout) bindings[17], (NostraTextView) bindings[16], (NostraTextView) bindings[13], (NostraTextView) bindings[19], (NostraTextView) bindings[6]);
        // Set after the chained constructor returns; invalidateAll at the end replaces -1 with
        // 0x2.
        this.mDirtyFlags = -1L;
        // Makes this binding the container of the included text binding, so that binding's rebind
        // requests go through here.
        setContainedBinding((ViewDataBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view as a keyed tag under the numeric key 2131362133;
        // reading that key back from the view returns this object.
        view.setTag(2131362133, this);
        this.invalidateAll();
    }


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include lives inside slot 1: post_text is placed in slot 2, with its layout id given
        // by its position in the third array.
        sIncludes.setIncludes(1,
            new String[] {"post_text"},
            new int[] {2},
            new int[] {2131558775});
        sViewsWithIds = new SparseIntArray();
        // Worked mapping: id 2131362355 goes to slot 3 and becomes mediaLayout, and 2131363273
        // goes to slot 19 and becomes countText.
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

    /**
     * Stays at its default of 0 until the mapping constructor sets it, so an instance built only
     * through the full-argument constructor reports nothing pending from this flag.
     */
    public long mDirtyFlags;
    /**
     * Forwards the views to the base class and does no mapping, linking, tagging or invalidation.
     */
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, one bit past the base class's single local field; the methods
                // here only check whether it is nonzero.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included text binding too makes a full refresh reach it, not just this
        // root.
        viewPostText.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this flag is 0; if the include is pending, the whole binding counts as
        // pending.
        if (viewPostText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the include is flushed; this binding has nothing of its
            // own to bind.
            mDirtyFlags = 0;
        }
        // executeBindingsOn flushes the included text binding's pending work through the library.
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
