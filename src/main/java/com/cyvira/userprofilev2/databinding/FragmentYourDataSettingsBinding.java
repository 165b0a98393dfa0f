/*
 * Wraps an inflated fragment_your_data_settings tree with a ConstraintLayout root. It exposes a
 * back button image, two SwitchCompat toggles, a text label and an icon. inflate builds the tree
 * and passes its root to bind, which finds the five children in a fixed order. bind returns a
 * binding or throws, naming the first id it cannot find. Reading or changing switch state happens
 * elsewhere through these final fields.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_your_data_settings: the root and the child views the code reads.
 */
public final class FragmentYourDataSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Held as SwitchCompat rather than View, so the view with this id in the layout must be that
   * class. The same applies to personalInfoSaleSwitch.
   */
  @NonNull
  public final SwitchCompat personalInfoUsageSwitch;

  @NonNull
  public final SwitchCompat personalInfoSaleSwitch;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final ImageView actionIcon;

  /**
   * Assigns the views as passed; only bind confirms that they come from one hierarchy.
   */
  public FragmentYourDataSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull SwitchCompat personalInfoUsageSwitch, @NonNull SwitchCompat personalInfoSaleSwitch, @NonNull TextView actionLabel, @NonNull ImageView actionIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.personalInfoUsageSwitch = personalInfoUsageSwitch;
    this.personalInfoSaleSwitch = personalInfoSaleSwitch;
    this.actionLabel = actionLabel;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourDataSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourDataSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done separately so bind still receives
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_your_data_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourDataSettingsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Any missing child breaks out of this block early, leaving id set to the child that was not
    // found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.personalInfoUsageSwitch;
      // Because the lookup is generic, a view with this id that is not a SwitchCompat throws
      // ClassCastException at this assignment rather than being reported as missing.
      SwitchCompat personalInfoUsageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoUsageSwitch == null) {
        break missingId;
      }

      id = R.id.personalInfoSaleSwitch;
      SwitchCompat personalInfoSaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoSaleSwitch == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // Runs only when all five lookups have succeeded, and it also requires the root to be a
      // ConstraintLayout.
      return new FragmentYourDataSettingsBinding((ConstraintLayout) rootView, backButton, personalInfoUsageSwitch, personalInfoSaleSwitch, actionLabel, actionIcon);
    }
    // For example, if both switches are missing, only personalInfoUsageSwitch is named, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
