/*
 * Exposes the views of item_send_post_recommendation: a ConstraintLayout root, a CheckBox, two
 * ImageViews and two NostraTextViews. Either inflate overload builds the tree and hands it to
 * bind, which finds five views by id, casts the root, and builds
 * ItemSendPostRecommendationBindingImpl with a null binding component. The view fields are final
 * and assigned only by the constructor, so a binding keeps referring to the tree it was bound
 * from.
 */
package com.cyvira.chat.databinding;

public abstract class ItemSendPostRecommendationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final, and its only assignment is the 0 in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.CheckBox selectCheckBox;
    public final android.widget.ImageView imageViewUserAvatar;
    public final android.widget.ImageView imageViewVerified;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView titleText;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

  public ItemSendPostRecommendationBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ,android.widget.CheckBox selectCheckBox
      ,android.widget.ImageView imageViewUserAvatar
      ,android.widget.ImageView imageViewVerified
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView titleText
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView subtitleText
  ) {
    // The 0 is the number of observable local fields, so none are tracked for this binding.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.selectCheckBox = selectCheckBox;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.imageViewVerified = imageViewVerified;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Inflates item_send_post_recommendation.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static ItemSendPostRecommendationBinding inflate(android.view.LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is detached and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ItemSendPostRecommendationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the new tree and needs no lookup among the
    // parent's children.
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.item_send_post_recommendation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static ItemSendPostRecommendationBinding bind(android.view.View root) {
    // The lookups follow field order: check box, avatar, verified badge, title, subtitle. The
    // first id that is absent throws NullPointerException and stops the remaining lookups.
    android.widget.CheckBox selectCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.select_check_box);
    if (selectCheckBox == null) {
      // getResourceName turns the numeric id into its full resource name, so the failure message
      // says which view is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.select_check_box)));
    }
    android.widget.ImageView imageViewUserAvatar = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.image_view_user_avatar);
    if (imageViewUserAvatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.image_view_user_avatar)));
    }
    android.widget.ImageView imageViewVerified = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.image_view_verified);
    if (imageViewVerified == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.image_view_verified)));
    }
    com.cyvira.common.presentation.ui.widgets.NostraTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.title_text)));
    }
    com.cyvira.common.presentation.ui.widgets.NostraTextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.subtitle_text);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.subtitle_text)));
    }
    // Built only after all five views are found. The root is cast to ConstraintLayout for
    // rootLayout, and a root of another type throws ClassCastException before the binding exists.
    return new ItemSendPostRecommendationBindingImpl(null, root, (androidx.constraintlayout.widget.ConstraintLayout) root, selectCheckBox, imageViewUserAvatar, imageViewVerified, titleText, subtitleText);
  }
}
