/*
 * Concrete binding for the add-participant layout, with no variables and no observed fields, so
 * its rebinding reduces to a single dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. All three access
 * the flag while holding the instance lock.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityAddParticipantToGroupBindingImpl extends ActivityAddParticipantToGroupBinding {

  /**
   * Holds eleven entries, each a view id keyed to an index from 1 to 11.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363126, 1);
    viewIdMap.put(2131361928, 2);
    viewIdMap.put(2131363128, 3);
    viewIdMap.put(2131361887, 4);
    viewIdMap.put(2131362765, 5);
    viewIdMap.put(2131361939, 6);
    viewIdMap.put(2131361988, 7);
    viewIdMap.put(2131362021, 8);
    viewIdMap.put(2131362764, 9);
    viewIdMap.put(2131362204, 10);
    viewIdMap.put(2131362216, 11);
  }

  public ActivityAddParticipantToGroupBindingImpl(DataBindingComponent bindingComponent,
      View view, ImageButton backButton, ImageButton closeButton,
      Button btnNext, Button btnSendInvite,
      LinearLayout emptyView, LinearLayout errorView,
      ProgressBar participantsLoader, RecyclerView participantList) {
    super(bindingComponent, view, backButton, closeButton, btnNext, btnSendInvite,
        emptyView, errorView, participantsLoader, participantList);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag to 0 makes hasPendingBindings return false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag ever set, and any nonzero value counts as pending.
      mDirtyFlags = 0x1L;
    }
    // requestRebind runs after the lock is released, by which time the flag already reads as set.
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
