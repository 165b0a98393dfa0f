package com.cyvira.chat.databinding;

/**
 * Base binding that holds the layout's views as final fields. The Impl subclass supplies the
 * rebind logic.
 */
public abstract class FragmentChatSuggestFriendsBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageButton backButton;
    public final android.widget.LinearLayout friendsContainer;
    public final android.widget.LinearLayout suggestContainer;
    public final android.widget.ProgressBar loadingProgress;
    public final androidx.recyclerview.widget.RecyclerView friendsList;

    static {
        // DEFAULT_VALUE is always 0 and is not read in this class.
        DEFAULT_VALUE = 0;
    }

  public FragmentChatSuggestFriendsBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.ImageButton backButton
      ,android.widget.LinearLayout friendsContainer
      ,android.widget.LinearLayout suggestContainer
      ,android.widget.ProgressBar loadingProgress
      ,androidx.recyclerview.widget.RecyclerView friendsList
  ) {
    // The 0 is the number of observable fields this binding watches. As a result, onFieldChange in
    // the subclass never has a local field to react to.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.friendsContainer = friendsContainer;
    this.suggestContainer = suggestContainer;
    this.loadingProgress = loadingProgress;
    this.friendsList = friendsList;
  }
}
