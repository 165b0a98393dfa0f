/*
 * Exposes the views of item_select_chat_participant: a ConstraintLayout root, two ImageViews and
 * two NostraTextViews. Each inflate overload builds the tree and passes it to bind, which finds
 * four views by id, casts the root, and builds ItemSelectChatParticipantBindingImpl with a null
 * component. The final view fields are set only in the constructor, so a binding stays tied to the
 * tree it was bound from.
 */
package com.cyvira.chat.databinding;

public abstract class ItemSelectChatParticipantBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final field whose only value is the 0 set in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView imageViewUserAvatar;
    public final android.widget.ImageView imageViewVerified;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView nameText;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView statusText;

    static {
        DEFAULT_VALUE = 0;
    }

  public ItemSelectChatParticipantBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ,android.widget.ImageView imageViewUserAvatar
      ,android.widget.ImageView imageViewVerified
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView nameText
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView statusText
  ) {
    // 0 local fields are passed, so ViewDataBinding tracks no observable fields for this binding.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.imageViewVerified = imageViewVerified;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  /**
   * Inflates item_select_chat_participant.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static ItemSelectChatParticipantBinding inflate(android.view.LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ItemSelectChatParticipantBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so root is the new tree and never the parent.
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.item_select_chat_participant, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static ItemSelectChatParticipantBinding bind(android.view.View root) {
    // The four lookups run in field order: avatar, verified badge, name, status. The first id not
    // found throws NullPointerException, so the later ones are never checked.
    android.widget.ImageView imageViewUserAvatar = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.image_view_user_avatar);
    if (imageViewUserAvatar == null) {
      // getResourceName turns the id into its full resource name, so the message names the absent
      // view.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.image_view_user_avatar)));
    }
    android.widget.ImageView imageViewVerified = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.image_view_verified);
    if (imageViewVerified == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.image_view_verified)));
    }
    com.cyvira.common.presentation.ui.widgets.NostraTextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.name_text);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.name_text)));
    }
    com.cyvira.common.presentation.ui.widgets.NostraTextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.status_text);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.status_text)));
    }
    // The root serves as both the base view and rootLayout; a root that is not a ConstraintLayout
    // fails the cast with ClassCastException.
    return new ItemSelectChatParticipantBindingImpl(null, root, (androidx.constraintlayout.widget.ConstraintLayout) root, imageViewUserAvatar, imageViewVerified, nameText, statusText);
  }
}
