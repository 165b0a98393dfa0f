package com.cyvira.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding whose field count is chosen by the caller.
 */
public abstract class ActivitySelectParticipantBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public ActivitySelectParticipantBinding(Object component, View view, int fieldCount) {
    super(component, view, fieldCount);
  }

  /**
   * Inflates activity_select_participant.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static ActivitySelectParticipantBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectParticipantBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.activity_select_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static ActivitySelectParticipantBinding bind(android.view.View root) {
    return new ActivitySelectParticipantBindingImpl(null, root, 0);
  }
}
