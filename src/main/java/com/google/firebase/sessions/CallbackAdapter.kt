package com.google.firebase.sessions

/*
 * Shared implementation of several callback interfaces. [kind] selects the behaviour
 * of the callbacks that branch on it, and [target] is the object each of them acts on.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    com.google.android.datatransport.Transformer<com.google.firebase.sessions.SessionEvent, ByteArray>,
    com.google.android.gms.tasks.OnCompleteListener<String>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    androidx.media3.ui.PlayerView.ControllerVisibilityListener,
    androidx.fragment.app.FragmentResultListener,
    com.facebook.appevents.internal.FileDownloadTask.Callback,
    io.sentry.ScopeCallback,
    io.sentry.okhttp.SentryOkHttpInterceptor.BeforeSpanCallback,
    io.sentry.Scope.IWithPropagationContext {
    override fun accept(propagationContext: io.sentry.PropagationContext) {
        // The incoming context is ignored; the scope always gets a new PropagationContext.
        val instance = io.sentry.PropagationContext()
        (target as io.sentry.IScope).setPropagationContext(instance)
    }
    override fun apply(sessionEvent: com.google.firebase.sessions.SessionEvent): kotlin.ByteArray {
        val event = sessionEvent
        val instance = com.google.firebase.sessions.SessionEvents.SESSION_EVENT_ENCODER
        val json = instance.encode(event)
        // The encoder produces a JSON string, which is sent as UTF-8 bytes.
        return json.toByteArray(kotlin.text.Charsets.UTF_8)
    }
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        val sticker = result.getSerializable("data") as com.cyvira.common.sticker.data.model.Sticker
        // A sticker with no image URL is still sent, with an empty URL.
        val stickerUrl = sticker.imgUrl ?: ""
        val postDetailsFragment = (target as com.cyvira.community.presentation.ui.postDetails.PostDetailsFragmentV2)
        // A selected comment makes the sticker a reply to it; with no selection it becomes a
        // top-level comment on the post.
        if (postDetailsFragment.getCommentsViewModel().selectedComment != null) {
            val commentsViewModel = postDetailsFragment.getCommentsViewModel()
            // If the id is missing the reply is sent with an empty target id, not skipped.
            val targetCommentId = postDetailsFragment.getCommentsViewModel().selectedComment?.id ?: ""
            commentsViewModel.addReply(targetCommentId, null, stickerUrl)
        } else {
            val mediaRedirectionDataModel = postDetailsFragment.redirectionData.value
            // With no redirection data or post id, the sticker is dropped with no feedback.
            if (mediaRedirectionDataModel != null) {
                val postId = mediaRedirectionDataModel.postId
                if (postId != null) {
                    postDetailsFragment.getCommentsViewModel().addComment(postId, null, stickerUrl)
                }
            }
        }
    }
    override fun onVisibilityChanged(visibility: Int) {
        // kind selects the activity type that target must be; a kind that does not match target's
        // type fails the cast.
        when (kind) {
            3 -> {
                val activity = target as com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
                // 0 equals View.VISIBLE, so any other value, such as GONE or INVISIBLE, counts as
                // hidden.
                activity.areContentsVisible = visibility == 0
                activity.updateContentsVisibility()
            }
            5 -> {
                val activity = target as com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoActivity
                activity.controlsVisible = visibility == 0
                activity.updateHeaderFooterVisibility()
            }
            else -> {
                val activity = target as com.cyvira.play.gamedetails.fullscreen.presentation.ui.FullscreenGamePageWidgetActivity
                activity.controlsVisible = visibility == 0
                activity.updateHeaderFooterVisibility()
            }
        }
    }
    override fun onComplete(task: com.google.android.gms.tasks.Task<String>) {
        com.moengage.firebase.internal.FcmUtilsKt.b(target as com.moengage.firebase.listener.OnFcmRegistrationCompleteListener, task)
    }
    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                com.moengage.pushbase.internal.activity.PermissionActivity.k(target as com.moengage.pushbase.internal.activity.PermissionActivity, result as Boolean)
            }
            4 -> {
                val hashMap = result as Map<String, Boolean>
                // Only the notification permission entry is acted on; other entries in the result
                // map are ignored.
                hashMap.forEach { (name, granted) ->
                    if (name == android.Manifest.permission.POST_NOTIFICATIONS) {
                        if (granted) {
                            (target as com.cyvira.chat.presentation.conversation.ui.NewChatMsgMediaPreviewFragment).submitSelection()
                        } else {
                            android.widget.Toast.makeText((target as com.cyvira.chat.presentation.conversation.ui.NewChatMsgMediaPreviewFragment).requireContext(), "Requires Notification Permission!", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            8 -> {
                val it = result as androidx.activity.result.ActivityResult
                // Cancelled results or results without the image URI leave the view model
                // untouched.
                if (it.resultCode == android.app.Activity.RESULT_OK) {
                    val uri = it.data?.getParcelableExtra<android.net.Uri>("extra_result_image_uri")
                    if (uri != null) {
                        (target as com.cyvira.surface.art.fullscreen.AiLooksFullScreenFragment).getViewModel().onResultImageReceived(uri)
                    }
                }
            }
            else -> {
                val hashMap = result as Map<String, Boolean>
                hashMap.forEach { (name, granted) ->
                    if (name == android.Manifest.permission.CAMERA) {
                        if (granted) {
                            (target as com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerFragment).onCameraPermissionGranted()
                        } else {
                            android.widget.Toast.makeText((target as com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerFragment).requireContext(), (target as com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerFragment).getString(2132017843), android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
    override fun onComplete(file: java.io.File) {
        val slaves = (target as java.util.ArrayList<com.facebook.appevents.ml.ModelManager.TaskHandler>)
        // Parse the downloaded weights: a little-endian header length, a JSON header of tensor shapes, then float data
        var weights: java.util.HashMap<String, com.facebook.appevents.ml.MTensor>? = null
        // If the Utils class is flagged as crashing, the file is not read and no model is built.
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.Utils::class.java)) {
            weights = null
        } else {
            try {
                val fis = io.sentry.instrumentation.file.SentryFileInputStream.Factory.a(file, java.io.FileInputStream(file))
                val available = fis.available()
                val dis = java.io.DataInputStream(fis)
                val bytes = kotlin.ByteArray(available)
                dis.readFully(bytes)
                dis.close()
                // offset walks the file: 4 bytes of header length, then headerLength bytes of
                // JSON, then each tensor's floats packed one after another.
                var offset = 0
                if (available >= 4) {
                    val buffer = java.nio.ByteBuffer.wrap(bytes, offset, 4)
                    buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN)
                    val headerLength = buffer.getInt()
                    offset += 4
                    // headerLength comes straight from the file; if it is larger than the
                    // remaining bytes, no weights map is created and the callback ends without a
                    // model.
                    if (available >= headerLength + 4) {
                        val str = String(bytes, offset, headerLength, kotlin.text.Charsets.UTF_8)
                        offset += headerLength
                        val json = org.json.JSONObject(str)
                        val jsonArray = json.names()
                        val length = jsonArray.length()
                        val names = arrayOfNulls<String>(length)
                        var i = 0
                        while (i < length) {
                            names[i] = jsonArray.getString(i)
                            i++
                        }
                        // Tensors are read in sorted key order, not JSON order, so the float
                        // blocks in the file must follow that same order; reading unsorted would
                        // give tensors the wrong data.
                        if (length > 1) {
                            java.util.Arrays.sort(names)
                        }
                        weights = java.util.HashMap()
                        var i2 = 0
                        while (i2 < length) {
                            val key = names[i2]
                            // Keys from names() are not null in practice, but a null slot is
                            // skipped without reading any bytes, so the offset is unchanged.
                            if (key == null) {
                                i2++
                            } else {
                                val shapeArray = json.getJSONArray(key)
                                val shapeLength = shapeArray.length()
                                val shape = kotlin.IntArray(shapeLength)

                                var elementCount = 1
                                var i3 = 0
                                while (i3 < shapeLength) {
                                    val dimension = shapeArray.getInt(i3)
                                    shape[i3] = dimension
                                    // The product of all dimensions; an empty shape array leaves
                                    // it at 1, so one float is read.
                                    elementCount *= dimension
                                    i3++
                                }
                                val byteCount = elementCount * 4
                                // Each tensor holds elementCount floats of 4 bytes, e.g. shape [2,
                                // 3] gives 6 elements and 24 bytes; a shortfall returns from the
                                // whole callback, so no handler in the list is notified.
                                if (bytes.size < offset + byteCount) {
                                    // Truncated file: no model is built
                                    return
                                }
                                val buffer2 = java.nio.ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer2.order(java.nio.ByteOrder.LITTLE_ENDIAN)
                                offset += byteCount
                                val tensor = com.facebook.appevents.ml.MTensor(shape)
                                // Copies exactly elementCount floats into the tensor's storage,
                                // taken little-endian from the current offset.
                                buffer2.asFloatBuffer().get(tensor.c, 0, elementCount)
                                weights.put(key, tensor)
                                i2++
                            }
                        }
                    }
                }
            } catch (e: kotlin.Exception) {
                // Any parse failure, including malformed JSON or a bad shape, ends with no
                // weights, so no model is built.
                weights = null
            } catch (t: kotlin.Throwable) {
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, com.facebook.appevents.ml.Utils::class.java)
                weights = null
            }
        }
        // Rename layers through the model's key mapping
        var finalWeights: java.util.HashMap<String, com.facebook.appevents.ml.MTensor>? = null
        if (weights != null) {
            val remapped = java.util.HashMap<String, com.facebook.appevents.ml.MTensor>()
            finalWeights = remapped
            var mapping: Map<String, String>? = null
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.Model::class.java)) {
                try {
                    mapping = com.facebook.appevents.ml.Model.m
                } catch (t: kotlin.Throwable) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, com.facebook.appevents.ml.Model::class.java)
                    mapping = null
                }
            }
            val entries = weights.entries.iterator()
            while (entries.hasNext()) {
                val entry = entries.next()
                // mapping is taken as non-null here; if the crash check skipped the lookup or it
                // failed, this throws instead of copying keys unchanged.
                if (mapping!!.containsKey(entry.key)) {
                    val layer = mapping[entry.key]
                    // A key that maps to null cancels the whole remap, so no model is built
                    // instead of one with a layer missing.
                    if (layer == null) {
                        finalWeights = null
                        break
                    }
                    remapped.put(layer, entry.value)
                } else {
                    // Keys with no entry in the mapping keep their original names.
                    remapped.put(entry.key, entry.value)
                }
            }
        }
        var builtModel: com.facebook.appevents.ml.Model? = null
        if (finalWeights != null) {
            try {
                // A model that fails to build is dropped quietly, and the waiting handlers are
                // never called.
                builtModel = com.facebook.appevents.ml.Model(finalWeights)
            } catch (e: kotlin.Exception) {
                builtModel = null
            }
        }
        val model = builtModel
        if (model != null) {
            // Every handler waiting on this file gets the same model instance.
            val iterator = slaves.iterator()
            while (iterator.hasNext()) {
                val taskHandler = iterator.next()
                // For example, handler fields "A" and "B" give the name "A_B_rule".
                val ruleFileName = "${taskHandler.a}_${taskHandler.d}_rule"
                val onDownloaded = androidx.camera.extensions.internal.a_2(20, taskHandler, model)
                com.facebook.appevents.ml.ModelManager.TaskHandler.Companion.b(taskHandler.c, ruleFileName, onDownloaded)
            }
        }
    }
    override fun run(scope: io.sentry.IScope) {
        // kind also decides the type that target must be: 11 is a gesture listener, 12 a
        // transaction, and any other value a navigation listener.
        when (kind) {
            11 -> {
                val listener = target as io.sentry.android.core.internal.gestures.SentryGestureListener
                scope.n(androidx.camera.extensions.internal.a_2(23, listener, scope))
            }
            12 -> {
                val transaction = target as io.sentry.ITransaction
                scope.n(androidx.camera.extensions.internal.a_2(24, scope, transaction))
            }
            else -> {
                val listener = target as io.sentry.android.navigation.SentryNavigationListener
                scope.n(androidx.camera.extensions.internal.a_2(25, listener, scope))
            }
        }
    }
}
