/*
 * View binding for a shared quick-play 3D object card: a ConstraintLayout root with a button, two
 * images and text views. bind runs six nested lookups, setting i to each id before using it. Only
 * when every lookup succeeds does it cast the root and build the binding; otherwise it throws
 * naming the first missing id.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ShareQuickplay3dObjectBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final Button button;
    public final ImageView imageViewQuickPLayAsset;
    public final ImageView imageViewUserAvatar;
    public final NostraTextView textView1;
    public final NostraTextView textView2;

    public ShareQuickplay3dObjectBinding(ConstraintLayout rootLayout, Button button, ImageView imageViewQuickPLayAsset, ImageView imageViewUserAvatar, NostraTextView textView1, NostraTextView textView2) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageViewQuickPLayAsset = imageViewQuickPLayAsset;
        this.imageViewUserAvatar = imageViewUserAvatar;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * No cast happens before the lookups, so a missing child is reported even when the root has
     * the wrong type.
     */
    public static ShareQuickplay3dObjectBinding bind(View view) {
        // i holds the id reported when a required view is missing
        int i = 2131361992;
        // The result is cast to Button, so a view of another type under this id throws
        // ClassCastException instead of the missing-view message.
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = 2131362426;
            ImageView imageViewQuickPLayAsset = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageViewQuickPLayAsset != null) {
                i = 2131362438;
                ImageView imageViewUserAvatar = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageViewUserAvatar != null) {
                    i = 2131363026;
                    NostraTextView textView1 = (NostraTextView) ViewBindings.findChildViewById(view, i);
                    if (textView1 != null) {
                        i = 2131363031;
                        NostraTextView textView2 = (NostraTextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = 2131363033;
                            NostraTextView textView3 = (NostraTextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                // The root is cast only here, after all six lookups have passed,
                                // so a root that is not a ConstraintLayout throws
                                // ClassCastException at this point.
                                return new ShareQuickplay3dObjectBinding((ConstraintLayout) view, button, imageViewQuickPLayAsset, imageViewUserAvatar, textView1, textView3);
                            }
                        }
                    }
                }
            }
        }
        // i holds the failing lookup's id; for example, with the avatar missing it holds the third
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
