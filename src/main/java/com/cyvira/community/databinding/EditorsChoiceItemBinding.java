package com.cyvira.community.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Base for the editor's-choice item holding four view references.
 */
public abstract class EditorsChoiceItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final NostraTextView subtitleText;

    @NonNull
    public final NostraTextView titleText;

    @NonNull
    public final NostraTextView authorText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order (title before subtitle) differs from the field order, so callers must
     * pass views by position.
     */
    public EditorsChoiceItemBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, ImageView coverImage,
            NostraTextView titleText, NostraTextView subtitleText, NostraTextView authorText) {
        // No observable local fields.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
    }
}
