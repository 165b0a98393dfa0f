package com.cyvira.community.presentation.ui.home.widgets
