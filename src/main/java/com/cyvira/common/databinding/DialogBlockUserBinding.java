/*
 * Gives typed access to the title, two buttons and progress container of the dialog_block_user
 * layout. Callers get an instance from inflate, which creates the views, or from bind, which wraps
 * views that already exist. Every lookup happens once inside bind, and getRoot returns the top
 * view to show.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cyvira.common.R;

/**
 * View binding for layout dialog_block_user.
 */
public final class DialogBlockUserBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvBlockTitle;

    /**
     * Typed only as View, so callers can set click listeners and visibility here but need a cast
     * for anything specific to a button class.
     */
    @NonNull
    public final View btnBlock;

    @NonNull
    public final View btnCancel;

    /**
     * Found like the buttons, by ID under the root; its visibility is left entirely to the caller.
     */
    @NonNull
    public final View progressContainer;

    private DialogBlockUserBinding(@NonNull View rootView, @NonNull TextView tvBlockTitle, @NonNull View btnBlock, @NonNull View btnCancel, @NonNull View progressContainer) {
        this.rootView = rootView;
        this.tvBlockTitle = tvBlockTitle;
        this.btnBlock = btnBlock;
        this.btnCancel = btnCancel;
        this.progressContainer = progressContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here even when a parent is given; the parent only supplies
        // layout params, and the view is added by hand below when attachToParent is set.
        View root = inflater.inflate(R.layout.dialog_block_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first ID it cannot find, checking tvBlockTitle, then
     * btnBlock, btnCancel and progressContainer in that order.
     */
    @NonNull
    public static DialogBlockUserBinding bind(@NonNull View rootView) {
        TextView tvBlockTitle = rootView.findViewById(R.id.tvBlockTitle);
        if (tvBlockTitle == null) {
            throw new NullPointerException("Missing required view with ID: tvBlockTitle in dialog_block_user");
        }
        View btnBlock = rootView.findViewById(R.id.btnBlock);
        if (btnBlock == null) {
            throw new NullPointerException("Missing required view with ID: btnBlock in dialog_block_user");
        }
        View btnCancel = rootView.findViewById(R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: btnCancel in dialog_block_user");
        }
        View progressContainer = rootView.findViewById(R.id.progressContainer);
        if (progressContainer == null) {
            throw new NullPointerException("Missing required view with ID: progressContainer in dialog_block_user");
        }
        return new DialogBlockUserBinding((View) rootView, tvBlockTitle, btnBlock, btnCancel, progressContainer);
    }
}
