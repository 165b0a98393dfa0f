package com.cyvira.chat.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with only a root view. getRoot always returns the ConstraintLayout given to the
 * constructor, and there are no child view fields.
 */
public final class ChatItemUnsupportedMeBinding implements ViewBinding {

    public final ConstraintLayout rootView;


    public ChatItemUnsupportedMeBinding(ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
