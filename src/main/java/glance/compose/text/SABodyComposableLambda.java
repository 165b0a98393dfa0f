/*
 * Replays one of two body-text composables with captured arguments when called with a Composer and
 * an Integer, the shape of a Compose restart lambda. Kind 0 draws xSmallBodyRegularText and any
 * other kind draws mediumBodyMediumText; each gets the same text, layout and callback values.
 * Every argument except the Composer is fixed at construction, so drawing different text needs a
 * new instance.
 */
package glance.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import com.selrofen.surface.art.commons.styles.SABodyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SABodyComposableLambda implements Function2 {

    public final int kind;

    public final Modifier modifier;
    public final String text;
    public final long fontSize;
    public final TextAlign textAlign;
    public final int maxLines;
    public final boolean softWrap;
    public final Function1 onTextLayout;
    /**
     * Holds the change mask captured from the first call; each invocation re-flags it rather than
     * replacing it.
     */
    public final int changed;

    public SABodyComposableLambda(String text, Modifier modifier, long fontSize, TextAlign textAlign, int maxLines, boolean softWrap, Function1 onTextLayout, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Sets bit 0 before updateChangedFlags, so a captured mask of 6 becomes 7 ahead of
                // the conversion.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SABodyKt.xSmallBodyRegularText(text, modifier, fontSize, textAlign, maxLines, softWrap, onTextLayout, composer, flags, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SABodyKt.mediumBodyMediumText(text, modifier, fontSize, textAlign, maxLines, softWrap, onTextLayout, composer, flags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
