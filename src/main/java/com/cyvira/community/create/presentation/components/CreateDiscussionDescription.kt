/*
 * Provides two full-size, borderless text inputs for a discussion, a description and a title,
 * which differ only in text style and placeholder. Each keeps its own text in saveable state and
 * passes every new value out through onTextChange and onButtonStateChange. The caller only
 * receives values and never sets the text. Pressing Done on the keyboard hides it through the
 * optional controller, and does nothing when that controller is null.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.NostraFontFamily
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.headlineLarge

@Composable
fun CreateDiscussionDescription(
    controller: SoftwareKeyboardController?,
    onButtonStateChange: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
) {
    // Starts empty. rememberSaveable restores the text after the activity is recreated, and the
    // effect below then runs again with the restored value, so the caller gets it back as well.
    var text by rememberSaveable { mutableStateOf("") }
    // Report every text change and enable the button only for non-blank input
    LaunchedEffect(key1 = text) {
        // The effect restarts for each distinct text value after the recomposition that follows an
        // edit, so the callbacks run then and not inside onValueChange.
        onTextChange(text)
        // The text is trimmed first, so "   " gives false and " a " gives true.
        onButtonStateChange(text.trim().isNotEmpty())
    }
    // onValueChange only stores the new value, so every change reaches the caller through the
    // effect above.
    BasicTextField(
        value = text,
        onValueChange = {
            text = it
        },
        modifier = Modifier.fillMaxSize().background(Color.Transparent, shape = RectangleShape),
        textStyle = TextStyle(
            fontFamily = NostraFontFamily,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ).copy(
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { controller?.hide() }),
        cursorBrush = SolidColor(NostraColor.Negative),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The placeholder is shown only for a truly empty string. A single typed space
                // hides it, even though the button state for that input is false.
                if (text.isEmpty()) {
                    BodyMedium("Add description (optional)", color = Color(0x99FFFFFF))
                }
                // The field is drawn after the placeholder, so in this Box it sits on top at the
                // same top-start corner, inside the 16dp by 6dp padding.
                innerTextField()
            }
        },
    )
}

@Composable
fun CreateDiscussionTitle(
    modifier: Modifier = Modifier,
    controller: SoftwareKeyboardController?,
    onButtonStateChange: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
) {
    // This has the same saveable state and effect as the description input, so both fields report
    // their values in the same way.
    var text by rememberSaveable { mutableStateOf("") }
    // Report every text change and enable the button only for non-blank input
    LaunchedEffect(key1 = text) {
        onTextChange(text)
        onButtonStateChange(text.trim().isNotEmpty())
    }
    BasicTextField(
        value = text,
        onValueChange = {
            text = it
        },
        modifier = Modifier.fillMaxSize().background(Color.Transparent, shape = RectangleShape),
        textStyle = TextStyle(
            fontFamily = NostraFontFamily,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ).copy(
            color = Color.Unspecified,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { controller?.hide() }),
        cursorBrush = SolidColor(NostraColor.Negative),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                if (text.isEmpty()) {
                    // The placeholder is capped at two lines, while the typed title itself has no
                    // line limit.
                    headlineLarge(
                        "Ask a question, add a discussion topic, start a debate,etc",
                        color = Color(0x99FFFFFF),
                        maxLines = 2
                    )
                }
                innerTextField()
            }
        },
    )
}
