package com.cyvira.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.credentials.b_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.databinding.NostraMenuItemLayoutBindingImpl;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to generated bindings; only nostra_menu_item_layout has one, at
 * binding index 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A lookup of any other layout id returns 0, which b and c treat as "not handled here".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    public static class InnerBrLookup {
        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            // Index 0 is the catch-all variable name used by data binding.
            sparseArray.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            // layout/nostra_menu_item_layout
            hashMap.put("layout/nostra_menu_item_layout_0", Integer.valueOf(2131558753));
        }
    }

    static {
        // layout/nostra_menu_item_layout
        layoutIds.put(2131558753, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding b(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Unknown layouts give 0 and fall through to return null, so another mapper can try them.
        int bindingIndex = layoutIds.get(layoutId);
        if (bindingIndex > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // Generated layouts carry a tag naming layout and variant; a tagless root cannot
                // be matched.
                throw new RuntimeException("view must have a tag");
            }
            if (bindingIndex == 1) {
                // The tag must match exactly, "_0" being the only variant; anything else throws
                // below.
                if ("layout/nostra_menu_item_layout_0".equals(tag)) {
                    // Collects 3 views: the root at slot 0 and the children listed in viewIds at
                    // slots 1 and 2.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, NostraMenuItemLayoutBindingImpl.viewIds);
                    LinearLayout linearLayout = (LinearLayout) bindings[0];
                    NostraMenuItemLayoutBindingImpl nostraMenuItemLayoutBindingImpl = new NostraMenuItemLayoutBindingImpl(view, (ImageView) bindings[1], linearLayout, dataBindingComponent, (NostraTextView) bindings[2]);
                    // All bits set marks every binding dirty, so the first pass binds everything.
                    nostraMenuItemLayoutBindingImpl.dirtyFlags = -1L;
                    // Clears the layout tag after matching so it is not mistaken for a binding
                    // again.
                    nostraMenuItemLayoutBindingImpl.rootLayout.setTag(null);
                    view.setTag(2131362133, nostraMenuItemLayoutBindingImpl);
                    // Requests the initial rebind after the binding is stored on the view.
                    nostraMenuItemLayoutBindingImpl.g();
                    return nostraMenuItemLayoutBindingImpl;
                }
                throw new IllegalArgumentException(b_2.m(tag, "The tag for nostra_menu_item_layout is invalid. Received: "));
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding c(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // Multi-view roots are never bound here; only a missing tag on a known layout is reported.
        if (viewArr.length != 0 && layoutIds.get(layoutId) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
