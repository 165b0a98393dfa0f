/*
 * Wraps a post and a handler as a no-argument callback that, when run, passes the handler a
 * SendPostClicked event carrying the post's id.
 */
package app.feed.postcontrols;

import com.cyvira.community.data.model.feed.SendPostClicked;
import com.cyvira.community.data.model.post.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SendPostClickAction implements Function0 {

    public final int kind;

    public final Post post;
    public final Function1 onClick;

    public SendPostClickAction(Post post, Function1 onClick, int kind) {
        this.kind = kind;
        this.post = post;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String str = post.postId;
                // A post without an id sends nothing, yet the callback still returns Unit; both
                // kind branches take this same path.
                if (str != null) {
                    onClick.invoke(new SendPostClicked(str));
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = post.postId;
                if (str != null) {
                    onClick.invoke(new SendPostClicked(str));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
