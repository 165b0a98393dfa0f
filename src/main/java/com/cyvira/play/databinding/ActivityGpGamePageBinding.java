/*
 * Wraps the game page activity layout, whose only required child is a FragmentContainerView.
 * inflate creates the tree and hands it to bind. bind finds the container by id and returns the
 * binding, or throws a NullPointerException naming the id when the layout lacks it.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout activity_gp_game_page: the root and the child views the code reads.
 */
public final class ActivityGpGamePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id fcv_gp_game_details_nostra_nav_hf; the field name is that id in camel case.
   */
  @NonNull
  public final FragmentContainerView fcvGpGameDetailsNostraNavHf;

  public ActivityGpGamePageBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fcvGpGameDetailsNostraNavHf) {
    this.rootView = rootView;
    this.fcvGpGameDetailsNostraNavHf = fcvGpGameDetailsNostraNavHf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpGamePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpGamePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gp_game_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpGamePageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // With a single lookup, the block either returns the binding or falls through to the error
    // that follows it.
    missingId: {
      id = R.id.fcv_gp_game_details_nostra_nav_hf;
      FragmentContainerView fcvGpGameDetailsNostraNavHf = ViewBindings.findChildViewById(rootView, id);
      if (fcvGpGameDetailsNostraNavHf == null) {
        break missingId;
      }

      return new ActivityGpGamePageBinding((ConstraintLayout) rootView, fcvGpGameDetailsNostraNavHf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
