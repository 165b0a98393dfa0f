/*
 * Tells the AndroidX data binding runtime which binding class to build for this module's one
 * data-bound layout. The static layoutIds table turns a layout resource id into an internal index,
 * which is 1 for the menu item layout. getDataBinder checks that index and the root view's tag,
 * then constructs NostraMenuItemLayoutBindingImpl. getLayoutId maps a tag back to its layout.
 * collectDependencies chains the base adapters mapper so the runtime also searches its bindings.
 */
package com.cyvira.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.databinding.NostraMenuItemLayoutBindingImpl;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an id it does not hold, and getDataBinder treats 0 as "not
     * a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    public static class InnerBrLookup {
        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            sparseArray.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            // layout/nostra_menu_item_layout
            hashMap.put("layout/nostra_menu_item_layout_0", Integer.valueOf(R.layout.nostra_menu_item_layout));
        }
    }

    static {
        // layout/nostra_menu_item_layout
        layoutIds.put(R.layout.nostra_menu_item_layout, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For any other layout the index is 0, so the method skips every check and returns null,
        // which leaves the layout to the mappers from collectDependencies.
        int bindingIndex = layoutIds.get(layoutId);
        if (bindingIndex > 0) {
            Object tag = view.getTag();
            // A view inflated from a data binding layout carries a tag naming the layout and
            // variant, so a null tag means the view did not come from such a layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (bindingIndex == 1) {
                // Only the "_0" variant tag is accepted; a known layout with any other tag throws
                // instead of returning null.
                if ("layout/nostra_menu_item_layout_0".equals(tag)) {
                    return new NostraMenuItemLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for nostra_menu_item_layout is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // Multi-root inflation is not supported for any layout here: once the tag check passes,
        // this method returns null.
        if (viewArr.length != 0 && layoutIds.get(layoutId) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // Any tag other than the menu item's "_0" tag maps to 0, meaning no layout.
        if ("layout/nostra_menu_item_layout_0".equals(tag)) {
            return R.layout.nostra_menu_item_layout;
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only id 0 (BR._all) has a name; every other id returns null.
        return localId == BR._all ? "_all" : null;
    }
}
