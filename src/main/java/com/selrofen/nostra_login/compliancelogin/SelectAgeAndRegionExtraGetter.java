/*
 * Reads one extra from the activity's launch intent when invoked. Mode 0 yields the "age" int
 * boxed as an Integer, or null when that extra is absent. Any other mode yields the "region"
 * string, which is null when missing.
 */
package com.selrofen.nostra_login.compliancelogin;

import kotlin.jvm.functions.Function0;

public final class SelectAgeAndRegionExtraGetter implements Function0<Object> {
    public final int mode;
    public final SelectAgeAndRegionActivity activity;

    public SelectAgeAndRegionExtraGetter(SelectAgeAndRegionActivity selectAgeAndRegionActivity, int mode) {
        this.mode = mode;
        this.activity = selectAgeAndRegionActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        SelectAgeAndRegionActivity selectAgeAndRegionActivity = this.activity;
        switch (mode) {
            case 0: {
                int defaultCount = SelectAgeAndRegionActivity.defaultCount;
                // hasExtra is checked first because getIntExtra returns the default 0 for a
                // missing age, which could not be told apart from a real age of 0.
                if (selectAgeAndRegionActivity.getIntent().hasExtra("age")) {
                    return Integer.valueOf(selectAgeAndRegionActivity.getIntent().getIntExtra("age", 0));
                }
                return null;
            }
            default: {
                int defaultCount = SelectAgeAndRegionActivity.defaultCount;
                return selectAgeAndRegionActivity.getIntent().getStringExtra("region");
            }
        }
    }
}
