/*
 * Exposes eight views of fragment_send_post_by_chat: two image buttons, a button, two
 * LinearLayouts, two progress bars and a RecyclerView. Each inflate overload builds the view tree
 * and hands it to bind, which looks the views up by id in a fixed order and creates
 * FragmentSendPostByChatBindingImpl with no binding component. The view fields are final and set
 * only in the constructor, so a binding always refers to the tree it was bound from.
 */
package com.cyvira.chat.databinding;

public abstract class FragmentSendPostByChatBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final, and its only assignment is the 0 in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageButton backButton;
    public final android.widget.Button sendButton;
    public final android.widget.LinearLayout errorView;
    public final android.widget.LinearLayout emptyView;
    public final android.widget.ImageButton attachButton;
    public final android.widget.ProgressBar participantsLoader;
    public final androidx.recyclerview.widget.RecyclerView chatList;
    public final android.widget.ProgressBar sendMessageLoader;

    static {
        DEFAULT_VALUE = 0;
    }

  public FragmentSendPostByChatBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.ImageButton backButton
      ,android.widget.Button sendButton
      ,android.widget.LinearLayout errorView
      ,android.widget.LinearLayout emptyView
      ,android.widget.ImageButton attachButton
      ,android.widget.ProgressBar participantsLoader
      ,androidx.recyclerview.widget.RecyclerView chatList
      ,android.widget.ProgressBar sendMessageLoader
  ) {
    // The third argument, 0, is the number of observable local fields, so none are tracked.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.errorView = errorView;
    this.emptyView = emptyView;
    this.attachButton = attachButton;
    this.participantsLoader = participantsLoader;
    this.chatList = chatList;
    this.sendMessageLoader = sendMessageLoader;
  }

  /**
   * Inflates fragment_send_post_by_chat.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static FragmentSendPostByChatBinding inflate(android.view.LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentSendPostByChatBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so root is the new tree itself and needs no recovery
    // from the parent's children.
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.fragment_send_post_by_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static FragmentSendPostByChatBinding bind(android.view.View root) {
    // The lookups run in field order: back, send, error, empty, attach, participants loader, chat
    // list, send loader. A missing id throws at once, so the ids after it are not examined.
    android.widget.ImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.back_button);
    if (backButton == null) {
      // getResourceName puts the full resource name into the message, so the absent view is
      // identified by name.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.back_button)));
    }
    android.widget.Button sendButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.send_button);
    if (sendButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.send_button)));
    }
    android.widget.LinearLayout errorView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.error_view)));
    }
    android.widget.LinearLayout emptyView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.empty_view);
    if (emptyView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.empty_view)));
    }
    android.widget.ImageButton attachButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.attach_button);
    if (attachButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.attach_button)));
    }
    android.widget.ProgressBar participantsLoader = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.participants_loader);
    if (participantsLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.participants_loader)));
    }
    androidx.recyclerview.widget.RecyclerView chatList = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.chat_list);
    if (chatList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.chat_list)));
    }
    android.widget.ProgressBar sendMessageLoader = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.send_message_loader);
    if (sendMessageLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.send_message_loader)));
    }
    // A null component is passed and root stays an uncast View. Construction happens only after
    // all eight lookups succeed.
    return new FragmentSendPostByChatBindingImpl(null, root, backButton, sendButton, errorView, emptyView, attachButton, participantsLoader, chatList, sendMessageLoader);
  }
}
