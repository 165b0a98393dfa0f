/*
 * Lets a page ask whether an app with a given package name is installed.
 */
package com.cyvira.play.jsbridge.bridge

interface GameCenterUtilsBridge {

    fun isAppInstalled(packageName: String):Boolean

}
