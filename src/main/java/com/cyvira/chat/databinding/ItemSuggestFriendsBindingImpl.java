package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class ItemSuggestFriendsBindingImpl extends ItemSuggestFriendsBinding {

    /**
     * The six ids in sViewsWithIds map to indices 1 through 6. Two of these ids also appear in the
     * recommendation item's table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362438, 1);
        sViewsWithIds.put(2131363101, 2);
        sViewsWithIds.put(2131363054, 3);
        sViewsWithIds.put(2131362439, 4);
        sViewsWithIds.put(2131361985, 5);
        sViewsWithIds.put(2131362299, 6);
    }

    /**
     * Guarded by this object's lock. It holds 1 after g and 0 after b.
     */
    public long dirtyFlags;

    public ItemSuggestFriendsBindingImpl(DataBindingComponent bindings, View root, Button button, ConstraintLayout rootLayout,
                                         ProgressBar progressBar, ImageView imageViewUserAvatar, ImageView imageViewVerified, NostraTextView textView1, NostraTextView textView2) {
        super(bindings, root, button, rootLayout, progressBar, imageViewUserAvatar, imageViewVerified, textView1, textView2);
    }

    @Override
    public final void g() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        j();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
