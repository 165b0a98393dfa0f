/*
 * Holds typed references to the chat messaging layout's views. inflate builds the layout and
 * passes it to bind, which looks up all twenty-three required children in field order and stops at
 * the first one missing. Only when every child is found does bind call the private constructor, so
 * every instance has every field set. getRoot returns the root view as it was passed to bind.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;
import com.cyvira.common.presentation.ui.widgets.NostraImageKeyboardEditText;

/**
 * View references of activity_chat_messaging.xml, in the style of the generated view bindings.
 */
public final class ActivityChatMessagingBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root view class and needs no root cast, unlike the
   * home binding.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfilePic;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ImageView imgConversationDetails;

  @NonNull
  public final ImageView imgMoreOptions;

  @NonNull
  public final RecyclerView rvChatMessages;

  /**
   * Fields typed as plain View accept any view class at their id; typed fields such as the
   * ImageViews and TextViews require that class or a subclass.
   */
  @NonNull
  public final View hiddenChatsContainer;

  @NonNull
  public final View btnScrollToEnd;

  @NonNull
  public final View invitationSentContainer;

  @NonNull
  public final TextView invitationSentText;

  @NonNull
  public final View errorContainer;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final View progressContainer;

  @NonNull
  public final TextView txtUploadStatus;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final View editBoxContainer;

  /**
   * bind requires the view at edit_txt_box to be a NostraImageKeyboardEditText or a subclass of
   * it, not just any EditText.
   */
  @NonNull
  public final NostraImageKeyboardEditText editTxtBox;

  @NonNull
  public final ImageView imgAttach;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final View btnUnblock;

  @NonNull
  public final View noMsgAllowedContainer;

  /**
   * Must be a FrameLayout at media_preview_container, the last id that bind checks.
   */
  @NonNull
  public final FrameLayout mediaPreviewContainer;

  /**
   * Private, so bind is the only way to get an instance; the arguments follow field order.
   */
  private ActivityChatMessagingBinding(@NonNull View mRootView, @NonNull ImageView imgBack, @NonNull ImageView imgProfilePic, @NonNull TextView txtUserName, @NonNull ImageView imgConversationDetails, @NonNull ImageView imgMoreOptions, @NonNull RecyclerView rvChatMessages, @NonNull View hiddenChatsContainer, @NonNull View btnScrollToEnd, @NonNull View invitationSentContainer, @NonNull TextView invitationSentText, @NonNull View errorContainer, @NonNull TextView txtError, @NonNull View progressContainer, @NonNull TextView txtUploadStatus, @NonNull ProgressBar uploadProgressBar, @NonNull View editBoxContainer, @NonNull NostraImageKeyboardEditText editTxtBox, @NonNull ImageView imgAttach, @NonNull ImageView imgSticker, @NonNull ImageView imgAction, @NonNull View btnUnblock, @NonNull View noMsgAllowedContainer, @NonNull FrameLayout mediaPreviewContainer) {
    this.mRootView = mRootView;
    this.imgBack = imgBack;
    this.imgProfilePic = imgProfilePic;
    this.txtUserName = txtUserName;
    this.imgConversationDetails = imgConversationDetails;
    this.imgMoreOptions = imgMoreOptions;
    this.rvChatMessages = rvChatMessages;
    this.hiddenChatsContainer = hiddenChatsContainer;
    this.btnScrollToEnd = btnScrollToEnd;
    this.invitationSentContainer = invitationSentContainer;
    this.invitationSentText = invitationSentText;
    this.errorContainer = errorContainer;
    this.txtError = txtError;
    this.progressContainer = progressContainer;
    this.txtUploadStatus = txtUploadStatus;
    this.uploadProgressBar = uploadProgressBar;
    this.editBoxContainer = editBoxContainer;
    this.editTxtBox = editTxtBox;
    this.imgAttach = imgAttach;
    this.imgSticker = imgSticker;
    this.imgAction = imgAction;
    this.btnUnblock = btnUnblock;
    this.noMsgAllowedContainer = noMsgAllowedContainer;
    this.mediaPreviewContainer = mediaPreviewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same view that bind received.
    return mRootView;
  }

  @NonNull
  public static ActivityChatMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand still gives the root the
    // parent's layout params; parent must be non-null when attachToParent is true, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.activity_chat_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityChatMessagingBinding bind(@NonNull View bindRoot) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of missingId to the
    // throw below; the order here decides which missing view is reported.
    missingId: {
      id = R.id.img_back;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of the wrong class at this id throws ClassCastException instead of breaking out.
      ImageView imgBack = ViewBindings.findChildViewById(bindRoot, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.img_profile_pic;
      ImageView imgProfilePic = ViewBindings.findChildViewById(bindRoot, id);
      if (imgProfilePic == null) {
        break missingId;
      }
      // For example, with img_back and img_profile_pic present but txt_user_name absent, the block
      // breaks here and the message ends with txt_user_name's full resource name.
      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(bindRoot, id);
      if (txtUserName == null) {
        break missingId;
      }
      id = R.id.img_conversation_details;
      ImageView imgConversationDetails = ViewBindings.findChildViewById(bindRoot, id);
      if (imgConversationDetails == null) {
        break missingId;
      }
      id = R.id.img_more_options;
      ImageView imgMoreOptions = ViewBindings.findChildViewById(bindRoot, id);
      if (imgMoreOptions == null) {
        break missingId;
      }
      id = R.id.rv_chat_messages;
      RecyclerView rvChatMessages = ViewBindings.findChildViewById(bindRoot, id);
      if (rvChatMessages == null) {
        break missingId;
      }
      id = R.id.hidden_chats_container;
      View hiddenChatsContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (hiddenChatsContainer == null) {
        break missingId;
      }
      id = R.id.btn_scroll_to_end;
      View btnScrollToEnd = ViewBindings.findChildViewById(bindRoot, id);
      if (btnScrollToEnd == null) {
        break missingId;
      }
      id = R.id.invitation_sent_container;
      View invitationSentContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (invitationSentContainer == null) {
        break missingId;
      }
      id = R.id.invitation_sent_text;
      TextView invitationSentText = ViewBindings.findChildViewById(bindRoot, id);
      if (invitationSentText == null) {
        break missingId;
      }
      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (errorContainer == null) {
        break missingId;
      }
      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(bindRoot, id);
      if (txtError == null) {
        break missingId;
      }
      id = R.id.progress_container;
      View progressContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (progressContainer == null) {
        break missingId;
      }
      id = R.id.txt_upload_status;
      TextView txtUploadStatus = ViewBindings.findChildViewById(bindRoot, id);
      if (txtUploadStatus == null) {
        break missingId;
      }
      id = R.id.upload_progress_bar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(bindRoot, id);
      if (uploadProgressBar == null) {
        break missingId;
      }
      id = R.id.edit_box_container;
      View editBoxContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (editBoxContainer == null) {
        break missingId;
      }
      id = R.id.edit_txt_box;
      NostraImageKeyboardEditText editTxtBox = ViewBindings.findChildViewById(bindRoot, id);
      if (editTxtBox == null) {
        break missingId;
      }
      id = R.id.img_attach;
      ImageView imgAttach = ViewBindings.findChildViewById(bindRoot, id);
      if (imgAttach == null) {
        break missingId;
      }
      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSticker == null) {
        break missingId;
      }
      id = R.id.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(bindRoot, id);
      if (imgAction == null) {
        break missingId;
      }
      id = R.id.btn_unblock;
      View btnUnblock = ViewBindings.findChildViewById(bindRoot, id);
      if (btnUnblock == null) {
        break missingId;
      }
      id = R.id.no_msg_allowed_container;
      View noMsgAllowedContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (noMsgAllowedContainer == null) {
        break missingId;
      }
      id = R.id.media_preview_container;
      FrameLayout mediaPreviewContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (mediaPreviewContainer == null) {
        break missingId;
      }
      // Reached only when all twenty-three lookups found a view; the cast of bindRoot to View
      // changes nothing.
      return new ActivityChatMessagingBinding((View) bindRoot, imgBack, imgProfilePic, txtUserName, imgConversationDetails, imgMoreOptions, rvChatMessages, hiddenChatsContainer, btnScrollToEnd, invitationSentContainer, invitationSentText, errorContainer, txtError, progressContainer, txtUploadStatus, uploadProgressBar, editBoxContainer, editTxtBox, imgAttach, imgSticker, imgAction, btnUnblock, noMsgAllowedContainer, mediaPreviewContainer);
    }
    // getResourceName gives the id's full name, package and type included, and throws
    // NotFoundException if these resources have no name for the id.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
