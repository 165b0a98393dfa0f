/*
 * Reads one string argument of the expanded text bottom sheet on demand, and the type given at
 * construction picks the key: type 0 reads "expanded_text" and every other type reads "title".
 */
package app.bottomsheet;

import android.os.BaseBundle;

import com.cyvira.common.presentation.bottomsheet.ExpandedTextBottomSheetFragment;

import kotlin.jvm.functions.Function0;

public final class ExpandedTextArgumentProvider implements Function0 {
    public final int type;
    public final ExpandedTextBottomSheetFragment fragment;

    public ExpandedTextArgumentProvider(ExpandedTextBottomSheetFragment expandedTextBottomSheetFragment, int type) {
        this.type = type;
        this.fragment = expandedTextBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Returns null both when the fragment has no arguments bundle and when the key is
                // absent, so callers must handle null text.
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("expanded_text");
                }
                return null;
            }
            default: {
                // Same null rule as type 0; values such as 1 or 2 land here.
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("title");
                }
                return null;
            }
        }
    }
}
