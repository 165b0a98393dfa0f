/*
 * Binds the fullscreen_chat_media_text layout, whose LinearLayout root holds two NostraTextViews.
 * bind finds the two text views by id and wraps them with the root in
 * FullscreenChatMediaTextBindingImpl. FullscreenChatMediaDataBinding.bind calls it for its
 * included layout.
 */
package com.cyvira.chat.databinding;

public abstract class FullscreenChatMediaTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout msgTextContainer;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView messageText;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView readMore;

  public FullscreenChatMediaTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.LinearLayout msgTextContainer
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView messageText
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView readMore
  ) {
    // The 0 means no observable local fields are tracked for this binding.
    super(_bindingComponent, _root, 0);
    this.msgTextContainer = msgTextContainer;
    this.messageText = messageText;
    this.readMore = readMore;
  }

  /**
   * Binds an included fullscreen_chat_media_text layout (root id msg_text_container) by its ids.
   */
  public static FullscreenChatMediaTextBinding bind(android.view.View root) {
    // The search starts at root, so both text views must sit inside the included layout.
    com.cyvira.common.presentation.ui.widgets.NostraTextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.message_text);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.message_text)));
    }
    com.cyvira.common.presentation.ui.widgets.NostraTextView readMore = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.read_more);
    if (readMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.read_more)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException; it is stored as
    // msgTextContainer.
    return new FullscreenChatMediaTextBindingImpl(null, root, (android.widget.LinearLayout) root, messageText, readMore);
  }
}
