/*
 * Abstract data-binding base for the add-participant screen, exposing its eight child views as
 * final fields. The static inflate and bind methods build the view tree and return the concrete
 * ActivityAddParticipantToGroupBindingImpl. bind looks up each view in a fixed order and throws on
 * the first one that is absent, so any binding it returns has every field non-null. The component
 * reaches ViewDataBinding unchanged, and bind always supplies null for it.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddParticipantToGroupBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;

  public final ImageButton backButton;

  public final ImageButton closeButton;

  public final Button btnNext;

  public final Button btnSendInvite;

  public final LinearLayout emptyView;

  public final LinearLayout errorView;

  public final ProgressBar participantsLoader;

  public final RecyclerView participantList;

  /**
   * Stores the views as given; only bind checks them for null.
   */
  public ActivityAddParticipantToGroupBinding(DataBindingComponent component, View view,
      ImageButton backButton, ImageButton closeButton, Button btnNext, Button btnSendInvite,
      LinearLayout emptyView, LinearLayout errorView, ProgressBar participantsLoader,
      RecyclerView participantList) {
    // The third argument of 0 tells ViewDataBinding there are no local observable fields to track,
    // which matches onFieldChange in the Impl always returning false.
    super(component, view, 0);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.btnNext = btnNext;
    this.btnSendInvite = btnSendInvite;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.participantsLoader = participantsLoader;
    this.participantList = participantList;
  }

  /**
   * Inflates activity_add_participant_to_group.xml and finds its views by id; a missing view throws a
   * NullPointerException naming its id.
   */
  public static ActivityAddParticipantToGroupBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The view is inflated detached and added
   * afterwards, so bind always runs on the inflated root whether or not it has been attached.
   */
  public static ActivityAddParticipantToGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.cyvira.chat.R.layout.activity_add_participant_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result, so inflate shares bind's missing-view check.
    return bind(root);
  }

  /** Finds the views of an inflated layout by their ids. */
  public static ActivityAddParticipantToGroupBinding bind(android.view.View root) {
    // Lookups follow the order of the fields; when several views are missing, the exception names
    // only the first one in this order.
    android.widget.ImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.back_button);
    if (backButton == null) {
      // getResourceName converts the numeric id into the resource name that appears in the
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.back_button)));
    }
    android.widget.ImageButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.close_button)));
    }
    android.widget.Button btnNext = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.btn_next);
    if (btnNext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.btn_next)));
    }
    android.widget.Button btnSendInvite = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.btn_send_invite);
    if (btnSendInvite == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.btn_send_invite)));
    }
    android.widget.LinearLayout emptyView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.empty_view);
    if (emptyView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.empty_view)));
    }
    android.widget.LinearLayout errorView = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.error_view)));
    }
    android.widget.ProgressBar participantsLoader = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.participants_loader);
    if (participantsLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.participants_loader)));
    }
    // participantList is checked last, so a layout that has every other view but no list fails
    // only at this step.
    androidx.recyclerview.widget.RecyclerView participantList = androidx.viewbinding.ViewBindings.findChildViewById(root, com.cyvira.chat.R.id.participant_list);
    if (participantList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.cyvira.chat.R.id.participant_list)));
    }
    // A null DataBindingComponent is passed, and the Impl forwards it unchanged to the base
    // constructor.
    return new ActivityAddParticipantToGroupBindingImpl(null, root, backButton, closeButton, btnNext, btnSendInvite, emptyView, errorView, participantsLoader, participantList);
  }
}
