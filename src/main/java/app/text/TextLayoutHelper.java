/*
 * Gathers one-line static wrappers around newer Android text, input and back-navigation APIs, so
 * callers reach them through a single class. Most methods pass their arguments straight through.
 * getBoringMetrics and registerBackInvokedCallback fix one argument each, and createBoringLayout
 * reorders its arguments for the BoringLayout constructor.
 */
package app.text;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class TextLayoutHelper {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object o) {
        // Throws ClassCastException when the object does not implement OnBackInvokedCallback.
        return (OnBackInvokedCallback) o;
    }

    public static void registerBackInvokedCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback invoker) {
        // Registers at overlay priority, so this callback receives back events ahead of callbacks
        // at default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, invoker);
    }

    public static BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
        // Passes true for fallback line spacing and null for the metrics, so a new Metrics object
        // is made; the result is null when the text cannot be laid out as boring.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd,
                                                  BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // useFallbackLineSpacing is this method's ninth parameter but goes last in the constructor
        // call; its boolean and int neighbours would let a misordering compile silently.
        return new BoringLayout(text, paint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
