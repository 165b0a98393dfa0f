package com.cyvira.chat.databinding;

/**
 * Base binding for one row of the participant list. Its views are final fields set once per row
 * view.
 */
public abstract class ItemSelectChatParticipantBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView checkImage;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView nameText;
    public final com.cyvira.common.presentation.ui.widgets.NostraTextView statusText;

    static {
        // DEFAULT_VALUE is always 0 and is not read in this class.
        DEFAULT_VALUE = 0;
    }

  public ItemSelectChatParticipantBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ,android.widget.ImageView avatarImage
      ,android.widget.ImageView checkImage
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView nameText
      ,com.cyvira.common.presentation.ui.widgets.NostraTextView statusText
  ) {
    // The 0 is the observable field count. The row binding watches nothing.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.checkImage = checkImage;
    this.nameText = nameText;
    this.statusText = statusText;
  }
}
