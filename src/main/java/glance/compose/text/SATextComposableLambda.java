/*
 * Replays styledText with a captured SATextStyle and text settings when called with a Composer and
 * an Integer, the Compose restart-lambda shape. It carries two change masks: changed gets bit 0
 * set and goes through updateChangedFlags, while changed1 is handed on as captured.
 */
package glance.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import com.selrofen.surface.art.commons.styles.SATextKt;
import com.selrofen.surface.art.commons.styles.SATextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SATextComposableLambda implements Function2 {

    public final String text;
    public final SATextStyle style;
    public final Modifier modifier;
    public final boolean softWrap;
    public final long fontSize;
    public final TextAlign textAlign;
    public final TextDecoration textDecoration;
    public final int maxLines;
    public final Function1 onTextLayout;
    /**
     * First change mask, and the only one re-flagged in invoke.
     */
    public final int changed;
    /**
     * Second mask, forwarded to styledText unchanged as the final argument.
     */
    public final int changed1;

    public SATextComposableLambda(String text, SATextStyle style, Modifier modifier, boolean softWrap, long fontSize, TextAlign textAlign, TextDecoration textDecoration, int maxLines, Function1 onTextLayout, int changed, int changed1) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.softWrap = softWrap;
        this.fontSize = fontSize;
        this.textAlign = textAlign;
        this.textDecoration = textDecoration;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For example, a captured changed of 4 becomes 5 before conversion; changed1 takes no part
        // in this step.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SATextKt.styledText(text, style, modifier, softWrap, fontSize, textAlign, textDecoration, maxLines, onTextLayout, composer, flags, changed1);
        return Unit.INSTANCE;
    }
}
