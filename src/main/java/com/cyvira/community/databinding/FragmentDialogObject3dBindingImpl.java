/*
 * Concrete binding for a layout holding a close button, a dismiss image, a progress bar and a
 * WebView. The public two-argument constructor runs mapBindings over a six-slot array. The private
 * one casts four slots into the full-argument constructor, then clears the root's tag, attaches
 * the binding to the root and invalidates it. With no variables or observed fields, the dirty flag
 * is the only state: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings resets it.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

public class FragmentDialogObject3dBindingImpl extends FragmentDialogObject3dBinding  {

    public FragmentDialogObject3dBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root LinearLayout in slot 0 and five ids in slots 1 to 5, with no include
        // table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, FragmentDialogObject3dBindingImpl.sViewsWithIds));
    }

    private FragmentDialogObject3dBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 5 becomes the close Button, slot 4 the dismiss ImageView, slot 3 the progress bar
        // and slot 2 the WebView.
        this(bindingComponent, view, (Button) bindings[5], (ImageView) bindings[4], (ContentLoadingProgressBar) bindings[3], (WebView) bindings[2]);
        // Set once the chained constructor has returned; invalidateAll below turns -1 into 0x1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so the library can look it up later.
        this.setRootTag(view);
        this.invalidateAll();
    }


    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Worked mapping: id 2131363320 goes to slot 2 and becomes the WebView, and 2131362005
        // goes to slot 5 and becomes the close Button.
        sViewsWithIds.put(2131362295, 1);
        sViewsWithIds.put(2131363320, 2);
        sViewsWithIds.put(2131362813, 3);
        sViewsWithIds.put(2131362466, 4);
        sViewsWithIds.put(2131362005, 5);
    }

    /**
     * No initializer: the full-argument constructor on its own leaves this at 0, so such an
     * instance reports nothing pending.
     */
    public long mDirtyFlags;
    /**
     * Stores the views through the base class only; it does not call mapBindings, set tags or
     * invalidate.
     */
    public FragmentDialogObject3dBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            Button closeButton, ImageView imageView, ContentLoadingProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, closeButton, imageView, progressBar, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 suffices because the base class declares zero local fields; the code only
                // tests nonzero versus zero.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released; the library decides when
        // executeBindings then runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings, since the constructor's
            // invalidateAll leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to any view; resetting the flag completes the pass.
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
