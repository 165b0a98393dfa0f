/*
 * Concrete binding for the send-post-by-chat layout with no variables, so the only work is
 * bookkeeping on a dirty flag. invalidateAll marks the flag under the lock and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivitySendPostByChatBindingImpl extends ActivitySendPostByChatBinding {

  /**
   * Holds a single entry: a view id keyed to index 1.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362928, 1);
  }

  /**
   * bind passes a null component and 0 fields, and both go straight to the base constructor.
   */
  public ActivitySendPostByChatBindingImpl(Object bindingComponent,
      View view, int fieldCount) {
    super(bindingComponent, view, fieldCount);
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
