/*
 * Exposes six views of fragment_send_post_in_new_chat: an image button, a button, two
 * LinearLayouts, a progress bar and a RecyclerView. Either inflate overload builds the tree and
 * gives it to bind, which finds each view by id in turn and creates
 * FragmentSendPostInNewChatBindingImpl with a null component. The final view fields are set only
 * by the constructor, so a binding keeps the views of one tree.
 */
package com.cyvira.chat.databinding;

public abstract class FragmentSendPostInNewChatBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final field assigned only once, to 0, in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageButton backButton;
    public final android.widget.Button sendButton;
    public final android.widget.LinearLayout suggestFriendsContainer;
    public final android.widget.ProgressBar participantsLoader;
    public final androidx.recyclerview.widget.RecyclerView chatList;
    public final android.widget.LinearLayout errorView;

    static {
        DEFAULT_VALUE = 0;
    }

  public FragmentSendPostInNewChatBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.ImageButton backButton
      ,android.widget.Button sendButton
      ,android.widget.LinearLayout suggestFriendsContainer
      ,android.widget.ProgressBar participantsLoader
      ,androidx.recyclerview.widget.RecyclerView chatList
      ,android.widget.LinearLayout errorView
  ) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.suggestFriendsContainer = suggestFriendsContainer;
    this.participantsLoader = participantsLoader;
    this.chatList = chatList;
    this.errorView = errorView;
  }

  /**
   * Inflates fragment_send_post_in_new_chat.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static FragmentSendPostInNewChatBinding inflate(android.view.LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentSendPostInNewChatBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the new tree rather than the parent.
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.fragment_send_post_in_new_chat, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static FragmentSendPostInNewChatBinding bind(android.view.View root) {
    // The lookups follow field order: back, send, suggest container, loader, chat list, error. The
    // first id that is absent throws NullPointerException and stops the rest.
    android.widget.ImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.back_button);
    if (backButton == null) {
      // getResourceName turns the integer id into its full resource name, so the failure message
      // names the view.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.back_button)));
    }
    android.widget.Button sendButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.send_button);
    if (sendButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.send_button)));
    }
    android.widget.LinearLayout suggestFriendsContainer = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.suggest_friends_container);
    if (suggestFriendsContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.suggest_friends_container)));
    }
    android.widget.ProgressBar participantsLoader = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.participants_loader);
    if (participantsLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.participants_loader)));
    }
    androidx.recyclerview.widget.RecyclerView chatList = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.chat_list);
    if (chatList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.chat_list)));
    }
    android.widget.LinearLayout errorView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.error_view)));
    }
    // Construction happens only after all six lookups succeed; the component is null and root is
    // passed uncast.
    return new FragmentSendPostInNewChatBindingImpl(null, root, backButton, sendButton, suggestFriendsContainer, participantsLoader, chatList, errorView);
  }
}
