/*
 * Builds a black settings screen in Jetpack Compose: a header with a back arrow and centred title,
 * a column of rows drawn by SettingsItem, and the app version pinned to the bottom. The back arrow
 * and two rows report clicks through callbacks the caller passes in. Three rows build a
 * ProfileSettingsAction from the captured context and a number and invoke it, and the last row
 * calls UserLoginStateManager.logout directly. SettingsItem provides white as LocalContentColor
 * around its icons and text, so untinted icons inherit white. The JvmName annotation keeps the JVM
 * class name as ProfileSettingsScreenComposeKt rather than the default, which would add a second
 * Kt.
 */
@file:JvmName("ProfileSettingsScreenComposeKt")

package com.cyvira.userprofilev2.settings.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.common.theme.coreui.text.headlineSmall
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.common.utils.AppVersionUtils
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.userprofilev2.R
import ui.settings.ProfileSettingsAction
/**
 * Tint reads LocalContentColor.current at composition, so the icon takes whatever content colour
 * encloses it, for example white inside SettingsItem's providers.
 */
val blockedProfilesIconOne: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_blocked),
        contentDescription = "blocked profiles",
        tint = LocalContentColor.current
    )
}
/**
 * No tint is passed, so the Material 3 Icon falls back to its default tint, which is also the
 * ambient LocalContentColor.
 */
val detailedPageIconOne: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigatenext),
        contentDescription = "detailed page"
    )
}
/**
 * Differs from blockedProfilesIconOne only in the drawable; tint source and content description
 * are the same.
 */
val blockedProfilesIconTwo: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_followers),
        contentDescription = "blocked profiles",
        tint = LocalContentColor.current
    )
}
val detailedPageIconTwo: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigatenext),
        contentDescription = "detailed page"
    )
}
/**
 * Same ambient-tint pattern as the two icons above, with its own drawable.
 */
val blockedProfilesIconThree: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_reported),
        contentDescription = "blocked profiles",
        tint = LocalContentColor.current
    )
}
val detailedPageIconThree: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigatenext),
        contentDescription = "detailed page"
    )
}
/**
 * Uses the fixed white instead of the ambient content colour, so this icon keeps that colour
 * when the surrounding content colour changes.
 */
val savedPostsIconOne: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_bookmark),
        contentDescription = "saved posts",
        tint = Color.White
    )
}
/**
 * Renders exactly like the other detailedPageIcon values, since all use the same drawable,
 * description and default tint.
 */
val detailedPageIconFour: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigatenext),
        contentDescription = "detailed page"
    )
}
/**
 * Shares the fixed white tint and "saved posts" label with savedPostsIconOne.
 */
val savedPostsIconTwo: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = "saved posts",
        tint = Color.White
    )
}
val detailedPageIconFive: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigatenext),
        contentDescription = "detailed page"
    )
}
/**
 * Like the other savedPosts icons, a provided LocalContentColor has no effect on it because the
 * tint is fixed.
 */
val savedPostsIconThree: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = "saved posts",
        tint = Color.White
    )
}

/**
 * Joins "Version " with whatever name AppVersionUtils returns. The 32 dp bottom padding keeps the
 * text off the screen edge, and SpaceBetween in ProfileSettingsScreen puts it at the bottom.
 */
@Composable
fun showAppVersion() {
    NostraTextTitleLarge(
        text = "Version " + AppVersionUtils.getAppVersionName(),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 32.dp),
        color = Color.White
    )
}

@Composable
fun showDivider(modifier: Modifier) {
    // The caller's padding comes first in the chain and paddings add up: SettingsItem passes 16 dp
    // and this adds 16 dp, giving a 32 dp inset on each side. The colour is ARGB with alpha 0x26,
    // 38 of 255, about 15% white.
    HorizontalDivider(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .height(1.dp),
        color = Color(0x26FFFFFF)
    )
}

