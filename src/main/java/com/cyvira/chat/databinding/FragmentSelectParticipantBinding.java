package com.cyvira.chat.databinding;

/**
 * Base binding for the participant selection screen. Its views are fixed at construction and
 * exposed as final fields.
 */
public abstract class FragmentSelectParticipantBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageButton doneButton;
    public final android.widget.Button confirmButton;
    public final android.widget.LinearLayout participantsContainer;
    public final android.widget.ProgressBar loadingProgress;
    public final androidx.recyclerview.widget.RecyclerView participantsList;
    public final android.widget.LinearLayout bottomBar;

    static {
        // DEFAULT_VALUE is always 0 and is not read in this class.
        DEFAULT_VALUE = 0;
    }

  public FragmentSelectParticipantBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      ,android.widget.ImageButton backButton
      ,android.widget.ImageButton doneButton
      ,android.widget.Button confirmButton
      ,android.widget.LinearLayout participantsContainer
      ,android.widget.ProgressBar loadingProgress
      ,androidx.recyclerview.widget.RecyclerView participantsList
      ,android.widget.LinearLayout bottomBar
  ) {
    // The 0 is the observable field count. This binding watches nothing, so field changes never
    // reach onFieldChange with a real id.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.confirmButton = confirmButton;
    this.participantsContainer = participantsContainer;
    this.loadingProgress = loadingProgress;
    this.participantsList = participantsList;
    this.bottomBar = bottomBar;
  }
}
