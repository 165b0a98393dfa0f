package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Art image item binding that forwards execution and invalidation to its three included bindings.
 */
public class CommunityFeedSurfaceArtImageItemBindingImpl extends CommunityFeedSurfaceArtImageItemBinding {

    /**
     * Ten slots: the root, three included layouts at 1 to 3, and six views at 4 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        includes =
                new ViewDataBinding.IncludedLayouts(10);
        // Included layouts sit under slot 0 in slots 1 to 3, listed as header, text and footer.
        includes.setIncludes(0, new String[]{"post_header", "post_text", "post_footer"},
                new int[]{1, 2, 3}, new int[]{2131558773, 2131558775, 2131558772});
        viewIds = new SparseIntArray();
        viewIds.put(2131362492, 4);
        viewIds.put(2131361895, 5);
        viewIds.put(2131362542, 6);
        viewIds.put(2131363185, 7);
        viewIds.put(2131362005, 8);
        viewIds.put(2131362837, 9);
    }

    /**
     * Starts at zero, so a rebind is pending only after invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedSurfaceArtImageItemBindingImpl.this) {
            dirtyFlags = 0;
        }

        // Included bindings run after the parent's flag is cleared, in header, text, footer order.
        executeBindingsOn(postHeader);
        executeBindingsOn(postText);
        executeBindingsOn(postFooterView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True if this binding or any of its included bindings still has work pending.
        synchronized (CommunityFeedSurfaceArtImageItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first included binding that is pending.
        if (postHeader.hasPendingBindings()) {
            return true;
        }
        if (postText.hasPendingBindings()) {
            return true;
        }
        if (postFooterView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedSurfaceArtImageItemBindingImpl.this) {
            // Any non-zero value counts as pending; only the zero test is ever applied.
            dirtyFlags = 8;
        }

        // The children are invalidated too, so a full refresh covers the whole post.
        postHeader.invalidateAll();
        postText.invalidateAll();
        postFooterView.invalidateAll();

        requestRebind();
    }

    /**
     * The parameter names differ from the base fields; position alone decides which field each one
     * fills.
     */
    public CommunityFeedSurfaceArtImageItemBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout container, Button butToReact,
            ConstraintLayout artImg, ImageView nameArtImg,
            PostFooterBinding postFooter1,
            PostHeaderBinding postHeader,
            PostTextBinding postText,
            ImageView potentialArtImg,
            NostraTextView nameArtTxt) {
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
