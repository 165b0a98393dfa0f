/*
 * Exposes seven views of fragment_select_participant: two image buttons, a button, two
 * LinearLayouts, a progress bar and a RecyclerView. Either inflate overload builds the tree and
 * passes it to bind, which looks the views up by id one after another and builds
 * FragmentSelectParticipantBindingImpl with a null component. The constructor is the only place
 * the final view fields are set, so each binding stays tied to one inflated tree.
 */
package com.cyvira.chat.databinding;

public abstract class FragmentSelectParticipantBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final field whose only assignment is the 0 in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageButton doneButton;
    public final android.widget.Button addFriendsBtn;
    public final android.widget.LinearLayout suggestFriendsContainer;
    public final android.widget.ProgressBar participantsLoader;
    public final androidx.recyclerview.widget.RecyclerView participantsList;
    public final android.widget.LinearLayout errorView;

    static {
        DEFAULT_VALUE = 0;
    }

  public FragmentSelectParticipantBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.ImageButton backButton
      ,android.widget.ImageButton doneButton
      ,android.widget.Button addFriendsBtn
      ,android.widget.LinearLayout suggestFriendsContainer
      ,android.widget.ProgressBar participantsLoader
      ,androidx.recyclerview.widget.RecyclerView participantsList
      ,android.widget.LinearLayout errorView
  ) {
    // 0 is the count of observable local fields, so the base class tracks none for this binding.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.addFriendsBtn = addFriendsBtn;
    this.suggestFriendsContainer = suggestFriendsContainer;
    this.participantsLoader = participantsLoader;
    this.participantsList = participantsList;
    this.errorView = errorView;
  }

  /**
   * Inflates fragment_select_participant.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static FragmentSelectParticipantBinding inflate(android.view.LayoutInflater inflater) {
    // Uses a null parent and no attach, so the tree comes back detached. LayoutInflater then has
    // no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  public static FragmentSelectParticipantBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand means inflate always returns the new tree, never the
    // parent, so no child lookup is needed afterwards.
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.fragment_select_participant, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static FragmentSelectParticipantBinding bind(android.view.View root) {
    // The lookups run in field order: back, done, add-friends, container, loader, list, error. The
    // first id not found throws NullPointerException, so later ids are never looked up.
    android.widget.ImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.back_button);
    if (backButton == null) {
      // The message carries the resource name from getResourceName, so a failure says which view
      // is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.back_button)));
    }
    android.widget.ImageButton doneButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.done_button);
    if (doneButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.done_button)));
    }
    android.widget.Button addFriendsBtn = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.add_friends_btn);
    if (addFriendsBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.add_friends_btn)));
    }
    android.widget.LinearLayout suggestFriendsContainer = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.suggest_friends_container);
    if (suggestFriendsContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.suggest_friends_container)));
    }
    android.widget.ProgressBar participantsLoader = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.participants_loader);
    if (participantsLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.participants_loader)));
    }
    androidx.recyclerview.widget.RecyclerView participantsList = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.participants_list);
    if (participantsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.participants_list)));
    }
    android.widget.LinearLayout errorView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.error_view)));
    }
    // The binding component is null, and root is kept as an uncast View by the base class.
    return new FragmentSelectParticipantBindingImpl(null, root, backButton, doneButton, addFriendsBtn, suggestFriendsContainer, participantsLoader, participantsList, errorView);
  }
}
