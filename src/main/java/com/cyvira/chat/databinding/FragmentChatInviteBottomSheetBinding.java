/*
 * Binds a bottom sheet layout with a message text, three buttons and a progress bar, finding each
 * by id once and storing it in a final field. inflate creates the layout and passes the root to
 * bind, which checks the five ids in order and throws on the first missing one. Callers set the
 * message, wire the three buttons and toggle the progress bar through these fields, and show the
 * sheet through getRoot.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of fragment_chat_invite_bottom_sheet.xml, in the style of the generated view bindings.
 */
public final class FragmentChatInviteBottomSheetBinding implements ViewBinding {
  /**
   * The root bind was given; getRoot returns it as the sheet's content view.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final TextView txtInviteMessage;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnDeclineAndBlock;

  /**
   * Typed as ProgressBar, so the layout must use a ProgressBar or subclass under this id.
   */
  @NonNull
  public final ProgressBar inviteLoader;

  private FragmentChatInviteBottomSheetBinding(@NonNull View mRootView, @NonNull TextView txtInviteMessage, @NonNull Button btnAccept, @NonNull Button btnDecline, @NonNull Button btnDeclineAndBlock, @NonNull ProgressBar inviteLoader) {
    this.mRootView = mRootView;
    this.txtInviteMessage = txtInviteMessage;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnDeclineAndBlock = btnDeclineAndBlock;
    this.inviteLoader = inviteLoader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static FragmentChatInviteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root keeps no parent-based layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatInviteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs to search
    // under.
    View root = inflater.inflate(R.layout.fragment_chat_invite_bottom_sheet, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentChatInviteBottomSheetBinding bind(@NonNull View bindRoot) {
    // Set before each lookup, so after an early exit it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.txt_invite_message;
      TextView txtInviteMessage = ViewBindings.findChildViewById(bindRoot, id);
      if (txtInviteMessage == null) {
        break missingId;
      }
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(bindRoot, id);
      if (btnAccept == null) {
        break missingId;
      }
      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(bindRoot, id);
      if (btnDecline == null) {
        break missingId;
      }
      id = R.id.btn_decline_and_block;
      // Cast to Button on assignment; a different view class with this id throws
      // ClassCastException instead of reaching the missing-view error.
      Button btnDeclineAndBlock = ViewBindings.findChildViewById(bindRoot, id);
      if (btnDeclineAndBlock == null) {
        break missingId;
      }
      id = R.id.invite_loader;
      // Checked last, so it is named in the error only when the text and all three buttons were
      // found.
      ProgressBar inviteLoader = ViewBindings.findChildViewById(bindRoot, id);
      if (inviteLoader == null) {
        break missingId;
      }
      return new FragmentChatInviteBottomSheetBinding((View) bindRoot, txtInviteMessage, btnAccept, btnDecline, btnDeclineAndBlock, inviteLoader);
    }
    // Example: if btn_decline is absent, txt_invite_message and btn_accept were found first, and
    // the message ends in id/btn_decline.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
