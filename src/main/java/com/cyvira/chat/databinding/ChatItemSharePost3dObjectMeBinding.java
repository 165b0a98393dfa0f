/*
 * Abstract data-binding base for the chat_item_share_post_3d_object_me row. It holds a nested
 * SharePostMediaBinding plus a sender image and a message text view, and bind returns the concrete
 * ChatItemSharePost3dObjectMeBindingImpl. The nested binding is built from the included view
 * before the other two lookups run, so anything SharePostMediaBinding.bind throws propagates ahead
 * of the checks on the sender image and message text.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class ChatItemSharePost3dObjectMeBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public final SharePostMediaBinding mediaBinding;

  public final ImageView imgSenderDp;

  public final NostraTextView messageText;

  /**
   * Passing 0 to ViewDataBinding declares that there are no observable fields.
   */
  public ChatItemSharePost3dObjectMeBinding(DataBindingComponent component, View view,
      SharePostMediaBinding mediaBinding, ImageView imgSenderDp, NostraTextView messageText) {
    super(component, view, 0);
    this.mediaBinding = mediaBinding;
    this.imgSenderDp = imgSenderDp;
    this.messageText = messageText;
  }

  /**
   * Inflates chat_item_share_post_3d_object_me.xml and finds its views by id (media_binding is the included shared-post
   * layout); a missing view throws a NullPointerException naming its id.
   */
  public static ChatItemSharePost3dObjectMeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.chat.R.layout.chat_item_share_post_3d_object_me, parent, false);
    // Attaching happens before bind, so parent must be non-null when attachToParent is true, and
    // the root stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static ChatItemSharePost3dObjectMeBinding bind(View root) {
    View media = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.media_binding);
    if (media == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.media_binding)));
    }
    // The view found under media_binding is handed to SharePostMediaBinding.bind, which builds the
    // nested binding from it.
    SharePostMediaBinding mediaBinding = SharePostMediaBinding.bind(media);
    ImageView imgSenderDp = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.img_sender_dp);
    if (imgSenderDp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.img_sender_dp)));
    }
    NostraTextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.message_text);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.message_text)));
    }
    // bind always passes a null component.
    return new ChatItemSharePost3dObjectMeBindingImpl(null, root, mediaBinding, imgSenderDp, messageText);
  }
}
