/*
 * Collects small Android helpers: opening URLs through ACTION_VIEW, reading parcelables on every
 * API level, and starting another module's activity by class name through a deferred ModuleHome.
 */
package com.cyvira.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.cyvira.common.NostraLogger

/**
 * Opens [url] (a web link, store link or deep link) in whatever app handles it; does nothing for
 * an empty url or when no app can open it.
 */
fun Context.openUrl(url: String?) {
    // Both null and "" return before any intent is built.
    if (url.isNullOrEmpty()) return
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        NostraLogger.error("openUrl", "No app can open $url")
    }
}

/** [Bundle.getParcelable] for every API level. */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 and above offer the type-checked overload taking a Class.
        getParcelable(key, T::class.java)
    } else {
        // Older APIs return an untyped value, and the safe cast turns a value of the wrong type
        // into null.
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }

/** A screen of another module, started by [startView]. */
class ModuleHome(val startView: (() -> Unit)?)

/**
 * Treats this string as the class name of a module's entry activity and returns a [ModuleHome]
 * that starts it with [extras]; null when no such activity exists.
 */
fun String.buildModuleHome(context: Context, extras: Bundle? = null): ModuleHome? {
    /**
     * The class is resolved by reflection from its fully qualified name, so a renamed or removed
     * activity returns null.
     */
    val activityClass = try {
        Class.forName(this)
    } catch (e: ClassNotFoundException) {
        NostraLogger.error("buildModuleHome", "No module screen named $this")
        return null
    }
    /**
     * A class that exists but is not an Activity also returns null, and nothing is logged.
     */
    if (!Activity::class.java.isAssignableFrom(activityClass)) return null
    /**
     * The intent is built on every call to startView, from the captured context and extras, so the
     * ModuleHome can start the activity more than once.
     */
    return ModuleHome {
        val intent = Intent(context, activityClass)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
