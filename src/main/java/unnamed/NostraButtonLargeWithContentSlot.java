/*
 * Calls the base composable of a large button around caller-supplied content: the secondary one
 * for kind 0 and the primary one otherwise. It runs when invoked with a Composer and an Integer.
 * As in the colors variant, the constructor called fixes the kind; the two constructors differ in
 * where ButtonColors and the flag boolean sit. The two callees take the content lambda at
 * different positions, so each branch orders the fields for its own callee.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cyvira.common.theme.coreui.buttons.NostraButtonPrimaryLargeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NostraButtonLargeWithContentSlot implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final ButtonColors colors;
    public final float elevation;
    public final boolean flag;
    /**
     * Held as a ComposableLambdaImpl and cast to Function3 when passed on. The cast is checked at
     * runtime, each time invoke runs.
     */
    public final ComposableLambdaImpl content;
    public final int changed;

    /**
     * Chosen when the fourth argument is a ButtonColors and the sixth the boolean flag, giving
     * kind 0 (secondary).
     */
    public NostraButtonLargeWithContentSlot(Modifier modifier, Function0 onClick, boolean enabled, ButtonColors colors, float elevation, boolean flag, ComposableLambdaImpl content, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = elevation;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Chosen when the fourth argument is the boolean flag and the sixth the ButtonColors, giving
     * kind 1 (primary).
     */
    public NostraButtonLargeWithContentSlot(Modifier modifier, Function0 onClick, boolean enabled, boolean flag, float elevation, ButtonColors colors, ComposableLambdaImpl content, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flag = flag;
        this.elevation = elevation;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The secondary base takes the content third, right after colors, followed by the
                // modifier.
                NostraButtonLargeSecondaryKt.NostraButtonLargeSecondaryBase(
                            this.elevation,
                            this.colors,
                            (Function3) this.content,
                            this.modifier,
                            this.onClick,
                            this.enabled,
                            this.flag,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The primary base takes the content last among the stored fields, after flag. In
                // both branches, only changed goes through updateChangedFlags(changed | 1).
                NostraButtonPrimaryLargeKt.NostraButtonLargePrimaryBase(
                            this.elevation,
                            this.colors,
                            this.modifier,
                            this.onClick,
                            this.enabled,
                            this.flag,
                            (Function3) this.content,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
