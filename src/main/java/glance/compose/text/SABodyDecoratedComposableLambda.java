/*
 * Replays mediumBodyRegularText with its captured text, layout, decoration and onTextLayout values
 * when called with a Composer and an Integer, as a Compose restart lambda does. It has a single
 * path with no kind switch.
 */
package glance.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import com.selrofen.surface.art.commons.styles.SABodyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SABodyDecoratedComposableLambda implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final long fontSize;
    public final TextAlign textAlign;
    public final int maxLines;
    public final boolean softWrap;
    public final TextDecoration textDecoration;
    public final int changed;
    public final Function1 onTextLayout;

    /**
     * The constructor takes onTextLayout before textDecoration, the reverse of the field order, so
     * callers must follow the parameter list rather than the fields.
     */
    public SABodyDecoratedComposableLambda(String text, Modifier modifier, long fontSize, TextAlign textAlign, int maxLines, boolean softWrap, Function1 onTextLayout, TextDecoration textDecoration, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.textDecoration = textDecoration;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 is forced on, so a captured changed of 0 reaches updateChangedFlags as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // textDecoration sits between onTextLayout and the Composer, matching the helper's
        // parameter order.
        SABodyKt.mediumBodyRegularText(text, modifier, fontSize, textAlign, maxLines, softWrap, onTextLayout, textDecoration, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
