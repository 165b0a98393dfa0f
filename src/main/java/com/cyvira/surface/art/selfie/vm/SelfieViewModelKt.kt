package com.cyvira.surface.art.selfie.vm
