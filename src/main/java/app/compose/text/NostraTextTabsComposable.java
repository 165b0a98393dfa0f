/*
 * Replays a NostraTextTabsKt.TextTabs call as a (Composer, Int) function, using the arguments
 * captured at construction. It takes no maxLines or style, passes enabled straight from its field,
 * and appends a fixed 0 after the change flags.
 */
package app.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

import com.cyvira.common.theme.coreui.text.NostraTextTabsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NostraTextTabsComposable implements Function2 {
    public final String text;

    public final Modifier modifier;

    public final long color;

    public final int textAlign;

    public final boolean softWrap;

    public final TextDecoration textDecoration;

    public final Function1 onTextLayout;

    public final boolean enabled;

    /**
     * Change bits from the original call; bit 0 is set on each replay, so 0 becomes 1 and 2
     * becomes 3 before updateChangedFlags.
     */
    public final int changed;

    public NostraTextTabsComposable(String text, Modifier modifier, long color, int textAlign, boolean softWrap, TextDecoration textDecoration, Function1 onTextLayout, boolean enabled, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.textAlign = textAlign;
        this.softWrap = softWrap;
        this.textDecoration = textDecoration;
        this.onTextLayout = onTextLayout;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer; any other type throws ClassCastException, as does
        // a non-Number second argument.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        String text = this.text;
        Modifier modifier = this.modifier;
        long color = this.color;
        int textAlign = this.textAlign;
        boolean softWrap = this.softWrap;
        TextDecoration textDecoration = this.textDecoration;
        Function1 onTextLayout = this.onTextLayout;
        // Only the change flags are transformed; all other values, including the trailing 0, reach
        // TextTabs exactly as stored.
        NostraTextTabsKt.TextTabs(text, modifier, color, textAlign, softWrap, textDecoration, onTextLayout, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
