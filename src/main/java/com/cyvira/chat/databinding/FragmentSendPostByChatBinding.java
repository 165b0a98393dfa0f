package com.cyvira.chat.databinding;

/**
 * Base binding for sending a post into an existing chat. It holds two progress bars and the views
 * that surround them as final fields.
 */
public abstract class FragmentSendPostByChatBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageButton backButton;
    public final android.widget.Button sendButton;
    public final android.widget.LinearLayout chatContainer;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.ImageButton attachButton;
    public final android.widget.ProgressBar loadingProgress;
    public final androidx.recyclerview.widget.RecyclerView chatList;
    public final android.widget.ProgressBar sendProgress;

    static {
        // DEFAULT_VALUE is always 0 and is not read in this class.
        DEFAULT_VALUE = 0;
    }

  public FragmentSendPostByChatBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.ImageButton backButton
      ,android.widget.Button sendButton
      ,android.widget.LinearLayout chatContainer
      ,android.widget.LinearLayout contentContainer
      ,android.widget.ImageButton attachButton
      ,android.widget.ProgressBar loadingProgress
      ,androidx.recyclerview.widget.RecyclerView chatList
      ,android.widget.ProgressBar sendProgress
  ) {
    // The 0 is the observable field count. No field is watched, so only invalidateAll can mark
    // this binding dirty.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.chatContainer = chatContainer;
    this.contentContainer = contentContainer;
    this.attachButton = attachButton;
    this.loadingProgress = loadingProgress;
    this.chatList = chatList;
    this.sendProgress = sendProgress;
  }
}
