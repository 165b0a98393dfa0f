package app.postdetails.comments;

import com.cyvira.community.presentation.ui.postDetails.recylerview.RepliesViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reaction callback that does nothing. */
public final class NoOpReactionCallback implements Function2 {
    /**
     * Takes two arguments of any type and returns Unit without calling anything.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int viewType = RepliesViewHolder.VIEW_TYPE;
        return Unit.INSTANCE;
    }
}
