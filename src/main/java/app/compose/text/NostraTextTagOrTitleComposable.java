/*
 * Replays either a NostraTextTagKt.TextTag call or a NostraTextTitleKt.TitleSmall call as a
 * (Composer, Int) function, and both share one set of fields. The constructor picks the variant.
 * The constructor that takes maxLines sets type 1 for TitleSmall, and the one that takes defaults
 * sets type 0 for TextTag. Two int fields change meaning with the variant, so each constructor and
 * its invoke branch must agree on which slot holds which value.
 */
package app.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

import com.cyvira.common.theme.coreui.text.NostraTextTagKt;
import com.cyvira.common.theme.coreui.text.NostraTextTitleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NostraTextTagOrTitleComposable implements Function2 {
    /**
     * Only 0 and 1 are ever set by the constructors; invoke treats 0 as the tag and any other
     * value as the title.
     */
    public final int type;

    public final String text;

    public final Modifier modifier;

    public final long color;

    public final int textAlign;

    // the title variant keeps its max lines here, the tag variant its change flags
    public final int maxLinesOrChanged;

    public final boolean softWrap;

    public final TextDecoration textDecoration;

    public final Function1 onTextLayout;

    public final boolean enabled;

    // the title variant keeps its change flags here, the tag variant its defaults
    public final int changedOrDefaults;

    /**
     * Title variant: maxLines goes into maxLinesOrChanged, changed goes into changedOrDefaults,
     * and type 1 routes invoke to the default branch.
     */
    public NostraTextTagOrTitleComposable(String text, Modifier modifier, long color, int textAlign, int maxLines, boolean softWrap, TextDecoration textDecoration, Function1 onTextLayout, boolean enabled, int changed) {
        this.type = 1;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.textAlign = textAlign;
        this.maxLinesOrChanged = maxLines;
        this.softWrap = softWrap;
        this.textDecoration = textDecoration;
        this.onTextLayout = onTextLayout;
        this.enabled = enabled;
        this.changedOrDefaults = changed;
    }

    /**
     * Tag variant: there is no maxLines, so the change flags take maxLinesOrChanged and the
     * defaults take changedOrDefaults.
     */
    public NostraTextTagOrTitleComposable(String text, Modifier modifier, long color, int textAlign, boolean softWrap, TextDecoration textDecoration, Function1 onTextLayout, boolean enabled, int changed, int defaults) {
        this.type = 0;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.textAlign = textAlign;
        this.softWrap = softWrap;
        this.textDecoration = textDecoration;
        this.onTextLayout = onTextLayout;
        this.enabled = enabled;
        this.maxLinesOrChanged = changed;
        this.changedOrDefaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // For the tag, the change flags are read from maxLinesOrChanged; with 8 stored, 8
                // | 1 = 9 goes into updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.maxLinesOrChanged | 1);
                boolean enabled = this.enabled;
                int defaults = this.changedOrDefaults;
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                boolean softWrap = this.softWrap;
                // TextTag takes its arguments in a different order from the fields. textAlign, the
                // flags and the defaults lead as three ints, so swapping them would still compile
                // but pass wrong values.
                NostraTextTagKt.TextTag(textAlign, changedFlags, defaults, color, composer, modifier, this.textDecoration, text, this.onTextLayout, softWrap, enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // For the title, the flags are read from changedOrDefaults, the opposite slot from
                // the tag branch.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedOrDefaults | 1);
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLinesOrChanged;
                boolean softWrap = this.softWrap;
                // TitleSmall likewise starts with three ints, textAlign, maxLines and the flags,
                // and the compiler cannot tell them apart if they are reordered.
                NostraTextTitleKt.TitleSmall(textAlign, maxLines, changedFlags, color, composer, modifier, this.textDecoration, text, onTextLayout, softWrap, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
