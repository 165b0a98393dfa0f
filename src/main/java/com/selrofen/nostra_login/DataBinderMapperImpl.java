/*
 * Supplies the data-binding mapper for a module that binds no layouts of its own. Both
 * getDataBinder overloads run a tag check and then return null. convertBrIdToString names only id
 * 0, and getLayoutId always answers 0. collectDependencies returns two further mappers: the
 * binding library's base-adapters mapper and the common module's mapper.
 */
package com.selrofen.nostra_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids whose root view must carry a tag; this module has none.
  public static final SparseIntArray layoutTagRequirements;

  public static class InnerBrLookup {
    static {
      new SparseArray<String>(1).put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    static {
      new HashMap<String, Integer>(0);
    }
  }

  static {
    layoutTagRequirements = new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds exactly two mappers: the library's base-adapters mapper first, then the
    // common module's mapper.
    ArrayList result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyvira.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // layoutTagRequirements is created empty, so get returns SparseIntArray's default of 0, the
    // check never throws, and every layout id gets null.
    if (layoutTagRequirements.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // An empty array returns null here, before view[0] could be read and throw an index error.
    if (view.length == 0) {
      return null;
    }
    if (layoutTagRequirements.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only the "_all" id (0) has a name in this module.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // This module has no layouts of its own.
    return 0;
  }
}
