package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * This is the abstract base that holds the view references. The generated implementation subclass
 * supplies the dirty-flag handling.
 */
public abstract class ItemSuggestFriendsBinding extends ViewDataBinding {

    /**
     * Zero observable bindings, which matches the 0 passed to the superclass constructor.
     */
    public static final int sNumBindings = 0;

    public final Button button;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final NostraTextView textView1;
    public final NostraTextView textView2;

    public ItemSuggestFriendsBinding(DataBindingComponent bindings, View root, Button button, ConstraintLayout rootLayout,
                                     ProgressBar progressBar, ImageView imageView1, ImageView imageView2, NostraTextView textView1, NostraTextView textView2) {
        // The final argument 0 is the count of local field bindings and must stay equal to
        // sNumBindings.
        super(bindings, root, 0);
        this.button = button;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
}
