package com.cyvira.chat.presentation.conversation.models
