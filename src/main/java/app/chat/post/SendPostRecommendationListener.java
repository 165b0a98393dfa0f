/*
 * Keeps a send-post recommendation's selected flag in step with its checkbox and forwards each new
 * checked state, boxed as a Boolean, to the dispatcher.
 */
package app.chat.post;

import android.widget.CompoundButton;

import app.callbacks.CallbackDispatcher;

import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendation;

public final class SendPostRecommendationListener implements CompoundButton.OnCheckedChangeListener {
    public final SendPostRecommendation recommendation;
    public final CallbackDispatcher listener;

    public SendPostRecommendationListener(SendPostRecommendation recommendation, CallbackDispatcher listener) {
        this.recommendation = recommendation;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The model is updated before the dispatcher runs, so code reached from the dispatcher
        // already sees the new selection.
        this.recommendation.setSelected(isChecked);
        this.listener.invoke(Boolean.valueOf(isChecked));
    }
}
