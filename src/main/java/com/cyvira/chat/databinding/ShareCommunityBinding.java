/*
 * View binding for a shared-community card: a ConstraintLayout root holding a button, a banner
 * image and two text views. bind finds the four children in nested order, each check inside the
 * previous one. It returns a binding with all five views or throws naming the first id that was
 * not found.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ShareCommunityBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final Button button;
    public final ImageView imageViewCommunityBanner;
    public final NostraTextView textView1;
    public final NostraTextView textView2;

    public ShareCommunityBinding(ConstraintLayout rootLayout, Button button, ImageView imageViewCommunityBanner, NostraTextView textView1, NostraTextView textView2) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageViewCommunityBanner = imageViewCommunityBanner;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ShareCommunityBinding bind(View view) {
        // i holds the id reported when a required view is missing
        int i = 2131361986;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            // The cast comes after the button lookup, so a root of the wrong type still reports a
            // missing button, but throws ClassCastException once the button is found.
            ConstraintLayout layout = (ConstraintLayout) view;
            i = 2131362389;
            ImageView imageViewCommunityBanner = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageViewCommunityBanner != null) {
                i = 2131363037;
                NostraTextView textView1 = (NostraTextView) ViewBindings.findChildViewById(view, i);
                if (textView1 != null) {
                    i = 2131363069;
                    NostraTextView textView2 = (NostraTextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // Reached only when all four lookups returned non-null views.
                        return new ShareCommunityBinding(layout, button, imageViewCommunityBanner, textView1, textView2);
                    }
                }
            }
        }
        // i names the lookup that failed; for example, with textView1 missing it holds the third
        // id, set just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
