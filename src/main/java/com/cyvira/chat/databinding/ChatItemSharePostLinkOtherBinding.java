/*
 * Gives typed access to the chat_item_share_post_link_other layout: a sender image, a sender name,
 * a time text, and a nested SharePostLinkBinding for the included link preview. Both inflate
 * overloads finish in bind. bind checks four ids in a fixed order, builds the nested binding from
 * share_post_link, and creates the instance only when all four are found.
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
 * View references of chat_item_share_post_link_other.xml, in the style of the generated view bindings.
 */
public final class ChatItemSharePostLinkOtherBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * Present only in this Other variant; the Me link binding has no sender name view.
   */
  @NonNull
  public final TextView txtSenderName;

  /**
   * Same nested type as postBinding in the Me variant, but bound from the view with id
   * share_post_link.
   */
  @NonNull
  public final SharePostLinkBinding sharePostLink;

  /**
   * Bound from id time_text, whereas the Me variant uses time_text_view and the field
   * timeTextView.
   */
  @NonNull
  public final TextView timeText;

  private ChatItemSharePostLinkOtherBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull TextView txtSenderName, @NonNull SharePostLinkBinding sharePostLink, @NonNull TextView timeText) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.txtSenderName = txtSenderName;
    this.sharePostLink = sharePostLink;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemSharePostLinkOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no LayoutParams derived from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSharePostLinkOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false means the parent only supplies LayoutParams; the explicit addView below
    // attaches and fails on a null parent.
    View root = inflater.inflate(R.layout.chat_item_share_post_link_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a NullPointerException from bind leaves the root inside parent.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemSharePostLinkOtherBinding bind(@NonNull View bindRoot) {
    int id;
    // id is set before each search, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.txt_sender_name;
      TextView txtSenderName = ViewBindings.findChildViewById(bindRoot, id);
      if (txtSenderName == null) {
        break missingId;
      }
      id = R.id.share_post_link;
      // Checked as a plain View, so its absence is reported as share_post_link before any nested
      // bind.
      View sharePostLinkView = ViewBindings.findChildViewById(bindRoot, id);
      if (sharePostLinkView == null) {
        break missingId;
      }
      // id still holds share_post_link during this call and becomes time_text only afterwards.
      SharePostLinkBinding sharePostLink = SharePostLinkBinding.bind(sharePostLinkView);
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(bindRoot, id);
      if (timeText == null) {
        break missingId;
      }
      // Reached only after all four required views were found.
      return new ChatItemSharePostLinkOtherBinding((View) bindRoot, imgSenderDp, txtSenderName, sharePostLink, timeText);
    }
    // Lookups stop at the first miss: with share_post_link and time_text both absent,
    // share_post_link is the one named.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
