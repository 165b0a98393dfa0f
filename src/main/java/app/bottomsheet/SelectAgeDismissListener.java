/*
 * Handles the two buttons of the age bottom sheet, picked by the type given at construction. Type
 * 0 reports the fragment's selected age to its optional callback and then dismisses; any other
 * type dismisses without reporting.
 */
package app.bottomsheet;

import android.view.View;

import com.cyvira.common.presentation.bottomsheet.SelectAgeBottomSheetFragment;

import kotlin.jvm.functions.Function1;

public final class SelectAgeDismissListener implements View.OnClickListener {
    public final int type;
    public final SelectAgeBottomSheetFragment fragment;

    public SelectAgeDismissListener(SelectAgeBottomSheetFragment selectAgeBottomSheetFragment, int type) {
        this.type = type;
        this.fragment = selectAgeBottomSheetFragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                // reports the picked age before closing
                Function1 onAgeSelected = this.fragment.getAgeCallback();
                if (onAgeSelected != null) {
                    // The age is boxed to Integer because Function1 takes an Object; a null
                    // callback skips reporting, but the sheet still dismisses.
                    onAgeSelected.invoke(Integer.valueOf(this.fragment.getSelectedAge()));
                }
                this.fragment.dismiss();
                break;
            }
            default:
                this.fragment.dismiss();
                break;
        }
    }
}
