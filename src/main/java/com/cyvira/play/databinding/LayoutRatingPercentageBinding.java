/*
 * Binds a LinearLayout root holding a progress indicator and a text view, both found by resource
 * id. Only bind is provided, so the view must already be inflated before this class is used.
 */
package com.cyvira.play.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class LayoutRatingPercentageBinding implements ViewBinding {
    public final LinearProgressIndicator progressIndicator;
    public final LinearLayout rootView;
    public final NostraTextView textView;

    public LayoutRatingPercentageBinding(LinearLayout linearLayout, LinearProgressIndicator linearProgressIndicator, NostraTextView nostraTextView) {
        this.rootView = linearLayout;
        this.progressIndicator = linearProgressIndicator;
        this.textView = nostraTextView;
    }

    public static LayoutRatingPercentageBinding bind(View view) {
        // i holds the id currently being looked up, first the indicator's and then the text
        // view's, so the exception names whichever lookup failed.
        int i = 2131362821;
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, 2131362821);
        if (linearProgressIndicator != null) {
            i = 2131363179;
            NostraTextView nostraTextView = (NostraTextView) ViewBindings.findChildViewById(view, 2131363179);
            // Both children must be present; either one missing skips the return and reaches the
            // throw below.
            if (nostraTextView != null) {
                return new LayoutRatingPercentageBinding((LinearLayout) view, linearProgressIndicator, nostraTextView);
            }
        }
        // getResourceName turns the numeric id into its package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
