/*
 * Binds a screen layout with a new-chat button, three tab icons, a request row, three selection
 * markers, a pending invite area, a list, a progress bar and two state views, each found by id
 * once and kept in a final field. inflate builds the layout and passes its root to bind, which
 * checks all thirteen ids in declared order and throws on the first missing one. Callers switch
 * tabs, markers and the list, loader, error and empty views through these fields, and all of them
 * are non-null once an instance exists.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of fragment_chat_tab.xml, in the style of the generated view bindings.
 */
public final class FragmentChatTabBinding implements ViewBinding {
  /**
   * The root bind received; getRoot returns it and every other field is found beneath it.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView btnNewChat;

  @NonNull
  public final ImageView ivPrivateConversationsTab;

  @NonNull
  public final ImageView ivGroupConversationsTab;

  @NonNull
  public final ImageView ivCommunityConversationsTab;

  @NonNull
  public final LinearLayout llRequestConversationLayout;

  /**
   * Typed as plain View, so any view class is accepted under this id; only its presence is
   * checked.
   */
  @NonNull
  public final View selectionIndicatorFriends;

  @NonNull
  public final View selectionIndicatorGroups;

  @NonNull
  public final View selectionIndicatorRequests;

  /**
   * Also a plain View, so the layout may use any container or widget here without breaking bind.
   */
  @NonNull
  public final View pendingInviteContainer;

  /**
   * Must be the androidx RecyclerView or a subclass; another class under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView rvChatThreads;

  @NonNull
  public final ProgressBar conversationsLoader;

  /**
   * errorView and noConversationsView are plain Views, so bind only requires that views with these
   * ids exist.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final View noConversationsView;

  /**
   * Private, so instances come only from bind, after all thirteen arguments were found non-null.
   */
  private FragmentChatTabBinding(@NonNull View mRootView, @NonNull ImageView btnNewChat, @NonNull ImageView ivPrivateConversationsTab, @NonNull ImageView ivGroupConversationsTab, @NonNull ImageView ivCommunityConversationsTab, @NonNull LinearLayout llRequestConversationLayout, @NonNull View selectionIndicatorFriends, @NonNull View selectionIndicatorGroups, @NonNull View selectionIndicatorRequests, @NonNull View pendingInviteContainer, @NonNull RecyclerView rvChatThreads, @NonNull ProgressBar conversationsLoader, @NonNull View errorView, @NonNull View noConversationsView) {
    this.mRootView = mRootView;
    this.btnNewChat = btnNewChat;
    this.ivPrivateConversationsTab = ivPrivateConversationsTab;
    this.ivGroupConversationsTab = ivGroupConversationsTab;
    this.ivCommunityConversationsTab = ivCommunityConversationsTab;
    this.llRequestConversationLayout = llRequestConversationLayout;
    this.selectionIndicatorFriends = selectionIndicatorFriends;
    this.selectionIndicatorGroups = selectionIndicatorGroups;
    this.selectionIndicatorRequests = selectionIndicatorRequests;
    this.pendingInviteContainer = pendingInviteContainer;
    this.rvChatThreads = rvChatThreads;
    this.conversationsLoader = conversationsLoader;
    this.errorView = errorView;
    this.noConversationsView = noConversationsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static FragmentChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against a container and the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself, the view bind must
    // search under.
    View root = inflater.inflate(R.layout.fragment_chat_tab, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentChatTabBinding bind(@NonNull View bindRoot) {
    // Updated before each of the thirteen lookups, so an early exit leaves the failing id here for
    // the error.
    int id;
    missingId: {
      id = R.id.btn_new_chat;
      ImageView btnNewChat = ViewBindings.findChildViewById(bindRoot, id);
      if (btnNewChat == null) {
        break missingId;
      }
      id = R.id.iv_private_conversations_tab;
      ImageView ivPrivateConversationsTab = ViewBindings.findChildViewById(bindRoot, id);
      if (ivPrivateConversationsTab == null) {
        break missingId;
      }
      id = R.id.iv_group_conversations_tab;
      ImageView ivGroupConversationsTab = ViewBindings.findChildViewById(bindRoot, id);
      if (ivGroupConversationsTab == null) {
        break missingId;
      }
      id = R.id.iv_community_conversations_tab;
      ImageView ivCommunityConversationsTab = ViewBindings.findChildViewById(bindRoot, id);
      if (ivCommunityConversationsTab == null) {
        break missingId;
      }
      id = R.id.ll_request_conversation_layout;
      // Cast to LinearLayout on assignment, so the layout must use a LinearLayout or subclass
      // under this id.
      LinearLayout llRequestConversationLayout = ViewBindings.findChildViewById(bindRoot, id);
      if (llRequestConversationLayout == null) {
        break missingId;
      }
      id = R.id.selection_indicator_friends;
      // Lookups declared as View accept whatever class the layout uses under these ids.
      View selectionIndicatorFriends = ViewBindings.findChildViewById(bindRoot, id);
      if (selectionIndicatorFriends == null) {
        break missingId;
      }
      id = R.id.selection_indicator_groups;
      View selectionIndicatorGroups = ViewBindings.findChildViewById(bindRoot, id);
      if (selectionIndicatorGroups == null) {
        break missingId;
      }
      id = R.id.selection_indicator_requests;
      View selectionIndicatorRequests = ViewBindings.findChildViewById(bindRoot, id);
      if (selectionIndicatorRequests == null) {
        break missingId;
      }
      id = R.id.pending_invite_container;
      View pendingInviteContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (pendingInviteContainer == null) {
        break missingId;
      }
      id = R.id.rv_chat_threads;
      // Example: if rv_chat_threads and error_view are both absent, the nine earlier lookups
      // succeed, the block exits here, and error_view is never checked.
      RecyclerView rvChatThreads = ViewBindings.findChildViewById(bindRoot, id);
      if (rvChatThreads == null) {
        break missingId;
      }
      id = R.id.conversations_loader;
      // A view under this id that is not a ProgressBar fails with ClassCastException here.
      ProgressBar conversationsLoader = ViewBindings.findChildViewById(bindRoot, id);
      if (conversationsLoader == null) {
        break missingId;
      }
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(bindRoot, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.no_conversations_view;
      // Last check; reaching the constructor below means all thirteen views were found.
      View noConversationsView = ViewBindings.findChildViewById(bindRoot, id);
      if (noConversationsView == null) {
        break missingId;
      }
      return new FragmentChatTabBinding((View) bindRoot, btnNewChat, ivPrivateConversationsTab, ivGroupConversationsTab, ivCommunityConversationsTab, llRequestConversationLayout, selectionIndicatorFriends, selectionIndicatorGroups, selectionIndicatorRequests, pendingInviteContainer, rvChatThreads, conversationsLoader, errorView, noConversationsView);
    }
    // For the example above, the resource name ends in id/rv_chat_threads, so only the first
    // absent view is reported.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
