/*
 * Builds the sign-up screen: a full-screen black layout with a logo, a terms-consent checkbox, an
 * optional guest button and social sign-up buttons. SignUpPage holds the consent state and reads
 * two async flags from AuthViewModel. It pre-checks the box from one of those flags and reports
 * consent to the host through onEndUserConsentChange. The checkbox value gates both the guest
 * button and the buttons built by SocialSignUpButtons, whose layout comes from SignUpButton.
 */
package com.selrofen.nostra_login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.selrofen.nostra_login.R
import com.selrofen.nostra_login.viewModel.AuthViewModel
import com.cyvira.common.RemoteConfigManager
import com.cyvira.common.theme.coreui.checkbox.NostraCheckBoxPrimary
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodySmall
import com.cyvira.common.theme.coreui.text.CtaLarge
import com.cyvira.common.theme.coreui.text.NostraTextStyle
import com.cyvira.common.theme.coreui.text.TextTabs
import com.cyvira.common.theme.coreui.text.headlineLarge

/**
 * Extends RowScope so it can use weight(1f): sibling buttons share the row width equally, and a
 * lone button fills it. When disabled, taps are ignored, the icon drops to 0.2 alpha and the label
 * switches to OutlineMedium, while the background stays the same.
 */
@Composable
internal fun RowScope.SignUpButton(
    enabled: Boolean,
    type: SignUpType,
    onClick: () -> Unit,
) {
    // clip comes before clickable and background, so both the pressed ripple and the fill keep the
    // 16dp rounded corners.
    Row(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .background(NostraColor.Divider)
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .size(24.dp)
                .aspectRatio(1f)
                .alpha(if (enabled) 1f else 0.2f),
            painter = when (type) {
                // The when expression has to list every SignUpType value to compile, so a new type
                // also needs an icon here and a label below.
                SignUpType.GOOGLE -> painterResource(R.drawable.google_icon)
                SignUpType.FACEBOOK -> painterResource(R.drawable.facebook_icon)
            },
            contentDescription = "Sign Up with ${type.name}",
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(16.dp))
        CtaLarge(
            text = when (type) {
                SignUpType.GOOGLE -> "Google"
                SignUpType.FACEBOOK -> "Facebook"
            },
            color = if (enabled) {
                NostraColor.SurfaceVariant
            } else {
                NostraColor.OutlineMedium
            }
        )
    }
}

/**
 * Both buttons get the same enabled flag, so consent turns them on or off together.
 */
@Composable
internal fun SocialSignUpButtons(
    enabled: Boolean,
    modifier: Modifier,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // read from remote config and check if fb login is enabled
        val isFacebookAvailable = RemoteConfigManager.getBoolean("fb_login")
        SignUpButton(
            enabled = enabled,
            type = SignUpType.GOOGLE,
            onClick = onGoogleClick
        )
        if(isFacebookAvailable) {
            SignUpButton(
                enabled = enabled,
                type = SignUpType.FACEBOOK,
                onClick = onFacebookClick
            )
        }
    }
}

/**
 * The host owns the actual sign-in and guest navigation. This screen only holds the consent
 * checkbox and reports each change of it through onEndUserConsentChange.
 */
