/*
 * Gathers static wrappers for window inset and system bar calls, and fixes the arguments that
 * callers never vary.
 */
package app.window;

import android.graphics.Insets;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static int getSdkExtensionVersion() {
        // Returns the SDK extension version for the R API level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimationControlListener toInsetsAnimationListener(Object o) {
        return (WindowInsetsAnimationControlListener) o;
    }

    public static void controlInsetsAnimation(WindowInsetsController controller, int types, CancellationSignal signal, WindowInsetsAnimationControlListener listener) {
        // Duration is fixed at -1 and the interpolator at null; only the inset types, the
        // cancellation signal and the listener vary per call.
        controller.controlWindowInsetsAnimation(types, -1, null, signal, listener);
    }

    public static void applyInsetsAndAlpha(WindowInsetsAnimationController controller, android.graphics.Insets insets) {
        // Alpha is always 1, fully opaque, and the progress fraction always 0; only the insets
        // vary.
        controller.setInsetsAndAlpha(insets, 1f, 0f);
    }

    public static void setSystemBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void setSystemBarsAppearance(WindowInsetsController controller, int appearance) {
        // The mask covers only the light status bar and light navigation bar bits, so other
        // appearance bits are ignored, and passing 0 turns both light styles off.
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
