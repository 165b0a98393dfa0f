/*
 * Concrete binding for the chat_item_share_post_3d_object_me row, with no variables and no
 * observed fields. Its state is a single dirty flag: invalidateAll sets it under the lock and then
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class ChatItemSharePost3dObjectMeBindingImpl extends ChatItemSharePost3dObjectMeBinding {

  /**
   * Holds five entries, each a view id keyed to an index from 2 to 6; no entry with index 1 is
   * put.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362105, 2);
    viewIdMap.put(2131362501, 3);
    viewIdMap.put(2131362456, 4);
    viewIdMap.put(2131363278, 5);
    viewIdMap.put(2131362481, 6);
  }

  /**
   * Forwards every argument to the base constructor, which stores the views.
   */
  public ChatItemSharePost3dObjectMeBindingImpl(DataBindingComponent bindingComponent,
      View view, SharePostMediaBinding mediaBinding,
      ImageView imgSenderDp, NostraTextView messageText) {
    super(bindingComponent, view, mediaBinding, imgSenderDp, messageText);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind is requested only after the flag has been set and the lock released.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // dirty flag
  public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }
}
