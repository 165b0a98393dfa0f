package com.cyvira.surface.art.selfie.extensions

import android.os.Bundle
import com.cyvira.common.data.surface_art.AiLooksCreationSource

/**
 * Reads a creation source stored by enum name under [key]; a missing one throws.
 */
fun Bundle.getLooksCreationSource(key: String): AiLooksCreationSource =
    getString(key)?.let { AiLooksCreationSource.valueOf(it) }
        ?: throw IllegalArgumentException("AiAvatarCreationSource can't be null")
