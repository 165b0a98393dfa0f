package com.cyvira.community.presentation.ui.feed
