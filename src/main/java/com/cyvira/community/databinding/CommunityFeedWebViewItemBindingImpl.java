/*
 * Concrete binding for the web-view post item, built in two steps. The public two-argument
 * constructor calls mapBindings to collect the views and included bindings into an eight-slot
 * array. The private constructor then casts each slot into the full-argument constructor, which
 * stores them in the base class. Next it makes itself the container of the three include bindings,
 * tags the root and invalidates everything, so the first rebind also covers the header, text and
 * footer. From then on the methods share one dirty flag guarded by the instance lock, and each of
 * them also passes through to the three includes.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommunityFeedWebViewItemBindingImpl extends CommunityFeedWebViewItemBinding  {

    public CommunityFeedWebViewItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root in slot 0, the includes in slots 1 to 3, and the views with ids in
        // slots 4 to 7. The static tables are ready here because class initialization completes
        // before any constructor runs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, CommunityFeedWebViewItemBindingImpl.sIncludes, CommunityFeedWebViewItemBindingImpl.sViewsWithIds));
    }

    private CommunityFeedWebViewItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order. Slot 4 is the FrameLayout container, slot 0 is
        // the root that doubles as contentLayout, slots 3, 1 and 2 are the footer, header and text
        // bindings, slot 6 is the progress bar, slot 7 the image and slot 5 the WebView.
        this(bindingComponent, view, (FrameLayout) bindings[4], (ConstraintLayout) bindings[0], (PostFooterBinding) bindings[3], (PostHeaderBinding) bindings[1], (PostTextBinding) bindings[2], (ContentLoadingProgressBar) bindings[6], (ImageView) bindings[7], (WebView) bindings[5]);
        // Assigned after the chained constructor returns, since a field can't be set before
        // this(...) runs; invalidateAll below replaces -1 with 0x8.
        this.mDirtyFlags = -1L;
        // Makes this binding the container of each include, so the include's rebind requests go
        // through this binding.
        setContainedBinding((ViewDataBinding) bindings[3]);
        setContainedBinding((ViewDataBinding) bindings[1]);
        setContainedBinding((ViewDataBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The includes sit inside slot 0: post_header goes to slot 1, post_text to slot 2 and
        // post_footer to slot 3, each paired with its layout id by position.
        sIncludes.setIncludes(0,
            new String[] {"post_header", "post_text", "post_footer"},
            new int[] {1, 2, 3},
            new int[] {2131558773,
                2131558775,
                2131558772});
        sViewsWithIds = new SparseIntArray();
        // Worked example: a view with id 2131362295 is placed in slot 4 and cast to FrameLayout,
        // and 2131363320 goes to slot 5 as the WebView.
        sViewsWithIds.put(2131362295, 4);
        sViewsWithIds.put(2131363320, 5);
        sViewsWithIds.put(2131362813, 6);
        sViewsWithIds.put(2131362837, 7);
    }

    /**
     * No initializer, and only the private constructor sets it to -1. An object created through
     * the full-argument constructor alone keeps 0 and never calls invalidateAll, so
     * hasPendingBindings reports false from this flag.
     */
    public long mDirtyFlags;
    /**
     * Only stores the views through the base class; it doesn't map views or link the includes.
     * Callers using it directly must pass non-null include bindings for the methods below to work.
     */
    public CommunityFeedWebViewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            FrameLayout container, ConstraintLayout contentLayout, PostFooterBinding footerBinding,
            PostHeaderBinding headerBinding, PostTextBinding textBinding, ContentLoadingProgressBar progressBar,
            ImageView imageView, WebView webView) {
        super(bindingComponent, root, container, contentLayout, footerBinding, headerBinding, textBinding,
                progressBar, imageView, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is 1 << 3, one bit past the three local fields declared by the base class;
                // the methods here only check whether it is nonzero.
                mDirtyFlags = 0x8L;
        }
        // Each include gets its own invalidateAll so that its pending state is set too;
        // requestRebind then runs outside the lock.
        headerBinding.invalidateAll();
        textBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only when this flag is already 0, in header, text, footer
        // order, stopping at the first one that is pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (textBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Its own flag is cleared first, then each include is flushed through executeBindingsOn in
        // the same header, text, footer order.
        executeBindingsOn(headerBinding);
        executeBindingsOn(textBinding);
        executeBindingsOn(footerBinding);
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
