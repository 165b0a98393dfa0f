/*
 * Wraps a footer listener so that invoking it sends the shared OpenJoinCommunityFlow singleton to
 * that listener and then returns Unit.
 */
package app.postdetails.comments;

import com.cyvira.community.data.model.postDetails.OpenJoinCommunityFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenJoinCommunityClickAction implements Function0 {
    public final int kind;
    public final FooterActionListener callback;

    public OpenJoinCommunityClickAction(FooterActionListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        FooterActionListener callback = this.callback;
        OpenJoinCommunityFlow flow = OpenJoinCommunityFlow.INSTANCE;
        // Every kind sends the same singleton instance; no new object is built per call.
        switch (this.kind) {
            case 0:
            {
                callback.invoke(flow);
                return Unit.INSTANCE;
            }
            default:
            {
                callback.invoke(flow);
                return Unit.INSTANCE;
            }
        }
    }
}
