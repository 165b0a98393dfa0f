/*
 * Gives typed access to the eight required child views of the chat_item_multiple_media_other
 * layout, so callers never look them up by id themselves. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves each id in a fixed order and calls the private
 * constructor only once every view has been found. getRoot then returns exactly the view that bind
 * received, so the binding and the tree it points into stay paired for their whole lifetime.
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
 * View references of chat_item_multiple_media_other.xml, in the style of the generated view bindings.
 */
public final class ChatItemMultipleMediaOtherBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; on the inflate paths this is the freshly inflated layout root.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final ImageView imgMedia2;

  /**
   * Typed only as View, so just the base View methods are available on it without a cast, unlike
   * the TextView fields around it.
   */
  @NonNull
  public final View moreMediaContainer;

  @NonNull
  public final TextView moreMediaCountText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  private ChatItemMultipleMediaOtherBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull TextView txtSenderName, @NonNull ImageView imgMedia, @NonNull ImageView imgMedia2, @NonNull View moreMediaContainer, @NonNull TextView moreMediaCountText, @NonNull TextView messageText, @NonNull TextView timeText) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.txtSenderName = txtSenderName;
    this.imgMedia = imgMedia;
    this.imgMedia2 = imgMedia2;
    this.moreMediaContainer = moreMediaContainer;
    this.moreMediaCountText = moreMediaCountText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemMultipleMediaOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML produce no LayoutParams; a
    // container that later adds getRoot without params falls back to its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMultipleMediaOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent build LayoutParams from the XML
    // while leaving the actual add to the step below; attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.chat_item_multiple_media_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemMultipleMediaOtherBinding bind(@NonNull View bindRoot) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the absent
    // view; Java keeps labels apart from variables, which lets this label and the String below
    // share the name missingId.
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
      id = R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(bindRoot, id);
      if (imgMedia == null) {
        break missingId;
      }
      id = R.id.img_media2;
      ImageView imgMedia2 = ViewBindings.findChildViewById(bindRoot, id);
      if (imgMedia2 == null) {
        break missingId;
      }
      id = R.id.more_media_container;
      View moreMediaContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (moreMediaContainer == null) {
        break missingId;
      }
      id = R.id.more_media_count_text;
      TextView moreMediaCountText = ViewBindings.findChildViewById(bindRoot, id);
      if (moreMediaCountText == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(bindRoot, id);
      if (messageText == null) {
        break missingId;
      }
      // Lookups go in declaration order and stop at the first miss: if img_media and time_text
      // were both absent, only img_media would be named.
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(bindRoot, id);
      if (timeText == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new ChatItemMultipleMediaOtherBinding((View) bindRoot, imgSenderDp, txtSenderName, imgMedia, imgMedia2, moreMediaContainer, moreMediaCountText, messageText, timeText);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
