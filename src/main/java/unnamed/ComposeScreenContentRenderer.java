/*
 * Calls one of nine composables, chosen by kind. Each gets two stored objects as its first two
 * arguments, then the Composer and an updated changed word. The fields first and second are
 * untyped, and each branch casts them to the types its callee needs. A renderer built with wrong
 * objects for its kind therefore fails with ClassCastException only when invoked. The Integer
 * argument is only null-checked. The four-argument constructor takes any kind, while the String
 * constructor fixes kind 2.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager;
import com.cyvira.community.data.model.post.PostMedia;
import com.cyvira.community.presentation.ui.create.CreatePostMediaPreviewKt;
import com.cyvira.community.presentation.ui.notifications.NotificationsScreenComposeKt;
import com.cyvira.surface.art.generation.AiLooksGenerationProgressPageKt;
import com.cyvira.surface.art.persona.AiLooksPersonaPageKt;
import com.cyvira.surface.art.persona.models.AiLooksPersonaTrayData;
import com.cyvira.surface.art.persona.vm.AiLooksPersonaViewModel;
import com.cyvira.surface.art.review.AiLooksReviewPageKt;
import com.cyvira.surface.art.review.models.ReviewState;
import com.cyvira.surface.art.selfie.SelfieBottomBarKt;
import com.cyvira.surface.art.selfie.SelfiePageKt;
import com.cyvira.surface.art.selfie.models.SelfiePageUiState;
import com.cyvira.surface.art.selfie.vm.SelfieViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeScreenContentRenderer implements Function2 {
    /**
     * Kinds 0 to 7 each name their own branch. Kind 8 and every other value fall to SelfieScreen.
     */
    public final int kind;
    /**
     * The expected type of first depends on kind: for example, RowScope for kind 0,
     * ExoPlayerManager for kind 1 and Function0 for kind 3.
     */
    public final Object first;
    public final Object second;
    /**
     * The caller's changed flags. Each branch passes updateChangedFlags(changed | 1), so a stored
     * 0 goes in as 1 before the update.
     */
    public final int changed;

    public ComposeScreenContentRenderer(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixed to kind 2, with its parameters arriving as (second, first). Case 2 passes second and
     * then first, so showCommunityInfo gets the Strings in this constructor's order: new
     * ComposeScreenContentRenderer("a", "b", 0) calls showCommunityInfo("a", "b", ...). The
     * four-argument constructor with kind 2 and objects (x, y) instead calls showCommunityInfo(y,
     * x, ...).
     */
    public ComposeScreenContentRenderer(String second, String first, int changed) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer integer = (Integer) p2;
        switch (kind) {
            case 0:
            {
                // Unboxing throws NullPointerException for a null Integer; the value itself is
                // discarded.
                integer.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NostraButtonLargeSecondaryKt.NostraButtonIcon(
                            (RowScope) this.first,
                            (String) this.second,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 1:
            {
                integer.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CreatePostMediaPreviewKt.UpdateCurrentlyPlayingItem(
                            (ExoPlayerManager) this.first,
                            (PostMedia) this.second,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 2:
            {
                integer.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The arguments go out as second and then first, the reverse of the field order
                // used in every other branch.
                NotificationsScreenComposeKt.showCommunityInfo(
                            (String) this.second,
                            (String) this.first,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 3:
            {
                // getClass() here, as in case 6, gives the same null check that intValue() gives
                // in the other branches.
                integer.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here first must be a Function0 and second a Modifier. Case 6 expects the
                // Modifier in first instead.
                AiLooksGenerationProgressPageKt.ErrorRetryBar(
                            (Function0) this.first,
                            (Modifier) this.second,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 4:
            {
                integer.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AiLooksPersonaPageKt.PersonaScreen(
                            (AiLooksPersonaViewModel) this.first,
                            (Function0) this.second,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 5:
            {
                integer.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AiLooksPersonaPageKt.PersonaGrid(
                            (AiLooksPersonaTrayData) this.first,
                            (Function3) this.second,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 6:
            {
                integer.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AiLooksReviewPageKt.ReviewTopInfo(
                            (Modifier) this.first,
                            (ReviewState) this.second,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            case 7:
            {
                integer.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SelfieBottomBarKt.SelfieBottomBar(
                            (Function0) this.first,
                            (SelfiePageUiState) this.second,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
            // Reached by kind 8 and by any kind outside 0 to 7. A wrong kind still reaches
            // SelfieScreen, and the casts fail if first or second holds a non-null object of
            // another type.
            default:
            {
                integer.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SelfiePageKt.SelfieScreen(
                            (SelfieViewModel) this.first,
                            (Function0) this.second,
                            composer,
                            updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
