package app.groups;

import android.widget.CompoundButton;

import com.cyvira.chat.group.data.model.GroupMember;
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant;

/**
 * Copies a checkbox state onto a selectable model, chosen by kind.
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
                GroupMember member = (GroupMember) obj;
                // Only the model flag changes; the list is not redrawn here.
                member.setSelected(isChecked);
                return;
            case 1:
                ChatParticipant participant = (ChatParticipant) obj;
                participant.setSelected(isChecked);
                return;
            // The shrinker had merged Material Chip's own checked-change forwarding into this
            // class as a further kind; it reads the Chip's private listeners and no app code uses
            // it, so only the app's kinds remain.
            default:
                throw new IllegalArgumentException("Unknown ParticipantCheckListener kind: " + kind);
        }
    }
}
