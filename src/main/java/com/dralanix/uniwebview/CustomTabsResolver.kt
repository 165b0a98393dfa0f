/*
 * Picks a Custom Tabs service for the activity. It first queries all services that answer the
 * Custom Tabs action, then finds the package that handles a plain http view intent. If that
 * package is in the list, its service is returned. Otherwise the first queried service is
 * returned, or null when none answers.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

abstract class CustomTabsResolver {
    companion object {
        fun resolveCustomTabsService(activity: Activity): ResolveInfo? {
            val logger = Logger2.instance
            logger.log(LogLevel2.DEBUG, "Checking CustomTabsService resolve info.")

            val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
            val resolveInfoList = activity.packageManager.queryIntentServices(serviceIntent, 0)
            logger.log(LogLevel2.DEBUG, "Resolved information: $resolveInfoList")

            val linkViewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            // When resolveActivity gives no package, the step that prefers a package is skipped
            // and the list's first entry is used.
            val defaultViewHandler = activity.packageManager.resolveActivity(linkViewIntent, 0)
            val defaultViewHandlerPackageName = defaultViewHandler?.activityInfo?.packageName
            var info: ResolveInfo? = null
            // Prefer the service offered by the default browser, if any.
            if (defaultViewHandlerPackageName != null) {
                for (item in resolveInfoList) {
                    val p = item.serviceInfo.packageName
                    if (p == defaultViewHandlerPackageName) {
                        info = item
                        break
                    }
                }

                if (info == null) {
                    info = resolveInfoList.firstOrNull()
                }
            } else {
                info = resolveInfoList.firstOrNull()
            }

            return info
        }
    }
}
