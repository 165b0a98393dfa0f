package com.cyvira.community.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding for a link preview: a container, an image, a title and a description. It tracks no
 * observable fields.
 */
public abstract class PostLinkPreviewBinding extends ViewDataBinding {

    public final ConstraintLayout previewContainer;

    public final ImageView previewImage;

    public final NostraTextView titleText;

    public final NostraTextView descriptionText;

    /**
     * The image comes before the container here, while the fields declare the container first.
     * Callers must follow the parameter order.
     */
    public PostLinkPreviewBinding(DataBindingComponent component, View root,
                                      ImageView previewImage, ConstraintLayout previewContainer,
                                      NostraTextView titleText, NostraTextView descriptionText) {
        // Zero observable fields, so ViewDataBinding registers no property listeners.
        super(component, root, 0);
        this.previewImage = previewImage;
        this.previewContainer = previewContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
