/*
 * Supplies the concrete binding for a post row with an image, a Button, a title text and three
 * included post sections. The public constructor has mapBindings fill ten slots from viewIds and
 * sIncludes. The private constructor passes the typed slots to the base, registers the includes as
 * children, tags the root and invalidates. invalidateAll, executeBindings and hasPendingBindings
 * each act on this binding's flag and then on header, text and footer in that order.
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
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class CommunityFeedSurfaceArtImageItemBindingImpl extends CommunityFeedSurfaceArtImageItemBinding {
    /**
     * Under slot 0, post_footer is placed in slot 3, post_header in slot 1 and post_text in slot
     * 2, each paired by position with a layout integer; the private constructor casts those slots
     * to the matching binding types.
     */
    public static final IncludedLayouts sIncludes;
    static {
        (sIncludes = new IncludedLayouts(10)).setIncludes(0, new String[] { "post_footer","post_header","post_text" }, new int[] { 3,1,2 }, new int[] { 2131558772,2131558773,2131558775 });
    }
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.cyvira.community.R.id.container, 5);
    }

    public CommunityFeedSurfaceArtImageItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // viewIds is assigned by a static block further down, which runs at class initialization,
        // so it is complete here. All slot numbers in sIncludes and viewIds must stay below 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, CommunityFeedSurfaceArtImageItemBindingImpl.sIncludes, CommunityFeedSurfaceArtImageItemBindingImpl.viewIds));
    }

    private CommunityFeedSurfaceArtImageItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // By type: slot 5 is the container ConstraintLayout, slot 8 the Button, slot 0 (the root)
        // the second ConstraintLayout, slot 4 the first ImageView, slot 9 the second ImageView and
        // slot 7 the NostraTextView. Slots 3, 1 and 2 are the footer, header and text includes.
        this(bindingComponent, view, (ConstraintLayout) bindings[5], (Button) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (PostFooterBinding) bindings[3], (PostHeaderBinding) bindings[1], (PostTextBinding) bindings[2], (ImageView) bindings[9], (NostraTextView) bindings[7]);
        // Replaced with 8 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        // Registers each include as a child, so its rebind requests are forwarded to this binding
        // instead of being scheduled on their own.
        setContainedBinding((ViewDataBinding) bindings[3]);
        setContainedBinding((ViewDataBinding) bindings[1]);
        setContainedBinding((ViewDataBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from the view.
        this.setRootTag(view);
        // Sets the flag, invalidates the three includes and schedules the first pass.
        this.invalidateAll();
    }


    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        includes =
                new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"post_header", "post_text", "post_footer"},
                new int[]{1, 2, 3}, new int[]{2131558773, 2131558775, 2131558772});
        viewIds = new SparseIntArray();
        // Keys are view ids and values are slots 4 to 9; slots 1 to 3 belong to the includes and
        // slot 0 to the root.
        viewIds.put(2131362492, 4);
        viewIds.put(2131361895, 5);
        viewIds.put(2131362542, 6);
        viewIds.put(2131363185, 7);
        viewIds.put(2131362005, 8);
        viewIds.put(2131362837, 9);
    }

    /**
     * Pending bitmask for this binding alone; each include tracks its own.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedSurfaceArtImageItemBindingImpl.this) {
            // Cleared before the includes run, so an invalidateAll made while they execute marks
            // this binding dirty again.
            dirtyFlags = 0;
        }

        // Include passes always run header, then text, then footer.
        executeBindingsOn(postHeader);
        executeBindingsOn(postText);
        executeBindingsOn(postFooterView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedSurfaceArtImageItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0, and each include is then checked in
        // order until the first true. Example: a dirty postHeader alone makes this first check
        // return true.
        if (postHeader.hasPendingBindings()) {
            return true;
        }
        if (postText.hasPendingBindings()) {
            return true;
        }
        if (postFooterView.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all three includes are clean.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedSurfaceArtImageItemBindingImpl.this) {
            // Only zero versus nonzero is tested, so 8 marks the binding pending exactly as 1
            // does.
            dirtyFlags = 8;
        }

        // The includes are invalidated before the rebind is requested, so the scheduled pass finds
        // them dirty as well.
        postHeader.invalidateAll();
        postText.invalidateAll();
        postFooterView.invalidateAll();

        // Schedules the pass, or forwards it to a containing binding, instead of running it now.
        requestRebind();
    }

    public CommunityFeedSurfaceArtImageItemBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout container, Button butToReact,
            ConstraintLayout artImg, ImageView nameArtImg,
            PostFooterBinding postFooter1,
            PostHeaderBinding postHeader,
            PostTextBinding postText,
            ImageView potentialArtImg,
            NostraTextView nameArtTxt) {
        // Positional pass-through, so match slots by parameter type: butToReact receives the
        // Button, artImg the root ConstraintLayout, and nameArtImg and potentialArtImg the two
        // ImageViews.
        super(bindingComponent, root, container, butToReact, artImg, nameArtImg, postFooter1, postHeader, postText,
                potentialArtImg, nameArtTxt);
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
