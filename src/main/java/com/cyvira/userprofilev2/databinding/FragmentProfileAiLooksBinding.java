/*
 * Binds the AI looks tab: a RecyclerView, retry and create controls, a loader, and error and empty
 * containers. inflate produces the layout root and passes it to bind. bind resolves the six
 * children in a fixed order and returns an instance only if all are present. On the first miss it
 * throws a NullPointerException carrying that child's resource name, so a layout edit that drops
 * or renames an id fails at bind time, not at first use.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_profile_ai_looks: the root and the child views the code reads.
 */
public final class FragmentProfileAiLooksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAiLooks;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are available
   * without a cast; the same applies to btnCreate, pbLoader and both containers.
   */
  @NonNull
  public final View btnRetry;

  @NonNull
  public final View btnCreate;

  @NonNull
  public final View pbLoader;

  @NonNull
  public final View llErrorView;

  @NonNull
  public final View llEmptyView;

  /**
   * Positional arguments with five of type View mean a reordered call still compiles and mis-wires
   * fields; bind passes them in field order.
   */
  public FragmentProfileAiLooksBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAiLooks, @NonNull View btnRetry, @NonNull View btnCreate, @NonNull View pbLoader, @NonNull View llErrorView, @NonNull View llEmptyView) {
    this.rootView = rootView;
    this.rvAiLooks = rvAiLooks;
    this.btnRetry = btnRetry;
    this.btnCreate = btnCreate;
    this.pbLoader = pbLoader;
    this.llErrorView = llErrorView;
    this.llEmptyView = llEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAiLooksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAiLooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root for bind. Any attaching goes
    // through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_ai_looks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAiLooksBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // Each step records its id before the lookup. If only pbLoader is missing, rvAiLooks,
      // btnRetry and btnCreate are found, and the exception then names pbLoader.
      id = R.id.rvAiLooks;
      RecyclerView rvAiLooks = ViewBindings.findChildViewById(rootView, id);
      if (rvAiLooks == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      View btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      View btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      View pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.llErrorView;
      View llErrorView = ViewBindings.findChildViewById(rootView, id);
      if (llErrorView == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new FragmentProfileAiLooksBinding((ConstraintLayout) rootView, rvAiLooks, btnRetry, btnCreate, pbLoader, llErrorView, llEmptyView);
    }
    // The failing id is turned into its resource name, and getResourceName throws if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
