package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Reply-row binding. Its dirty flags only track a requested rebind.
 */
public class ItemReplyBindingImpl extends ItemReplyBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These are resource ids mapped to slot indices 1 to 15. Slot 0 is the root. The ids match
        // the first 15 entries of the comment row's map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363309, 1);
        sViewsWithIds.put(2131363213, 2);
        sViewsWithIds.put(2131363209, 3);
        sViewsWithIds.put(2131363268, 4);
        sViewsWithIds.put(2131363310, 5);
        sViewsWithIds.put(2131362512, 6);
        sViewsWithIds.put(2131363284, 7);
        sViewsWithIds.put(2131362517, 8);
        sViewsWithIds.put(2131362503, 9);
        sViewsWithIds.put(2131363205, 10);
        sViewsWithIds.put(2131363200, 11);
        sViewsWithIds.put(2131362506, 12);
        sViewsWithIds.put(2131361935, 13);
        sViewsWithIds.put(2131362475, 14);
        sViewsWithIds.put(2131363239, 15);
    }

    public ItemReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull NostraTextView textView1, @NonNull NostraTextView textView2, @NonNull NostraTextView textView3, @NonNull NostraTextView textView4, @NonNull NostraTextView textView5, @NonNull NostraTextView textView6, @NonNull NostraTextView textView7, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout mainContainer) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, textView1, textView2, textView3, textView4, textView5, textView6, textView7, linearLayout, mainContainer);
    }
    // Marks the binding dirty and requests a rebind.
    @Override
    public final void g() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // This is called after the flag is set, so the pass observes it.
        j();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean e() {
        synchronized(this) {
            // This is read under the lock that guards the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to bind.
    @Override
    public final void b() {
        // There is nothing to bind, so the pass just resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
