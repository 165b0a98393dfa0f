/*
 * Replays one of ten themed Nostra text composables as a (Composer, Int) function, and all ten
 * share the same captured arguments. The type given as the last constructor argument chooses the
 * style. Types 0 to 2 are body sizes, 3 and 4 are call-to-action sizes, 5 to 8 are headline sizes,
 * and any other value falls to TitleLarge. Every branch casts the Composer, ignores the Int, sets
 * bit 0 of the stored change flags and passes the captured defaults unchanged.
 */
package app.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

import com.cyvira.common.theme.coreui.text.NostraTextBodyKt;
import com.cyvira.common.theme.coreui.text.NostraTextCtaKt;
import com.cyvira.common.theme.coreui.text.NostraTextHeadlineKt;
import com.cyvira.common.theme.coreui.text.NostraTextTitleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NostraTextComposableWrapper implements Function2 {
    /**
     * Selects the text style in invoke. The numbering does not follow size: 5 is HeadlineLarge, 6
     * HeadlineSmall and 7 HeadlineMedium, and the body cases run medium, large, small.
     */
    public final int type;

    public final String text;

    public final Modifier modifier;

    public final long color;

    public final int textAlign;

    public final int maxLines;

    public final boolean softWrap;

    public final TextDecoration textDecoration;

    public final Function1 onTextLayout;

    public final boolean enabled;

    /**
     * Compose change bits from the original call; each branch sends changed | 1 through
     * updateChangedFlags, never the raw value.
     */
    public final int changed;

    /**
     * Passed after the change flags in every branch exactly as captured; no branch alters it.
     */
    public final int defaults;

    /**
     * The type is the last parameter even though it is stored first; every other value maps to the
     * field of the same name.
     */
    public NostraTextComposableWrapper(String text, Modifier modifier, long color, int textAlign, int maxLines, boolean softWrap, TextDecoration textDecoration, Function1 onTextLayout, boolean enabled, int changed, int defaults, int type) {
        this.type = type;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.textDecoration = textDecoration;
        this.onTextLayout = onTextLayout;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The cases differ only in which composable they call. A new style needs its own case
        // before the default, or it will render as TitleLarge.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                // Setting bit 0 turns stored flags of 0 into 1 and flags of 4 into 5 before
                // updateChangedFlags adjusts them.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 0, the first case, draws the medium body style even though it comes before
                // the large and small body cases.
                NostraTextBodyKt.BodyMedium(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                // Same flag handling as type 0: for example, changed = 2 becomes 3 here before the
                // update.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 1 draws the large body style with exactly the arguments type 0 uses.
                NostraTextBodyKt.BodyLarge(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 2 draws the small body style and closes the body group of cases 0 to 2.
                NostraTextBodyKt.BodySmall(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 3 draws the large call-to-action style, the first of the two call-to-action
                // cases.
                NostraTextCtaKt.CtaLarge(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 4 draws the small call-to-action style; changing it to a larger style means
                // moving it to case 3's call.
                NostraTextCtaKt.CtaSmall(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 5 draws the large headline and opens the headline group of cases 5 to 8.
                NostraTextHeadlineKt.HeadlineLarge(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 6 draws the small headline, not the medium one, despite following
                // HeadlineLarge.
                NostraTextHeadlineKt.HeadlineSmall(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 7 draws the medium headline, so headline sizes by type run large, small,
                // medium, extra small.
                NostraTextHeadlineKt.HeadlineMedium(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                // Type 8 draws the extra small headline and is the last numbered case.
                NostraTextHeadlineKt.HeadlineXSmall(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Any type outside 0 to 8, including negative values such as -1, is drawn as
            // TitleLarge with the same arguments.
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                String text = this.text;
                Modifier modifier = this.modifier;
                long color = this.color;
                int textAlign = this.textAlign;
                int maxLines = this.maxLines;
                boolean softWrap = this.softWrap;
                TextDecoration textDecoration = this.textDecoration;
                Function1 onTextLayout = this.onTextLayout;
                boolean enabled = this.enabled;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                NostraTextTitleKt.TitleLarge(text, modifier, color, textAlign, maxLines, softWrap, textDecoration, onTextLayout, enabled, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
