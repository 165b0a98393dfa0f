/*
 * Binds item_quickplay_section, a section row with a title, an explore-more control and a nested
 * RecyclerView for the section's entries. Inflation and binding are split, so a caller can either
 * inflate fresh views or wrap an existing root. Both paths end in bind, which resolves the three
 * children in order and throws with the resource name of the first one that is absent.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout item_quickplay_section: the root and the child views the code reads.
 */
public final class ItemQuickplaySectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewQuickPlaySectionTitle;

  /**
   * Typed as plain View, so only View members such as click listeners are reachable without a
   * cast, whatever widget the layout uses for it.
   */
  @NonNull
  public final View btnExploreMore;

  @NonNull
  public final RecyclerView recyclerViewQuickPlaySection;

  public ItemQuickplaySectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewQuickPlaySectionTitle, @NonNull View btnExploreMore, @NonNull RecyclerView recyclerViewQuickPlaySection) {
    this.rootView = rootView;
    this.textViewQuickPlaySectionTitle = textViewQuickPlaySectionTitle;
    this.btnExploreMore = btnExploreMore;
    this.recyclerViewQuickPlaySection = recyclerViewQuickPlaySection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickplaySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickplaySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root get layout params from the
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.item_quickplay_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickplaySectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.textViewQuickPlaySectionTitle;
      TextView textViewQuickPlaySectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuickPlaySectionTitle == null) {
        break missingId;
      }

      id = R.id.btnExploreMore;
      View btnExploreMore = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewQuickPlaySection;
      // The binding only hands out the RecyclerView reference; its adapter and layout manager are
      // set by whoever holds the binding.
      RecyclerView recyclerViewQuickPlaySection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuickPlaySection == null) {
        break missingId;
      }

      return new ItemQuickplaySectionBinding((ConstraintLayout) rootView, textViewQuickPlaySectionTitle, btnExploreMore, recyclerViewQuickPlaySection);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName gives the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