@Composable
fun SignUpPage(
    viewModel: AuthViewModel,
    onSignUpWithGoogle: () -> Unit,
    onSignUpWithFacebook: () -> Unit,
    continueAsGuest: () -> Unit = {},
    onEndUserConsentChange: (Boolean) -> Unit,
) {
    // The guest button is shown only while this stays false. Once the view model returns true, the
    // button is removed.
    val guestMode = remember { mutableStateOf(false) }
    // Null means the flag has not loaded yet. The second effect waits until it becomes non-null.
    val autoCheckTermsState = remember { mutableStateOf<Boolean?>(null) }
    val isChecked = remember { mutableStateOf(false) }
    // Makes sure the initial consent value is pushed to the host once, not on every later run of
    // the effect.
    val hasEmittedInitialState = remember { mutableStateOf(false) }
    
    // Suspend APIs cannot be called during composition, so the config flags are resolved here.
    LaunchedEffect(Unit) {
        // These suspend calls run one after the other, so checkbox setup waits until the guest
        // flag has also been fetched. State held by remember resets if the screen leaves
        // composition, so both are fetched again on return.
        guestMode.value = viewModel.isGuestModeEnabled()
        autoCheckTermsState.value = viewModel.getAutoCheckTermsAndConditions()
    }

    // Initialize checkbox and notify host once the async flags are known
    LaunchedEffect(autoCheckTermsState.value) {
        if (autoCheckTermsState.value != null) {
            if (!hasEmittedInitialState.value) {
                // Turns the nullable flag into a plain Boolean. Here it is already non-null, so
                // true pre-checks the box and false leaves it unchecked.
                val auto = autoCheckTermsState.value == true
                isChecked.value = auto
                onEndUserConsentChange(auto)
                hasEmittedInitialState.value = true
            }
        }
    }
    
    // Every user toggle updates the local checkbox and is reported to the host, after the single
    // initial report made above.
    val onCheckedChange: (Boolean) -> Unit = { newValue ->
        isChecked.value = newValue
        onEndUserConsentChange(newValue)
    }
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // Guest CTA - top aligned
        if (!guestMode.value) {
            // While unchecked, no click handler is attached, so taps on the guest button do
            // nothing.
            val clickModifier = if (isChecked.value) {
                Modifier.clickable(onClick = continueAsGuest)
            } else {
                Modifier
            }
            
            // Calculate alpha based on state: full visibility when checked, dim when unchecked
            val alphaValue = if (isChecked.value) 1.0f else 0.4f

            // alpha comes after the border in the chain, so dimming to 0.4 affects only the text.
            // The green border stays fully opaque. The tap area covers the bordered box and its
            // inner padding, but not the outer 56dp and 16dp offsets.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 56.dp, end = 16.dp)
                    .border(2.dp, NostraColor.Positive, RoundedCornerShape(8.dp))
                    .then(clickModifier)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .alpha(alphaValue)
            ) {
                TextTabs(
                    text = stringResource(R.string.continue_as_guest),
                    color = Color.White
                )
            }
        }
        // aspectRatio 0.45 aims for a height of width / 0.45, so a 360dp-wide slot asks for about
        // 800dp, within the parent's limits. scale(1.1f) enlarges only the drawing, not the layout
        // size.
        Image(
            painter = painterResource(id = R.drawable.nostra_png),
            contentDescription = "nostra logo",
            modifier = Modifier
                .aspectRatio(0.45f)
                .fillMaxWidth(1f)
                .align(Alignment.Center)
                .scale(1.1f),
            contentScale = ContentScale.Fit
        )
        // Declared before the Column, so the glow is drawn underneath the text and buttons.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // Bg Glow
            Image(
                painter = painterResource(R.drawable.ellipse_light_opal),
                contentDescription = "Bg Glow",
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 48.dp)
                    .aspectRatio(3f)
                    .fillMaxWidth(1f)
                    .scale(6f),
                contentScale = ContentScale.FillHeight,
            )
        }
        // Pinned to the bottom with 48dp of padding. The Box stacks children in order, so this
        // content draws above the logo and the glow.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .padding(bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            headlineLarge(
                text = stringResource(R.string.details),
                color = Color.White
            )
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This single value drives the guest button, the social buttons and the consent
                // reported to the host.
                NostraCheckBoxPrimary(
                    checked = isChecked.value,
                    onValueChange = onCheckedChange
                )

                // Create tappable links for EULA, Terms & Conditions, and Privacy Policy
                val context = LocalContext.current
                // The callback is remembered per context, so a new context such as after a
                // configuration change rebuilds it. It logs the click and opens the link's URL.
                val linkSelectionCallback: (String) -> Unit = remember(context) {
                    SelectionCallback(context, 3)
                }

                // Each link's listener picks its document: 0 terms, 1 content policy, 2 privacy
                // policy.
                val annotatedString = buildAnnotatedString {
                    append("I agree to Nostra’s ")
                    // With LinkAnnotation.Clickable, a tap calls the given listener instead of
                    // opening a URL by itself. The tag strings only label each span.
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "EULA",
                            linkInteractionListener = LegalLinkListener(1, linkSelectionCallback)
                        )
                    ) {
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append("End User License Agreement")
                        }
                    }
                    append(", ")
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "Terms&Conditions",
                            linkInteractionListener = LegalLinkListener(0, linkSelectionCallback)
                        )
                    ) {
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append("Terms & Conditions")
                        }
                    }
                    append(" and ")
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "PrivacyPolicy",
                            linkInteractionListener = LegalLinkListener(2, linkSelectionCallback)
                        )
                    ) {
                        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append("Privacy Policy")
                        }
                    }
                    append(".")
                }

                // Text handles taps on the link spans itself. Taps elsewhere on this text do not
                // toggle the checkbox.
                Text(
                    text = annotatedString,
                    modifier = Modifier.padding(start = 12.dp),
                    color = NostraColor.TextSecondary,
                    style = NostraTextStyle.BodySmall.textStyle,
                )
            }
            Spacer(Modifier.height(20.dp))
            // Draws a centred "Continue with" label between two fixed 100dp dividers at 12% white.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Divider(
                    modifier = Modifier.width(100.dp),
                    color = Color.White.copy(alpha = 0.12f)
                )
                BodySmall(
                    "Continue with",
                    color = Color.White.copy(alpha = 0.6f)
                )
                Divider(
                    modifier = Modifier.width(100.dp),
                    color = Color.White.copy(alpha = 0.12f)
                )
            }
            Spacer(Modifier.height(12.dp))
            // Social sign-up stays disabled until consent is checked, whether it was pre-checked
            // from the async flag or ticked by the user.
            SocialSignUpButtons(
                enabled = isChecked.value,
                modifier = Modifier,
                onGoogleClick = onSignUpWithGoogle,
                onFacebookClick = onSignUpWithFacebook,
            )
        }
    }
}
