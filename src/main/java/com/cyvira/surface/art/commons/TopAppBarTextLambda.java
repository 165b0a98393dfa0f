/*
 * Holds every argument of a top app bar composable so that invoke(composer, changed) can call it
 * again later. Each constructor fixes the variant: the one taking a ComposableLambdaImpl title
 * sets 0, and the one taking a String title sets 1. invoke dispatches on the variant. It calls
 * TopAppBarCenterContent with the title as a composable slot, or TopAppBarCenterText with the
 * title as text. All other stored arguments pass through unchanged.
 */
package com.cyvira.surface.art.commons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cyvira.common.data.surface_art.AiLooksCreationSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarTextLambda implements Function2 {
    public final int variant;

    /**
     * Holds either a composable lambda or a String. Each constructor pairs the title's type with
     * its variant, so the cast in invoke matches what was stored.
     */
    public final Object title;
    public final Modifier modifier;
    public final AiLooksCreationSource creationSource;
    public final boolean showBackIcon;
    public final boolean showCloseIcon;
    public final boolean showInfoIcon;
    public final long backgroundColor;
    public final Function0 onBackClick;
    public final Function0 onCloseClick;
    /**
     * changed is the caller's changed mask and is adjusted before each replay; defaults is the
     * defaults mask and is passed on exactly as stored.
     */
    public final int changed;
    public final int defaults;

    public TopAppBarTextLambda(ComposableLambdaImpl composableLambdaImpl, Modifier modifier, AiLooksCreationSource aiLooksCreationSource, boolean z, boolean z2, boolean z3, long j, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = 0;
        this.title = composableLambdaImpl;
        this.modifier = modifier;
        this.creationSource = aiLooksCreationSource;
        this.showBackIcon = z;
        this.showCloseIcon = z2;
        this.showInfoIcon = z3;
        this.backgroundColor = j;
        this.onBackClick = function0;
        this.onCloseClick = function02;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Modifier comes first here, matching the TopAppBarCenterText parameter order; the composable
     * variant takes the title first.
     */
    public TopAppBarTextLambda(Modifier modifier, String str, AiLooksCreationSource aiLooksCreationSource, boolean z, boolean z2, boolean z3, long j, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.title = str;
        this.creationSource = aiLooksCreationSource;
        this.showBackIcon = z;
        this.showCloseIcon = z2;
        this.showInfoIcon = z3;
        this.backgroundColor = j;
        this.onBackClick = function0;
        this.onCloseClick = function02;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        int intValue2;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before updateChangedFlags gives the replayed call the original
                // flags plus that bit. For example, a stored mask of 6 becomes 7 before
                // normalization.
                int i = this.changed | 1;
                int i2 = this.defaults;
                intValue = RecomposeScopeImplKt.updateChangedFlags(i);
                TopAppBarCenterTextKt.TopAppBarCenterContent((Function2) this.title, this.modifier, this.creationSource, this.showBackIcon, this.showCloseIcon, this.showInfoIcon, this.backgroundColor, this.onBackClick, this.onCloseClick, composer, intValue, i2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = this.changed | 1;
                int i4 = this.defaults;
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(i3);
                TopAppBarCenterTextKt.TopAppBarCenterText(this.modifier, (String) this.title, this.creationSource, this.showBackIcon, this.showCloseIcon, this.showInfoIcon, this.backgroundColor, this.onBackClick, this.onCloseClick, composer2, intValue2, i4);
                return Unit.INSTANCE;
        }
    }
}
