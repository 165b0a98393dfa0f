package com.cyvira.userprofilev2.settings.presentation

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.cyvira.userprofilev2.R

/**
 * Tinted with the ambient LocalContentColor, so the icon follows whatever content colour the
 * enclosing row or theme provides.
 */
val blockedProfilesIconOne: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_blocked),
        contentDescription = "blocked profiles",
        tint = LocalContentColor.current
    )
}
/**
 * No tint is passed, so Material3 Icon falls back to its default tint, which is also
 * LocalContentColor.current.
 */
val detailedPageIconOne: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigatenext),
        contentDescription = "detailed page"
    )
}
/**
 * Same text label and ambient tint as blockedProfilesIconOne; only the drawable differs.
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
 * Uses the fixed Color.c instead of the ambient content colour, so this icon keeps that colour
 * when the surrounding content colour changes.
 */
val savedPostsIconOne: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_bookmark),
        contentDescription = "saved posts",
        tint = Color.c
    )
}
val detailedPageIconFour: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigatenext),
        contentDescription = "detailed page"
    )
}
/**
 * Shares the fixed Color.c tint and "saved posts" label with savedPostsIconOne.
 */
val savedPostsIconTwo: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = "saved posts",
        tint = Color.c
    )
}
val detailedPageIconFive: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigatenext),
        contentDescription = "detailed page"
    )
}
val savedPostsIconThree: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = "saved posts",
        tint = Color.c
    )
}
