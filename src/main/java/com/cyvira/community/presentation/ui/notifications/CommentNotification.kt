package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import com.cyvira.common.coreui.DelegatingAction
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.common.utils.imageutils.loadImageComposable

fun CommentNotification(
    authorName: String?,
    notificationTitle: String,
    communityName: String?,
    bodyText: String?,
    communityDetail: String?,
    imageUrl: String?,
    onNotificationClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.o(-2146098529)
    // Seven parameters each take three bits, in declaration order, starting at bit 1.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.J(authorName)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.J(notificationTitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.J(communityName)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.J(bodyText)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.J(communityDetail)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.J(imageUrl)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.k(onNotificationClicked)) 1048576 else 524288)
    }
    // 0x92493 masks every parameter's state bits plus bit 0. A value of 599186 (0x92492) means all
    // seven are unchanged, so the body is skipped.
    if ((dirty and 0x92493) == 599186 && composerImpl.r()) {
        composerImpl.v()
    } else {
        val modifierCompanion = Modifier.Companion
        composerImpl.K(-375885812)
        // Bits 0x380000 belong to onNotificationClicked, and 1048576 marks it as changed. That
        // forces a new remembered action.
        val clickChanged = (dirty and 0x380000) == 1048576
        var remembered = composerImpl.f()
        if (clickChanged || remembered === Composer.Companion.a) {
            remembered = DelegatingAction(19, onNotificationClicked)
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
        // Shifting right by 3 moves notificationTitle's bits, the second parameter, into the
        // first-argument slot.
        BodyLarge(notificationTitle, null, textColor, 0, 2, false, null, null, false, composerImpl, ((dirty shr 3) and 0xe) or 0x6180, 490)
        composerImpl.K(-1459757373)
        if (bodyText != null) {
            // Shifting right by 9 moves bodyText's bits, the fourth parameter, into place. The
            // body is drawn only when it is non-null.
            BodyMedium(bodyText, null, textColor, 0, 1, false, null, null, false, composerImpl, ((dirty shr 9) and 0xe) or 0x6180, 490)
        }
        composerImpl.T(false)
        composerImpl.K(-1459753163)
        if (imageUrl != null) {
            // The image is a 48 square at a 1:1 aspect ratio, and it is shown only when imageUrl
            // is present.
            loadImageComposable(imageUrl, AspectRatioKt.a(SizeKt.o(modifierCompanion, 48), 1.0f), null, null, null, null, 0.0f, null, false, null, null, composerImpl, 48, 0, 2044)
        }
        composerImpl.T(false)
        composerImpl.K(-1459745714)
        if (authorName != null) {
            // The author name gets the prefix "on ", so "Sam" becomes "on Sam".
            NostraTextTitleLarge("on ".plus(authorName), null, NostraColor.Background, 0, 1, false, null, null, false, composerImpl, 24576, 490)
        }
        composerImpl.T(false)
        composerImpl.K(-1459741266)
        if (communityName != null) {
            // A null communityDetail becomes an empty string, and shifting right by 6 supplies
            // communityName's bits. Nothing is drawn without a communityName.
            showCommunityInfo(communityName, communityDetail ?: "", composerImpl, (dirty shr 6) and 0xe)
        }
        composerImpl.T(false)
        composerImpl.T(true)
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // The restart block gets every argument plus the original changed mask, so recomposition
        // repeats this call unchanged.
        scope.d = CommentNotificationRecomposeBlock(authorName, notificationTitle, communityName, bodyText, communityDetail, imageUrl, onNotificationClicked, changed)
    }
}
