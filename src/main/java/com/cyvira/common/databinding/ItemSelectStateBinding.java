/*
 * View binding for a row with one NostraTextView inside a ConstraintLayout root. The
 * three-argument inflate builds the binding through the two-argument one, which always inflates
 * without attaching. It attaches the root to parent only after that, so the required child is
 * checked before anything is added to the parent.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ItemSelectStateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final NostraTextView textView;

    public ItemSelectStateBinding(ConstraintLayout rootView, NostraTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static ItemSelectStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inner inflate passes attachToRoot false, so the view it returns is the row itself
        // and not the parent.
        ItemSelectStateBinding binding = inflate(inflater, parent);
        // A null parent with attachToParent true is allowed; the row is just left unattached.
        if (attachToParent && parent != null) {
            parent.addView(binding.rootView);
        }
        return binding;
    }

    public static ItemSelectStateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(2131558675, parent, false);
        int viewId = 2131363091;
        // findChildViewById searches the children of the inflated root for the text view.
        NostraTextView textView = (NostraTextView) ViewBindings.findChildViewById(inflate, viewId);
        if (textView != null) {
            return new ItemSelectStateBinding((ConstraintLayout) inflate, textView);
        }
        // The message ends with the resource name of the missing id, taken from the inflated
        // view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }
}
