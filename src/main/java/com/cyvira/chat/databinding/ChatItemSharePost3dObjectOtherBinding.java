package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Data binding for another user's shared-post item. Compared with the "Me" variant, it adds a name
 * text field.
 */
public abstract class ChatItemSharePost3dObjectOtherBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public final SharePostMediaBinding mediaBinding;

  public final ImageView avatarImage;

  public final NostraTextView nameText;

  public final NostraTextView messageText;

  public ChatItemSharePost3dObjectOtherBinding(DataBindingComponent component, View view,
      SharePostMediaBinding mediaBinding, ImageView avatarImage, NostraTextView nameText,
      NostraTextView messageText) {
    // A field count of 0 means no observable fields are tracked.
    super(component, view, 0);
    this.mediaBinding = mediaBinding;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.messageText = messageText;
  }
}
