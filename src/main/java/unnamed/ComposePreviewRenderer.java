/*
 * Calls one of ten composables, chosen by kind, when invoked with a Composer and an Integer. Each
 * callee gets the composer and a changed word; two of them also get a layout-scope receiver. The
 * stored changed value is always passed as updateChangedFlags(changed | 1), and the Integer is
 * only null-checked, never read. The two-int constructor reads CommonDimens.BASE_DIMENSION before
 * storing changed. The three-argument constructor stores the same two fields directly.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.common.theme.coreui.buttons.NostraButtonPrimaryLargeKt;
import com.cyvira.common.theme.coreui.buttons.NostraButtonPrimarySmallKt;
import com.cyvira.common.theme.coreui.commons.CommonDimens;
import com.cyvira.community.presentation.ui.notifications.EmptyNotificationsUiKt;
import com.cyvira.community.presentation.ui.notifications.NotificationsScreenComposeKt;
import com.cyvira.community.presentation.ui.reactions.ReactionsListKt;
import com.cyvira.surface.art.commons.SpacerHorizontalAtomKt;
import com.cyvira.surface.art.generation.AiLooksGenerationProgressPageKt;
import com.cyvira.userprofilev2.settings.presentation.ProfileSettingsScreenComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposePreviewRenderer implements Function2 {
    /**
     * Selects the branch in invoke. Kinds 0 through 8 each have their own callee, and every other
     * value takes the default branch.
     */
    public final int kind;
    /**
     * The caller's changed flags as received. invoke never passes this raw: for example, a stored
     * 6 is ORed to 7 and then run through updateChangedFlags.
     */
    public final int changed;

    public ComposePreviewRenderer(int changed, int kind) {
        this.kind = kind;
        // Both arms read CommonDimens.BASE_DIMENSION and store changed. An instance built with
        // kind 8 ends up with the same field values as one built with any other kind.
        switch (kind) {
            case 8:
            {
                float dimension = CommonDimens.BASE_DIMENSION;
                this.changed = changed;
                return;
            }
            default:
            {
                float dimension = CommonDimens.BASE_DIMENSION;
                this.changed = changed;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer integer = (Integer) p2;
        // Each branch passes the composer to the callee first and the flags second. Any kind of 9
        // or above, or a negative kind, shows showAppVersion.
        switch (kind) {
            case 0:
                // intValue() throws NullPointerException if the Integer is null. The result is
                // discarded, so the argument only has to be non-null.
                integer.intValue();
                NostraButtonLargeSecondaryKt.NostraButtonSpacer(
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                NostraButtonPrimaryLargeKt.ButtonSpacer(
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                integer.intValue();
                // SmallSpacer takes a RowScope receiver, and the shared RowScopeInstance singleton
                // is supplied as that receiver.
                NostraButtonPrimarySmallKt.SmallSpacer(
                            RowScopeInstance.INSTANCE,
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                integer.intValue();
                EmptyNotificationsUiKt.emptyNotificationsUi(
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                integer.intValue();
                NotificationsScreenComposeKt.showNotificationsHeader(
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                integer.intValue();
                ReactionsListKt.ReactionsTopBar(
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                // Kinds 6, 7 and 8 check the Integer with getClass() instead of intValue(). Both
                // throw NullPointerException on null, and neither reads the value.
                integer.getClass();
                // VerticalWeightSpacer gets the shared ColumnScopeInstance singleton as its
                // ColumnScope receiver.
                SpacerHorizontalAtomKt.VerticalWeightSpacer(
                            ColumnScopeInstance.INSTANCE,
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
            {
                integer.getClass();
                // Here the flags are computed before BASE_DIMENSION is read, but the value passed
                // on is the same as in the other branches.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                float dimension = CommonDimens.BASE_DIMENSION;
                SpacerHorizontalAtomKt.HorizontalSpacerDefault(composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 8:
            {
                integer.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                float dimension = CommonDimens.BASE_DIMENSION;
                AiLooksGenerationProgressPageKt.LottieLoadingIndicator(
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            default:
                integer.intValue();
                ProfileSettingsScreenComposeKt.showAppVersion(
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores kind and changed directly, without the switch or the BASE_DIMENSION read. The boolean
     * is never stored or read, so it only gives this constructor a signature distinct from the
     * two-int one.
     */
    public ComposePreviewRenderer(int changed, int kind, boolean z) {
        this.kind = kind;
        this.changed = changed;
    }
}
