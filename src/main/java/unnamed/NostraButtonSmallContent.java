/*
 * Calls the text composable of one of four button styles, chosen by kind, with a stored text,
 * three booleans and a changed word. Each branch casts the first argument to Composer and
 * null-checks the Integer through intValue(). It then computes updateChangedFlags(changed | 1) and
 * forwards the same five stored values. Kinds 0 to 2 map to the large secondary, large primary and
 * small primary text composables. Any other kind uses the small secondary text, whose call has one
 * extra trailing argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.common.theme.coreui.buttons.NostraButtonPrimaryLargeKt;
import com.cyvira.common.theme.coreui.buttons.NostraButtonPrimarySmallKt;
import com.cyvira.common.theme.coreui.buttons.NostraButtonSmallSecondaryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NostraButtonSmallContent implements Function2 {
    /**
     * Comes straight from the constructor's last parameter, so any int is accepted. Every value
     * outside 0 to 2 reaches the default branch.
     */
    public final int kind;
    public final String text;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    /**
     * Passed on as updateChangedFlags(changed | 1): for example, a stored 4 becomes 5 before the
     * update.
     */
    public final int changed;

    public NostraButtonSmallContent(String text, boolean flag1, boolean flag2, boolean flag3, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This NostraButtonText is the same-package function, distinct from the
                // NostraButtonPrimaryLargeKt function of the same name called in case 1.
                NostraButtonLargeSecondaryKt.NostraButtonText(
                            this.text,
                            this.flag1,
                            this.flag2,
                            this.flag3,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NostraButtonPrimaryLargeKt.NostraButtonText(
                            this.text,
                            this.flag1,
                            this.flag2,
                            this.flag3,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NostraButtonPrimarySmallKt.SmallButtonText(
                            this.text,
                            this.flag1,
                            this.flag2,
                            this.flag3,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            // Covers kind 3 and every other value, negatives included.
            default:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike the other three callees, this one is given a trailing 0 after the updated
                // changed word.
                NostraButtonSmallSecondaryKt.NostraButtonSmallSecondaryText(
                            this.text,
                            this.flag1,
                            this.flag2,
                            this.flag3,
                            composer,
                            updatedChanged,
                            0);
                return Unit.INSTANCE;
            }
        }
    }
}
