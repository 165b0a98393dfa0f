package com.cyvira.common.presentation.animations
