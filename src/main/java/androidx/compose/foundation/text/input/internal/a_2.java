/*
 * One holder class plays three separate callback roles. What its four Object fields mean depends
 * on which constructor built it: a text input method request, a failure listener for a credential
 * task, or an event sent to load listeners. Each callback casts the fields to the types stored by
 * its matching constructor. Calling a callback on an instance built by a different constructor
 * therefore throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class a_2 implements PlatformTextInputMethodRequest, OnFailureListener, ListenerSet.Event {
	public final Object a;
	public final Object b;
	public final Object c;
	public final Object d;
	
	/**
	 * Text-field constructor: fields a to d hold the owner state, the input method manager, the
	 * handwriting gesture function and the view configuration.
	 */
	public a_2(TransformedTextFieldState owner, ImeOptions imeOptions, ReceiveContentConfiguration receiveContentConfiguration, ComposeInputMethodManager composeImm, Function1 platformHandwritingGestureApi, CursorAnchorInfoController cursorAnchorInfoController, TextLayoutState textLayoutState, ViewConfiguration viewConfig) {
		this.a = owner;
		this.b = composeImm;
		this.c = platformHandwritingGestureApi;
		this.d = viewConfig;
	}
	
	/**
	 * Credential constructor: fields a to d hold the provider, the cancellation signal, the
	 * executor and the caller's callback.
	 */
	public a_2(CredentialProviderPlayServicesImpl owner, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback) {
		this.a = owner;
		this.b = cancellationSignal;
		this.c = executor;
		this.d = callback;
	}
	
	/**
	 * Load-event constructor: field d holds the IOException that is passed to each listener.
	 */
	public a_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean flag) {
		this.a = eventTime;
		this.b = loadEventInfo;
		this.c = mediaLoadData;
		this.d = error;
	}
	
	/**
	 * Needs the text-field constructor, because field a is cast to TransformedTextFieldState.
	 */
	@Override
	public InputConnection a(EditorInfo editorInfo) {
		((TransformedTextFieldState)this.a).getClass();
		throw null;
	}
	
	/**
	 * ListenerSet calls this once for each registered listener, passing the four stored load-event
	 * values in constructor order.
	 */
	@Override
	public void invoke(Object  listener) {
		((AnalyticsListener)listener).n((AnalyticsListener.EventTime)this.a, (LoadEventInfo)this.b, (MediaLoadData)this.c, (IOException)this.d);
	}
	
	/**
	 * Sends the task's exception, together with the stored provider, cancellation signal, executor
	 * and callback, to a static helper on the provider class.
	 */
	@Override
	public void onFailure(Exception exception) {
		Executor executor = (Executor)this.c;
		CredentialManagerCallback callback = (CredentialManagerCallback)this.d;
		CredentialProviderPlayServicesImpl.$r8$lambda$DXdUqnt3NaHNieUz1yrHmEmv_IE((CredentialProviderPlayServicesImpl)this.a, (CancellationSignal)this.b, executor, callback, exception);
	}
}
