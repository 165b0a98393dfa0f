package com.cyvira.chat.databinding;

/**
 * Base binding for sending a post in a new chat. Its views are supplied once through the
 * constructor and exposed as final fields.
 */
public abstract class FragmentSendPostInNewChatBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageButton backButton;
    public final android.widget.Button sendButton;
    public final android.widget.LinearLayout container;
    public final android.widget.ProgressBar loadingProgress;
    public final androidx.recyclerview.widget.RecyclerView chatList;
    public final android.widget.LinearLayout bottomBar;

    static {
        // DEFAULT_VALUE is always 0 and is not read in this class.
        DEFAULT_VALUE = 0;
    }

  public FragmentSendPostInNewChatBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.ImageButton backButton
      ,android.widget.Button sendButton
      ,android.widget.LinearLayout container
      ,android.widget.ProgressBar loadingProgress
      ,androidx.recyclerview.widget.RecyclerView chatList
      ,android.widget.LinearLayout bottomBar
  ) {
    // The 0 is the observable field count. onFieldChange has nothing to handle.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.container = container;
    this.loadingProgress = loadingProgress;
    this.chatList = chatList;
    this.bottomBar = bottomBar;
  }
}
