/*
 * Static helpers that wrap typed Android APIs. They build GameState objects and package-manager
 * flag objects, read Bundle and Intent extras under fixed keys with a required class, look up a
 * package, and switch on WebView darkening. The typed getters return null when the key is missing.
 */
package androidx.core.text.util;

import android.app.GameState;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.webkit.WebSettings;

import com.cyvira.community.data.model.post.Post;
import com.cyvira.community.data.model.report.ReportContentType;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class a_2 {
	/**
	 * The boolean comes last here but first in the GameState constructor, so callers must follow
	 * this method's order.
	 */
	public static GameState b(int loadingState, int gameLevel, int numViewedResources, boolean gameQuality) {
		return new GameState(gameQuality, loadingState, gameLevel, numViewedResources);
	}
	
	public static GameState c(int loadingState, boolean gameQuality) {
		return new GameState(gameQuality, loadingState);
	}
	
	/**
	 * Wraps the fixed flag value 128 in the typed flags class that the newer PackageManager calls
	 * expect.
	 */
	public static PackageManager.ApplicationInfoFlags f() {
		return PackageManager.ApplicationInfoFlags.of(128L);
	}
	
	/**
	 * A value of 0 sets no flags.
	 */
	public static PackageManager.PackageInfoFlags g() {
		return PackageManager.PackageInfoFlags.of(0L);
	}
	
	public static Serializable n(Bundle bundle) {
		return bundle.getSerializable("arg_post", Post.class);
	}
	
	public static Object o(Intent intent) {
		return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
	}
	
	public static Object p(Bundle bundle) {
		return bundle.getParcelable("dialog.intent", PendingIntent.class);
	}
	
	public static ArrayList r(Bundle bundle) {
		return bundle.getParcelableArrayList("uri_list", Uri.class);
	}
	
	/**
	 * Throws away the returned PackageInfo. It is only useful for the check: it throws
	 * NameNotFoundException when no package has this name.
	 */
	public static void u(PackageManager thiz, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
		thiz.getPackageInfo(packageName, flags);
	}
	
	/**
	 * Always passes true; this helper never turns darkening off.
	 */
	public static void v(WebSettings thiz) {
		thiz.setAlgorithmicDarkeningAllowed(true);
	}
	
	public static Serializable y(Bundle bundle) {
		return bundle.getSerializable("content_type", ReportContentType.class);
	}
	
	/**
	 * Reads a Uri stored under a fixed key string. It returns null if that key is absent.
	 */
	public static Object z(Bundle bundle) {
		return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
	}
}
