package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import com.selrofen.nostra_login.ui.ComposeContentDispatcher
import com.cyvira.common.coreui.DelegatingAction
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge

fun AndroidGameNotification(
    notificationTitle: String,
    subtitle: String?,
    onNotificationClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.o(1180388159)
    // Each parameter takes three bits of the changed mask. A value of 4 marks it as different from
    // the last composition and 2 marks it as the same.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.J(notificationTitle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.J(subtitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.k(onNotificationClicked)) 256 else 128)
    }
    // 0x93 masks the state bits of all three parameters plus bit 0. A value of 146 (0x92) means
    // none of them changed, so the body can be skipped.
    if ((dirty and 0x93) == 146 && composerImpl.r()) {
        composerImpl.v()
    } else {
        val modifierCompanion = Modifier.Companion
        composerImpl.K(-707159090)
        // Bits 0x380 belong to the click callback, and 256 means it changed. In that case a fresh
        // action replaces the remembered one.
        val clickChanged = (dirty and 0x380) == 256
        var remembered = composerImpl.f()
        if (clickChanged || remembered === Composer.Companion.a) {
            // Storing the wrapper means later compositions reuse it until the callback changes.
            remembered = DelegatingAction(18, onNotificationClicked)
            composerImpl.D(remembered)
        }
        val onClick = remembered as Function0<*>
        composerImpl.T(false)
        val clickableModifier = ClickableKt.c(modifierCompanion, false, null, onClick, 7)
        val measurePolicy = ColumnKt.a(Arrangement.g(10), Alignment.Companion.m, composerImpl, 6)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()
        val materializedModifier = ComposedModifierKt.d(composerImpl, clickableModifier)
        val nodeFactory = ComposeUiNode.Companion.b
        composerImpl.q()
        if (composerImpl.O) {
            composerImpl.t(nodeFactory)
        } else {
            composerImpl.A()
        }
        Updater.b(composerImpl, measurePolicy, ComposeUiNode.Companion.g)
        Updater.b(composerImpl, localMap, ComposeUiNode.Companion.f)
        val setCompositeKeyHash = ComposeUiNode.Companion.i
        // Store the composite key hash on the node when inserting or when it changed
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            androidx.collection.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(composerImpl, materializedModifier, ComposeUiNode.Companion.d)
        val textColor = Color.c
        val titleChanged = dirty and 0xe
        // The title's state bits already sit in the first-argument slot, so they pass straight
        // through.
        BodyLarge(notificationTitle, null, textColor, 0, 2, false, null, null, false, composerImpl, titleChanged or 0x6180, 490)
        composerImpl.K(-639682319)
        // When subtitle is null only the title is drawn.
        if (subtitle != null) {
            // Shifting right by 3 moves the subtitle's bits into the first-argument slot.
            NostraTextTitleLarge(subtitle, null, NostraColor.Background, 0, 1, false, null, null, false, composerImpl, ((dirty shr 3) and 0xe) or 0x6000, 490)
        }
        composerImpl.T(false)
        composerImpl.T(true)
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // The restart block gets the same arguments and the caller's original changed mask, so it
        // can redraw this function alone.
        scope.d = ComposeContentDispatcher(notificationTitle, subtitle, onNotificationClicked, changed, 3)
    }
}
