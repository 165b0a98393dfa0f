/*
 * Calls a large-button composable when invoked with a Composer and an Integer: the secondary
 * button for kind 0 and the primary one otherwise. The constructor called fixes the kind; the two
 * constructors differ in where ButtonColors and the enabled flag sit in the parameter list. invoke
 * passes the fields to the callee in the same order for both kinds. Only the first changed word is
 * updated before being passed on.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.common.theme.coreui.buttons.NostraButtonPrimaryLargeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NostraButtonLargeWithColorsContent implements Function2 {
    /**
     * Set only by the constructors: 0 from the one with ButtonColors fourth, 1 from the one with a
     * boolean fourth.
     */
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final Integer badge;
    public final ButtonColors colors;
    public final float elevation;
    public final boolean enabled;
    public final boolean isLoading;
    public final boolean isSelected;
    public final Function0 onClick;
    /**
     * changed is passed as updateChangedFlags(changed | 1), while changed2 is forwarded untouched.
     */
    public final int changed;
    public final int changed2;

    /**
     * Java picks this constructor when the fourth argument is a ButtonColors and the sixth a
     * boolean, giving kind 0. A null fourth argument also lands here, since a boolean parameter
     * cannot take null.
     */
    public NostraButtonLargeWithColorsContent(Modifier modifier, String text, Integer badge, ButtonColors colors, float elevation, boolean enabled, boolean isLoading, boolean isSelected, Function0 onClick, int changed, int changed2) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.badge = badge;
        this.colors = colors;
        this.elevation = elevation;
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Chosen when the fourth argument is a boolean and the sixth a ButtonColors, giving kind 1.
     * Swapping those two arguments in an otherwise identical call switches the button from
     * secondary to primary.
     */
    public NostraButtonLargeWithColorsContent(Modifier modifier, String text, Integer badge, boolean enabled, float elevation, ButtonColors colors, boolean isLoading, boolean isSelected, Function0 onClick, int changed, int changed2) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.badge = badge;
        this.enabled = enabled;
        this.elevation = elevation;
        this.colors = colors;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
            {
                // The Integer is only checked for null through getClass(); its value is not used.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The callee takes its arguments in its declared order, starting with elevation,
                // then the composer and the two changed words last.
                NostraButtonLargeSecondaryKt.NostraButtonLargeSecondary(
                            this.elevation,
                            this.colors,
                            this.modifier,
                            this.badge,
                            this.text,
                            this.onClick,
                            this.enabled,
                            this.isLoading,
                            this.isSelected,
                            composer,
                            updatedChanged,
                            this.changed2);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here. The constructors only ever set 0 or 1.
            default:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Receives the fields in the same order as the secondary call above, with changed2
                // passed raw in last place.
                NostraButtonPrimaryLargeKt.NostraButtonLargePrimary(
                            this.elevation,
                            this.colors,
                            this.modifier,
                            this.badge,
                            this.text,
                            this.onClick,
                            this.enabled,
                            this.isLoading,
                            this.isSelected,
                            composer,
                            updatedChanged,
                            this.changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
