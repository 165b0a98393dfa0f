/*
 * Holds direct references to the views of an inflated fragment_profile_info tree, whose root is a
 * NestedScrollView, so callers need no repeated id lookups. The two inflate methods build the tree
 * from the layout and then hand its root to bind. bind finds every required child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. All fields
 * are final and set once in the constructor, so a binding keeps pointing at the same views for its
 * whole life. getRoot returns the scroll view that a fragment or parent attaches.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_profile_info: the root and the child views the code reads.
 */
public final class FragmentProfileInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView badgesList;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final View communitiesFollowingDivider;

  @NonNull
  public final RecyclerView communitiesList;

  @NonNull
  public final RecyclerView gamesList;

  @NonNull
  public final TextView gamesPlayedText;

  @NonNull
  public final View profileInfoContainer;

  @NonNull
  public final TextView textViewCommunitiesFollowing;

  @NonNull
  public final TextView textViewRecentlyPlayed;

  @NonNull
  public final TextView winsText;

  /**
   * Assigns the arguments without checking them, so a caller that skips bind must pass views from
   * one hierarchy.
   */
  public FragmentProfileInfoBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView badgesList, @NonNull TextView bioText, @NonNull View communitiesFollowingDivider, @NonNull RecyclerView communitiesList, @NonNull RecyclerView gamesList, @NonNull TextView gamesPlayedText, @NonNull View profileInfoContainer, @NonNull TextView textViewCommunitiesFollowing, @NonNull TextView textViewRecentlyPlayed, @NonNull TextView winsText) {
    this.rootView = rootView;
    this.badgesList = badgesList;
    this.bioText = bioText;
    this.communitiesFollowingDivider = communitiesFollowingDivider;
    this.communitiesList = communitiesList;
    this.gamesList = gamesList;
    this.gamesPlayedText = gamesPlayedText;
    this.profileInfoContainer = profileInfoContainer;
    this.textViewCommunitiesFollowing = textViewCommunitiesFollowing;
    this.textViewRecentlyPlayed = textViewRecentlyPlayed;
    this.winsText = winsText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply the root's layout params. With attach set to
    // true, LayoutInflater would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      // A caller that sets attachToParent to true must also pass a non-null parent, because this
      // line dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed, which
    // skips the constructor. Reaching the return means all ten views were found.
    missingId: {
      id = R.id.badgesList;
      // findChildViewById is generic, so the cast to RecyclerView happens at this assignment. A
      // view of another class with this id throws ClassCastException instead of breaking out.
      RecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
      if (badgesList == null) {
        break missingId;
      }

      id = R.id.bioText;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.communitiesFollowingDivider;
      View communitiesFollowingDivider = ViewBindings.findChildViewById(rootView, id);
      if (communitiesFollowingDivider == null) {
        break missingId;
      }

      id = R.id.communitiesList;
      RecyclerView communitiesList = ViewBindings.findChildViewById(rootView, id);
      if (communitiesList == null) {
        break missingId;
      }

      id = R.id.gamesList;
      RecyclerView gamesList = ViewBindings.findChildViewById(rootView, id);
      if (gamesList == null) {
        break missingId;
      }

      id = R.id.gamesPlayedText;
      TextView gamesPlayedText = ViewBindings.findChildViewById(rootView, id);
      if (gamesPlayedText == null) {
        break missingId;
      }

      id = R.id.profileInfoContainer;
      View profileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoContainer == null) {
        break missingId;
      }

      id = R.id.textViewCommunitiesFollowing;
      TextView textViewCommunitiesFollowing = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunitiesFollowing == null) {
        break missingId;
      }

      id = R.id.textViewRecentlyPlayed;
      TextView textViewRecentlyPlayed = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentlyPlayed == null) {
        break missingId;
      }

      id = R.id.winsText;
      TextView winsText = ViewBindings.findChildViewById(rootView, id);
      if (winsText == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed. A layout whose root is not a
      // NestedScrollView fails here with ClassCastException.
      return new FragmentProfileInfoBinding((NestedScrollView) rootView, badgesList, bioText, communitiesFollowingDivider, communitiesList, gamesList, gamesPlayedText, profileInfoContainer, textViewCommunitiesFollowing, textViewRecentlyPlayed, winsText);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable.
    // For example, if gamesList and winsText are both missing, only gamesList is reported, because
    // the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception. It reaches whichever caller invoked bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
