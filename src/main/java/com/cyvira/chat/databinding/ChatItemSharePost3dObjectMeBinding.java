package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Data binding for a shared-post message item. It holds a nested media binding plus the avatar and
 * message views.
 */
public abstract class ChatItemSharePost3dObjectMeBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public final SharePostMediaBinding mediaBinding;

  public final ImageView avatarImage;

  public final NostraTextView messageText;

  public ChatItemSharePost3dObjectMeBinding(DataBindingComponent component, View view,
      SharePostMediaBinding mediaBinding, ImageView avatarImage, NostraTextView messageText) {
    // A field count of 0 means no observable fields are tracked.
    super(component, view, 0);
    this.mediaBinding = mediaBinding;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
  }
}
