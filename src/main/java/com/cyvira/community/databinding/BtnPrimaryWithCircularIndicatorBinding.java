/*
 * A ViewBinding implementation that declares no view fields and no inflate or bind factories.
 */
package com.cyvira.community.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BtnPrimaryWithCircularIndicatorBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
