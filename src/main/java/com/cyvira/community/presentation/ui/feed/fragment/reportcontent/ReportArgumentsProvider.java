/*
 * Reads one value from the report sheet fragment's arguments Bundle, chosen by variant: 0 yields
 * the content type, 1 the content id string, and any other value the community id string. A
 * missing Bundle or key gives null for the two strings. The content type instead falls back to
 * POST, so variant 0 never returns null.
 */
package com.cyvira.community.presentation.ui.feed.fragment.reportcontent;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyvira.community.data.model.report.ReportContentType;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class ReportArgumentsProvider implements Function0 {
    public final ReportContentBottomSheetFragment fragment;
    /**
     * 0 reads content_type, 1 reads content_id, and anything else reads community_id.
     */
    public final int variant;

    public ReportArgumentsProvider(ReportContentBottomSheetFragment reportContentBottomSheetFragment, int i) {
        this.variant = i;
        this.fragment = reportContentBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        Serializable serializable;
        Serializable serializable2;
        Object obj = null;
        Fragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                // From API 33 the typed getSerializable overload is used, since the untyped one is
                // deprecated there; below it the raw value is fetched and kept only if it is a
                // ReportContentType.
                if (Build.VERSION.SDK_INT >= 33) {
                    Bundle arguments = fragment.getArguments();
                    if (arguments != null) {
                        obj = arguments.getSerializable("content_type", ReportContentType.class);
                    }
                } else {
                    Bundle arguments2 = fragment.getArguments();
                    if (arguments2 != null) {
                        serializable = arguments2.getSerializable("content_type");
                    } else {
                        serializable = null;
                    }
                    // A value of another type under this key is dropped rather than cast, so it
                    // ends in the POST default below.
                    if (serializable instanceof ReportContentType) {
                        obj = (ReportContentType) serializable;
                    }
                }
                ReportContentType reportContentType = (ReportContentType) obj;
                // No arguments, no key and a wrongly typed value all reach this default alike.
                if (reportContentType == null) {
                    return ReportContentType.POST;
                }
                return reportContentType;
            case 1:
                Bundle arguments3 = fragment.getArguments();
                if (arguments3 != null) {
                    // Null when the key is absent.
                    serializable2 = arguments3.getString("content_id");
                } else {
                    serializable2 = null;
                }
                return serializable2;
            default:
                Bundle arguments4 = fragment.getArguments();
                if (arguments4 != null) {
                    str = arguments4.getString("community_id");
                } else {
                    str = null;
                }
                return str;
        }
    }
}
