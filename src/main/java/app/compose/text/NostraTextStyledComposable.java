/*
 * Replays a NostraTextKt.linkText call as a (Composer, Int) function, using the arguments captured
 * at construction. The Composer comes from the first argument; the second is unboxed and
 * discarded. Unlike NostraTextComposable, it keeps no enabled flag and passes a fixed final 0
 * after the change flags.
 */
package app.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

import com.cyvira.common.theme.coreui.text.NostraTextKt;
import com.cyvira.common.theme.coreui.text.NostraTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NostraTextStyledComposable implements Function2 {
    public final String text;

    public final NostraTextStyle style;

    public final Modifier modifier;

    public final boolean singleLine;

    public final long color;

    public final int textAlign;

    public final int maxLines;

    public final TextDecoration textDecoration;

    public final Function1 onTextLayout;

    /**
     * Stored change bits; invoke ORs in bit 0 on every replay, so 4 becomes 5 before
     * updateChangedFlags.
     */
    public final int changed;

    public NostraTextStyledComposable(String text, NostraTextStyle style, Modifier modifier, boolean singleLine, long color, int textAlign, int maxLines, TextDecoration textDecoration, Function1 onTextLayout, int changed) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.singleLine = singleLine;
        this.color = color;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.textDecoration = textDecoration;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        String text = this.text;
        NostraTextStyle style = this.style;
        Modifier modifier = this.modifier;
        boolean singleLine = this.singleLine;
        long color = this.color;
        int textAlign = this.textAlign;
        int maxLines = this.maxLines;
        TextDecoration textDecoration = this.textDecoration;
        Function1 onTextLayout = this.onTextLayout;
        // The trailing 0 has no backing field, so every replay passes the same value there.
        NostraTextKt.linkText(text, style, modifier, singleLine, color, textAlign, maxLines, textDecoration, onTextLayout, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
