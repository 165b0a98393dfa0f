package com.cyvira.community.data.model.post
