/*
 * Exposes the views of fullscreen_chat_media_data: a ConstraintLayout root and header, two
 * ImageViews, a FrameLayout footer, a RecyclerView, a NostraTextView and a nested
 * FullscreenChatMediaTextBinding for the msg_text include. bind finds the six plain views by id,
 * binds the included layout through FullscreenChatMediaTextBinding.bind, and builds
 * FullscreenChatMediaDataBindingImpl. There is no inflate method, so callers must supply an
 * already inflated tree. The final fields are set only by the constructor.
 */
package com.cyvira.chat.databinding;

public abstract class FullscreenChatMediaDataBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final, and the static block gives it its only value, 0.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    public final android.widget.ImageView mediaImage;
    public final android.widget.ImageView imgUserImage;
    public final android.widget.FrameLayout footer;
    public final com.cyvira.chat.databinding.FullscreenChatMediaTextBinding msgText;
    public final androidx.recyclerview.widget.RecyclerView rvThumbnails;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

  public FullscreenChatMediaDataBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ,androidx.constraintlayout.widget.ConstraintLayout header
      ,android.widget.ImageView mediaImage
      ,android.widget.ImageView imgUserImage
      ,android.widget.FrameLayout footer
      ,com.cyvira.chat.databinding.FullscreenChatMediaTextBinding msgText
      ,androidx.recyclerview.widget.RecyclerView rvThumbnails
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView titleText
  ) {
    // Here the local field count is 1, unlike the 0 used by the other fragment and item bindings.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.header = header;
    this.mediaImage = mediaImage;
    this.imgUserImage = imgUserImage;
    this.footer = footer;
    this.msgText = msgText;
    this.rvThumbnails = rvThumbnails;
    this.titleText = titleText;
  }

  /**
   * Binds an included fullscreen_chat_media_data layout by its ids (msg_text is the included text
   * layout).
   */
  public static FullscreenChatMediaDataBinding bind(android.view.View root) {
    // rootLayout is not looked up by id; it is the root itself, cast at the end of the method.
    androidx.constraintlayout.widget.ConstraintLayout header = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.header);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.header)));
    }
    android.widget.ImageView mediaImage = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.media_image);
    if (mediaImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.media_image)));
    }
    android.widget.ImageView imgUserImage = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.img_user_image);
    if (imgUserImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.img_user_image)));
    }
    android.widget.FrameLayout footer = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.footer);
    if (footer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.footer)));
    }
    // Looked up as a plain View because it is the root of the included layout; the nested bind
    // later requires it to be a LinearLayout.
    android.view.View msgTextView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.msg_text);
    if (msgTextView == null) {
      // If the include id is absent, this throws before the nested binding is attempted.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.msg_text)));
    }
    androidx.recyclerview.widget.RecyclerView rvThumbnails = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.rv_thumbnails);
    if (rvThumbnails == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.rv_thumbnails)));
    }
    // title_text is the last id checked, so when several ids are absent only the first one found
    // missing is reported.
    com.cyvira.common.presentation.ui.widgets.NostraTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.title_text)));
    }
    // Both casts can fail: root must be a ConstraintLayout, and the nested bind throws if msg_text
    // is not a LinearLayout or lacks message_text or read_more.
    return new FullscreenChatMediaDataBindingImpl(null, root, (androidx.constraintlayout.widget.ConstraintLayout) root, header,
        mediaImage, imgUserImage, footer, FullscreenChatMediaTextBinding.bind(msgTextView), rvThumbnails, titleText);
  }
}
