/*
 * Static one-line wrappers that build or call platform credential and text-segmentation classes,
 * so that callers reach these APIs through one place.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.ClearCredentialStateRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;

import androidx.compose.ui.text.platform.AndroidTextPaint;

public abstract class c_2 {
	public static ClearCredentialStateRequest d(Bundle bundle) {
		return new ClearCredentialStateRequest(bundle);
	}
	
	public static GraphemeClusterSegmentFinder p(CharSequence text, AndroidTextPaint textPaint) {
		return new GraphemeClusterSegmentFinder(text, textPaint);
	}
	
	/**
	 * Unchecked cast: a value that is not a SegmentFinder throws ClassCastException.
	 */
	public static SegmentFinder q(Object value) {
		return (SegmentFinder)value;
	}
	
	/**
	 * Has an empty body, so calling it has no effect.
	 */
	public static void w() {
	}
	
	/**
	 * Changes the builder that is passed in and returns nothing, so the caller keeps using its own
	 * builder reference.
	 */
	public static void x(GetCredentialRequest.Builder thiz, CredentialOption credentialOption) {
		thiz.addCredentialOption(credentialOption);
	}
}
