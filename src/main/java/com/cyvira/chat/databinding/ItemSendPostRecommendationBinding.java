package com.cyvira.chat.databinding;

/**
 * Base binding for one recommendation row, which has a checkbox, two images and two texts. The
 * views are set once through the constructor.
 */
public abstract class ItemSendPostRecommendationBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.CheckBox selectCheckBox;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView thumbnailImage;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView titleText;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView subtitleText;

    static {
        // DEFAULT_VALUE is always 0 and is not read in this class.
        DEFAULT_VALUE = 0;
    }

  public ItemSendPostRecommendationBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ,android.widget.CheckBox selectCheckBox
      ,android.widget.ImageView avatarImage
      ,android.widget.ImageView thumbnailImage
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView titleText
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView subtitleText
  ) {
    // The 0 is the observable field count. No field is watched, so only invalidateAll can mark
    // this binding for a rebind.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.selectCheckBox = selectCheckBox;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
