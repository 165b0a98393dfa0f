/*
 * Has no fields and no side effects, and ignores both arguments on every call.
 */
package app.postdetails.comments;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reaction callback that does nothing. */
public final class NoOpReactionCallback implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return Unit.INSTANCE;
    }
}
