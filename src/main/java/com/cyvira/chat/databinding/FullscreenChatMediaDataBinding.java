package com.cyvira.chat.databinding;

/**
 * Base binding shared by the default and landscape Impl classes. Both must pass the same view set
 * to this constructor.
 */
public abstract class FullscreenChatMediaDataBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView mediaImage;
    public final android.widget.ImageView avatarImage;
    public final android.widget.FrameLayout mediaContainer;
    /**
     * Binding of the included text layout, which is owned by this binding. The Impl classes
     * forward invalidation, pending checks and execution to it.
     */
    public final com.cyvira.chat.databinding.FullscreenChatMediaTextBinding includedText;
    public final androidx.recyclerview.widget.RecyclerView mediaList;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView titleText;

    static {
        // DEFAULT_VALUE is always 0 and is not read in this class.
        DEFAULT_VALUE = 0;
    }

  public FullscreenChatMediaDataBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ,androidx.constraintlayout.widget.ConstraintLayout contentLayout
      ,android.widget.ImageView mediaImage
      ,android.widget.ImageView avatarImage
      ,android.widget.FrameLayout mediaContainer
      ,com.cyvira.chat.databinding.FullscreenChatMediaTextBinding includedText
      ,androidx.recyclerview.widget.RecyclerView mediaList
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView titleText
  ) {
    // The 1 declares one observable slot. This is why the Impl uses bit 0x2 for its own full
    // rebind flag instead of 0x1.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.mediaImage = mediaImage;
    this.avatarImage = avatarImage;
    this.mediaContainer = mediaContainer;
    this.includedText = includedText;
    this.mediaList = mediaList;
    this.titleText = titleText;
  }
}
