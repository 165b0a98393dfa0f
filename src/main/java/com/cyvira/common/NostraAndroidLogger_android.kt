package com.cyvira.common
