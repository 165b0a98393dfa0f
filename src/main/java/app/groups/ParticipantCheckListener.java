package app.groups;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;
import com.cyvira.chat.group.data.model.GroupMember;
import com.cyvira.chat.group.presentation.ui.viewholder.AddParticipantToGroupViewHolder;
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant;
import com.cyvira.chat.sendPostInChat.presentation.recyclerview.SendPostInNewChatViewHolder;

/**
 * Copies a checkbox state onto a selectable model, or forwards it to a Chip's listeners, by kind.
 */
public final class ParticipantCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ParticipantCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object obj = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0:
                int companion = AddParticipantToGroupViewHolder.Companion;
                GroupMember member = (GroupMember) obj;
                // Only the model flag changes; the list is not redrawn here.
                member.isSelected = isChecked;
                return;
            case 1:
                int companion2 = SendPostInNewChatViewHolder.Companion;
                ChatParticipant participant = (ChatParticipant) obj;
                participant.isSelected = isChecked;
                return;
            // Any kind other than 0 or 1 expects target to be a Chip, or the cast throws.
            default:
                Chip chip = (Chip) obj;
                MaterialCheckable.OnCheckedChangeListener internalListener = chip.onCheckedChangeListenerInternal;
                if (internalListener != null) {
                    internalListener.onCheckedChanged(chip, isChecked);
                    // If an internal listener is set, this always throws after it runs, so the
                    // public listener is reached only when no internal one exists.
                    throw null;
                }
                CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;
                if (listener != null) {
                    // The original button, not the chip, is passed on to the public listener.
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
        }
    }
}
