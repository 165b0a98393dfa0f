/*
 * Gives typed access to the chat_item_quickplay_post_share_game_me layout: a sender image, a time
 * text, and a nested ShareQuickplayGameBinding for the included game card. The inflate overloads
 * build the tree and delegate to bind. bind looks up the three ids in order, wraps the
 * share_quickplay_game view in its own binding, and constructs the instance only after every
 * lookup has succeeded.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of chat_item_quickplay_post_share_game_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemQuickplayPostShareGameMeBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * Nested binding for the view with id share_quickplay_game; the included layout's own children
   * are accessed through it.
   */
  @NonNull
  public final ShareQuickplayGameBinding shareQuickplayGame;

  /**
   * Uses the name messageTime, matching the quickplay 3D object Me layout rather than the
   * txtMessageTime used by the Other layouts.
   */
  @NonNull
  public final TextView messageTime;

  private ChatItemQuickplayPostShareGameMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull ShareQuickplayGameBinding shareQuickplayGame, @NonNull TextView messageTime) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.shareQuickplayGame = shareQuickplayGame;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemQuickplayPostShareGameMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no LayoutParams derived from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuickplayPostShareGameMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies LayoutParams; the explicit addView
    // below is what attaches, and it needs parent non-null.
    View root = inflater.inflate(R.layout.chat_item_quickplay_post_share_game_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing view throws with the root already attached.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemQuickplayPostShareGameMeBinding bind(@NonNull View bindRoot) {
    int id;
    // Every lookup first records its id, so whichever lookup fails leaves that id for the message
    // built after the block.
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.share_quickplay_game;
      // Looked up as a plain View so its absence is caught by this method's check before
      // ShareQuickplayGameBinding.bind is called.
      View shareQuickplayGameView = ViewBindings.findChildViewById(bindRoot, id);
      if (shareQuickplayGameView == null) {
        break missingId;
      }
      // Built before id changes to message_time; missing views inside the game layout are handled
      // by ShareQuickplayGameBinding.bind, not by the check here.
      ShareQuickplayGameBinding shareQuickplayGame = ShareQuickplayGameBinding.bind(shareQuickplayGameView);
      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(bindRoot, id);
      if (messageTime == null) {
        break missingId;
      }
      return new ChatItemQuickplayPostShareGameMeBinding((View) bindRoot, imgSenderDp, shareQuickplayGame, messageTime);
    }
    // For example, when only message_time is absent, that is the id still held, so its resource
    // name ends the message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
