package app.chat.messages;

import android.view.View;


// Consumes the click without any further action.
public final class ChatItemClickListener implements View.OnClickListener {
    /**
     * Every kind only reads a companion and returns, so the click has no visible effect.
     */
    public final int kind;

    public ChatItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Kinds 0 to 3 and the default do nothing; none of them reads the view.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
        }
    }
}
