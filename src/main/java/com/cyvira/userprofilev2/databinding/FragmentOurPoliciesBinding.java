/*
 * Binds the policies screen: a back button and five rows, each made of a text label and an icon.
 * inflate creates the layout and hands the root to bind. bind resolves the back button first and
 * then, row by row, the label before the icon. The holder is built only when all eleven children
 * are found; otherwise bind throws and names the first one it could not find. Callers read the
 * final fields directly and reach the tree through getRoot.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_our_policies: the root and the child views the code reads.
 */
public final class FragmentOurPoliciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView firstPolicyLabel;

  @NonNull
  public final ImageView firstPolicyIcon;

  @NonNull
  public final TextView secondPolicyLabel;

  @NonNull
  public final ImageView secondPolicyIcon;

  @NonNull
  public final TextView thirdPolicyLabel;

  @NonNull
  public final ImageView thirdPolicyIcon;

  @NonNull
  public final TextView fourthPolicyLabel;

  @NonNull
  public final ImageView fourthPolicyIcon;

  @NonNull
  public final TextView fifthPolicyLabel;

  @NonNull
  public final ImageView fifthPolicyIcon;

  /**
   * Arguments alternate TextView and ImageView in row order. Swapping two labels, or two icons,
   * still compiles and wires the wrong row; bind keeps the declared order.
   */
  public FragmentOurPoliciesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView firstPolicyLabel, @NonNull ImageView firstPolicyIcon, @NonNull TextView secondPolicyLabel, @NonNull ImageView secondPolicyIcon, @NonNull TextView thirdPolicyLabel, @NonNull ImageView thirdPolicyIcon, @NonNull TextView fourthPolicyLabel, @NonNull ImageView fourthPolicyIcon, @NonNull TextView fifthPolicyLabel, @NonNull ImageView fifthPolicyIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstPolicyLabel = firstPolicyLabel;
    this.firstPolicyIcon = firstPolicyIcon;
    this.secondPolicyLabel = secondPolicyLabel;
    this.secondPolicyIcon = secondPolicyIcon;
    this.thirdPolicyLabel = thirdPolicyLabel;
    this.thirdPolicyIcon = thirdPolicyIcon;
    this.fourthPolicyLabel = fourthPolicyLabel;
    this.fourthPolicyIcon = fourthPolicyIcon;
    this.fifthPolicyLabel = fifthPolicyLabel;
    this.fifthPolicyIcon = fifthPolicyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind needs, while the parent
    // still shapes its layout params. Attaching happens only through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_our_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurPoliciesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // Each lookup sets id before searching. If the third row's label is absent, the five earlier
      // lookups succeed (back button, then the first and second rows' labels and icons), the break
      // leaves id at thirdPolicyLabel, and the exception names it.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.firstPolicyLabel;
      TextView firstPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstPolicyLabel == null) {
        break missingId;
      }

      id = R.id.firstPolicyIcon;
      ImageView firstPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstPolicyIcon == null) {
        break missingId;
      }

      id = R.id.secondPolicyLabel;
      TextView secondPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondPolicyLabel == null) {
        break missingId;
      }

      id = R.id.secondPolicyIcon;
      ImageView secondPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondPolicyIcon == null) {
        break missingId;
      }

      id = R.id.thirdPolicyLabel;
      TextView thirdPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPolicyLabel == null) {
        break missingId;
      }

      id = R.id.thirdPolicyIcon;
      ImageView thirdPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdPolicyIcon == null) {
        break missingId;
      }

      id = R.id.fourthPolicyLabel;
      TextView fourthPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPolicyLabel == null) {
        break missingId;
      }

      id = R.id.fourthPolicyIcon;
      ImageView fourthPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthPolicyIcon == null) {
        break missingId;
      }

      id = R.id.fifthPolicyLabel;
      TextView fifthPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthPolicyLabel == null) {
        break missingId;
      }

      id = R.id.fifthPolicyIcon;
      ImageView fifthPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthPolicyIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentOurPoliciesBinding((ConstraintLayout) rootView, backButton, firstPolicyLabel, firstPolicyIcon, secondPolicyLabel, secondPolicyIcon, thirdPolicyLabel, thirdPolicyIcon, fourthPolicyLabel, fourthPolicyIcon, fifthPolicyLabel, fifthPolicyIcon);
    }
    // Converts the failed numeric id to its resource name so the message is readable; an id that
    // is not in the resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
