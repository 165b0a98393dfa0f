package com.cyvira.surface.art.commons
