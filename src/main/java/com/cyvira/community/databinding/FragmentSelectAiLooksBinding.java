/*
 * Gives typed, final references to the ten views of the fragment_select_ai_looks layout. These are
 * the looks list, two create buttons with a container and a constraint Group, back and empty-state
 * images, the empty and error layouts and a loader. inflate always inflates detached, adds the
 * root to the parent on request, and passes it to bind. bind either finds every child, in
 * alphabetical order of id name, and builds the binding, or throws naming the first missing id.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the AI looks picker: the looks grid, the create buttons and the loading, empty and error states.
 */
public final class FragmentSelectAiLooksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnCreateMore;

  /**
   * Typed as plain View, so any widget class under this id binds.
   */
  @NonNull
  public final View btnCreateMoreContainer;

  /**
   * A constraint Group is itself a View in the tree, so bind finds it by id like any other child;
   * a view of a different class under this id throws ClassCastException there.
   */
  @NonNull
  public final Group btnCreateMoreGroup;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmptyViewBg;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llErrorView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvAiLooks;

  /**
   * Two Buttons, three ImageView and two LinearLayout sit among the parameters, so a same-typed
   * swap compiles but binds, for example, btnCreateMore to btnCreate's view. The call in bind must
   * keep this exact order.
   */
  public FragmentSelectAiLooksBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate, @NonNull Button btnCreateMore, @NonNull View btnCreateMoreContainer, @NonNull Group btnCreateMoreGroup, @NonNull ImageView imgBack, @NonNull ImageView imgEmptyViewBg, @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llErrorView, @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvAiLooks) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnCreateMore = btnCreateMore;
    this.btnCreateMoreContainer = btnCreateMoreContainer;
    this.btnCreateMoreGroup = btnCreateMoreGroup;
    this.imgBack = imgBack;
    this.imgEmptyViewBg = imgEmptyViewBg;
    this.llEmptyView = llEmptyView;
    this.llErrorView = llErrorView;
    this.pbLoader = pbLoader;
    this.rvAiLooks = rvAiLooks;
  }

  /**
   * Returns the root as the ConstraintLayout that bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes stay unresolved until a container adds it.
   */
  @NonNull
  public static FragmentSelectAiLooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only to build layout params; the add below runs only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentSelectAiLooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.fragment_select_ai_looks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAiLooksBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Each break keeps id at the failing id, so the lines after this block name exactly that view.
    // For example, if llEmptyView and pbLoader are both absent, lookup stops at llEmptyView and
    // the message names it alone.
    missingId: {
      id = com.cyvira.community.R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.btnCreateMore;
      Button btnCreateMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMore == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.btnCreateMoreContainer;
      View btnCreateMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMoreContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.btnCreateMoreGroup;
      Group btnCreateMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMoreGroup == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgEmptyViewBg;
      ImageView imgEmptyViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyViewBg == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.llErrorView;
      LinearLayout llErrorView = ViewBindings.findChildViewById(rootView, id);
      if (llErrorView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.rvAiLooks;
      RecyclerView rvAiLooks = ViewBindings.findChildViewById(rootView, id);
      if (rvAiLooks == null) {
        break missingId;
      }
      // Runs only after all ten lookups succeed; a root of another class fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentSelectAiLooksBinding((ConstraintLayout) rootView, btnCreate, btnCreateMore, btnCreateMoreContainer, btnCreateMoreGroup, imgBack, imgEmptyViewBg, llEmptyView, llErrorView, pbLoader, rvAiLooks);
    }
    // Converts the failing id into its package:type/entry name for the exception text.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
