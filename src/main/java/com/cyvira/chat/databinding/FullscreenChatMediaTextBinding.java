package com.cyvira.chat.databinding;

/**
 * Base binding for the included text layout. It has no DEFAULT_VALUE and declares no observables.
 */
public abstract class FullscreenChatMediaTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout textContainer;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView primaryText;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView secondaryText;

  public FullscreenChatMediaTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.LinearLayout textContainer
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView primaryText
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView secondaryText
  ) {
    // The 0 is the observable field count, so the Impl uses bit 0x1 for its full rebind flag.
    super(_bindingComponent, _root, 0);
    this.textContainer = textContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
