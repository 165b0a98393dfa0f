package com.cyvira.common.presentation.bottomnavbar
