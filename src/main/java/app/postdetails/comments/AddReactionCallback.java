/*
 * Turns a reaction and a comment id into an AddReaction event and hands it to the
 * FooterActionListener. It is a Kotlin Function2 and returns Unit after sending.
 */
package app.postdetails.comments;

import com.cyvira.community.data.model.postDetails.AddReaction;
import com.cyvira.community.presentation.ui.reactions.Reaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddReactionCallback implements Function2 {
    public final int kind;
    public final FooterActionListener callback;

    public AddReactionCallback(FooterActionListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FooterActionListener callback = this.callback;
        int kind = this.kind;
        // Both casts throw ClassCastException if the caller passes other types. A null in either
        // slot gets through its cast unchanged.
        Reaction p1cast = (Reaction) p1;
        String commentId = (String) p2;
        switch (kind) {
            case 0:
            {
                // A null reaction (a taken-back like) goes out as null, so the request removes the
                // like. The third argument is always null.
                callback.invoke(new AddReaction(
                            p1cast,
                            commentId,
                            null));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and builds the same event as case 0, so the kind
            // value does not change what is sent.
            default:
            {
                callback.invoke(new AddReaction(
                            p1cast,
                            commentId,
                            null));
                return Unit.INSTANCE;
            }
        }
    }
}