@Composable
fun ProfileSettingsScreen(
    modifier: Modifier,
    onBackPressed: () -> Unit,
    onYourDataCLicked: () -> Unit,
    onOurPoliciesClicked: () -> Unit

) {
    // SpaceBetween places the settings column at the top and showAppVersion at the bottom, with
    // all leftover height between them; fillMaxSize gives it the whole screen to split.
    Column(
        modifier = Modifier
            .background(
                Color(0xFF000000)
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Read here during composition because the click lambdas below are not composable and
            // cannot read LocalContext themselves.
            val context = LocalContext.current
            // A height of 48 dp with 12 dp padding leaves a 24 dp content area. The back icon sits
            // at its start and the title is centred on the full width, independent of the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(12.dp)
            ) {
                // Only the icon carries the click handler, so taps elsewhere in the header do
                // nothing.
                Icon(
                    painter = painterResource(R.drawable.back_button_header),
                    contentDescription = "back button",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable { onBackPressed() },
                    tint = Color.White
                )
                headlineMedium(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = "Settings",
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
            // These Icons.Default vectors pass no tint, so they draw in the white that
            // SettingsItem provides as LocalContentColor.
            SettingsItem(
                tittle = "Your Data",
                subtitle = "Manage how we use your data",
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Person, contentDescription = null)
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                },
                onClick = {
                    onYourDataCLicked()
                }
            )
            // Unlike Your Data and Our Policies, this row uses no caller callback; each click
            // builds a new ProfileSettingsAction from the captured context and 2 and invokes it.
            SettingsItem(
                tittle = "Blocked Profiles",
                subtitle = "Tap to see",
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Lock, contentDescription = null)
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                },
                onClick = {
                    ProfileSettingsAction(context, 2).invoke()
                }
            )

            SettingsItem(
                tittle = "Our Policies",
                subtitle = "Learn about all our legal policies.",
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Info, contentDescription = null)
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                },
                onClick = {
                    onOurPoliciesClicked()
                }
            )
            // Same path as Blocked Profiles, with 3 as the number handed to ProfileSettingsAction.
            SettingsItem(
                tittle = "Help & Feedback",
                subtitle = "Queries & Support",
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Email, contentDescription = null)
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                },
                onClick = {
                    ProfileSettingsAction(context, 3).invoke()
                }
            )
            // Same path again, with 4 as the number.
            SettingsItem(
                tittle = "Terms & Conditions",
                subtitle = "Terms of platform usage",
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                },
                onClick = {
                    ProfileSettingsAction(context, 4).invoke()
                }
            )
            // Log out clears the stored login and restarts at the splash, which leads to login.
            SettingsItem(
                tittle = "Log Out",
                subtitle = "Safely log out of your account",
                leadingIcon = {
                    Icon(imageVector = Icons.Default.ExitToApp, contentDescription = null)
                },
                onClick = { UserLoginStateManager.logout() }
            )
        }
        showAppVersion()
    }
}

/**
 * Draws one tappable row with a divider under it. leadingIcon has no default, so every caller must
 * pass it, even as null. trailingIcon defaults to null, which the Log Out row relies on to show no
 * arrow. A null subtitle leaves only the title line.
 */
@Composable
fun SettingsItem(
    tittle: String,
    subtitle: String?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    Column {
        // Padding comes before clickable, so the touch and ripple area is the inner rectangle; the
        // outer 16 dp ring does not respond to taps.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .clickable(enabled = true, onClick = onClick)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The white provider makes an icon with no tint of its own draw white; widthIn(min = 8
            // dp) reserves at least that width even for a narrower icon.
            leadingIcon?.let {
                CompositionLocalProvider(LocalContentColor provides Color.White) {
                    Box(modifier = Modifier.widthIn(min = 8.dp)) {
                        it()
                    }
                }
            }
            CompositionLocalProvider(LocalContentColor provides Color.White) {
                // weight(1f) gives this box all width left after the icons, pushing the trailing
                // icon to the row's end. The 12 dp gaps are added only on sides that have an icon,
                // so with no trailing icon, as in Log Out, the text runs to the end.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = if (leadingIcon != null) 12.dp else 0.dp,
                            end = if (trailingIcon != null) 12.dp else 0.dp
                        )
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        headlineSmall(text = tittle, color = Color.White)
                        subtitle?.let {
                            // Alpha 0x66 is 102 of 255, about 40% white, so the subtitle reads
                            // dimmer than the pure-white title.
                            NostraTextTitleLarge(
                                text = subtitle,
                                color = Color(0x66FFFFFF)
                            )
                        }
                    }
                }
            }
            // Mirrors the leading-icon branch; inside let, the smart-cast trailingIcon is called
            // directly instead of through it.
            trailingIcon?.let {
                CompositionLocalProvider(LocalContentColor provides Color.White) {
                    Box(modifier = Modifier.widthIn(min = 8.dp)) {
                        trailingIcon()
                    }
                }
            }
        }
        // The divider sits outside the Row, so every item gets one, including the last (Log Out),
        // and taps on it do not trigger onClick.
        showDivider(Modifier.padding(horizontal = 16.dp))
    }
}
