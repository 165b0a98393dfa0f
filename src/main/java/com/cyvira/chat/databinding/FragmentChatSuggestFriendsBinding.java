/*
 * Exposes five views of fragment_chat_suggest_friends: a back button, two LinearLayouts, a
 * progress bar and a RecyclerView. inflate builds the tree and hands it to bind, which looks each
 * view up by id in a fixed order and then builds FragmentChatSuggestFriendsBindingImpl with a null
 * binding component. The view fields are final and are assigned only by the constructor, so a
 * binding keeps the views of the tree it was bound from.
 */
package com.cyvira.chat.databinding;

public abstract class FragmentChatSuggestFriendsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final, and assigned only the 0 set in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageButton backButton;
    public final android.widget.LinearLayout errorView;
    public final android.widget.LinearLayout noSuggestionsView;
    public final android.widget.ProgressBar participantsLoader;
    public final androidx.recyclerview.widget.RecyclerView friendsList;

    static {
        DEFAULT_VALUE = 0;
    }

  public FragmentChatSuggestFriendsBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.ImageButton backButton
      ,android.widget.LinearLayout errorView
      ,android.widget.LinearLayout noSuggestionsView
      ,android.widget.ProgressBar participantsLoader
      ,androidx.recyclerview.widget.RecyclerView friendsList
  ) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked, which agrees with
    // onFieldChange in the subclass returning false.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.errorView = errorView;
    this.noSuggestionsView = noSuggestionsView;
    this.participantsLoader = participantsLoader;
    this.friendsList = friendsList;
  }

    /**
     * Inflates fragment_chat_suggest_friends.xml and finds its views by id; a missing view throws a
     * NullPointerException naming its id.
     */
    public static FragmentChatSuggestFriendsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // This passes attachToParent to the inflater. When it is true, LayoutInflater returns the
        // parent rather than the new tree, so the tree's root has to be found again below.
        android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.fragment_chat_suggest_friends, parent, attachToParent);
        if (attachToParent) {
            // The inflater appends the new tree as the parent's last child. For example, a parent
            // holding 2 children before the call holds 3 after it, and getChildAt(2) is the new
            // root. With attachToParent true the parent must be non-null.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // When attachToParent is false, root is already the new tree and goes to bind unchanged.
        return bind(root);
    }

    /**
     * root must contain views with all five ids. The first missing id ends the method with a
     * NullPointerException, so ids later in the order are not checked.
     */
    public static FragmentChatSuggestFriendsBinding bind(android.view.View root) {
        android.widget.ImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.back_button);
        if (backButton == null) {
            // getResourceName turns the integer id into its full resource name, so the message
            // names the absent view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.back_button)));
        }
        android.widget.LinearLayout errorView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.error_view);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.error_view)));
        }
        android.widget.LinearLayout noSuggestionsView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.no_suggestions_view);
        if (noSuggestionsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.no_suggestions_view)));
        }
        android.widget.ProgressBar participantsLoader = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.participants_loader);
        if (participantsLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.participants_loader)));
        }
        androidx.recyclerview.widget.RecyclerView friendsList = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.friends_list);
        if (friendsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.friends_list)));
        }
        // The component is null and the root is passed without a cast, so any view type may serve
        // as the root here.
        return new FragmentChatSuggestFriendsBindingImpl(null, root, backButton, errorView, noSuggestionsView, participantsLoader, friendsList);
    }
}
