package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base class for the add-participant screen. Its eight view fields are set once in
 * the constructor and never reassigned.
 */
public abstract class ActivityAddParticipantToGroupBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public final ImageButton backButton;

  public final ImageButton closeButton;

  public final Button confirmButton;

  public final Button cancelButton;

  public final LinearLayout selectedContainer;

  public final LinearLayout contentContainer;

  public final ProgressBar loadingProgress;

  public final RecyclerView participantList;

  public ActivityAddParticipantToGroupBinding(DataBindingComponent component, View view,
      ImageButton backButton, ImageButton closeButton, Button confirmButton, Button cancelButton,
      LinearLayout selectedContainer, LinearLayout contentContainer, ProgressBar loadingProgress,
      RecyclerView participantList) {
    // A field count of 0 means this binding tracks no observable fields, whatever component and
    // views are passed in.
    super(component, view, 0);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.selectedContainer = selectedContainer;
    this.contentContainer = contentContainer;
    this.loadingProgress = loadingProgress;
    this.participantList = participantList;
  }
}
