/*
 * Copies each new NumberPicker value into the age bottom sheet's selected age and ignores the
 * previous value. The fragment therefore holds the position the picker last reported, which
 * SelectAgeDismissListener type 0 reads when confirming.
 */
package app.bottomsheet;

import android.widget.NumberPicker;

import com.cyvira.common.presentation.bottomsheet.SelectAgeBottomSheetFragment;

public final class AgeValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final SelectAgeBottomSheetFragment fragment;

    public AgeValueChangeListener(SelectAgeBottomSheetFragment selectAgeBottomSheetFragment) {
        this.fragment = selectAgeBottomSheetFragment;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        this.fragment.setSelectedAge(newVal);
    }
}
