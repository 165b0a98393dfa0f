/*
 * A cancellation-signal listener whose action on cancel is chosen by an int mode fixed at
 * construction. The target field holds the object that action works on.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class d_2 implements CancellationSignal.OnCancelListener {
	public final int a;
	public final Object b;
	
	/**
	 * The target comes first and the mode second, the reverse of the field order.
	 */
	public d_2(Object target, int mode) {
		this.a = mode;
		this.b = target;
	}
	
	@Override
	public final void onCancel() {
		// mode 0: selection manager, mode 1: unsupported, otherwise: a job to cancel
		switch (this.a) {
		// Sets both ranges of the manager's legacy state to TextRange.b. It skips a null manager
		// or a null state, and reads the state again before the second call.
		case 0: {
			TextFieldSelectionManager selectionManager = (TextFieldSelectionManager)this.b;
			if (selectionManager != null) {
				LegacyTextFieldState state = selectionManager.d;
				if (state != null) {
					state.e(TextRange.b);
				}
				LegacyTextFieldState state1 = selectionManager.d;
				if (state1 != null) {
					state1.f(TextRange.b);
				}
			}
			return;
		}
		case 1:
			throw null;
		// Any mode other than 0 or 1 casts the target to JobSupport, so any other kind of target
		// throws ClassCastException.
		default:
			((JobSupport)(Job)this.b).l(null);
			return;
		}
	}
}
