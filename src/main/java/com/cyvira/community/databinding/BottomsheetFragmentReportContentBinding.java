/*
 * Declares the data-binding base for the report sheet. It holds the reason choices, the result
 * image and texts, a progress bar and three buttons, plus a submit view and a divider, as final
 * fields. All inflate and bind overloads pass one shared layout id to ViewDataBinding. They use
 * the default DataBindingUtil component unless one is given, and each casts the library's result
 * to this type.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of the report sheet: the reasons, the result and the action buttons.
 */
public abstract class BottomsheetFragmentReportContentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgResult;

  /**
   * Typed as a plain View rather than a Button, so callers get only View methods from this field
   * without a cast.
   */
  @NonNull
  public final View submitButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup reasonsRadioGroup;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so hiding
   * reasonsGroup hides those views together.
   */
  @NonNull
  public final Group reasonsGroup;

  @NonNull
  public final NostraTextView txtResultSubtitle;

  @NonNull
  public final NostraTextView txtResultTitle;

  /**
   * Several parameters share the Button and NostraTextView types, so a subclass that swaps two of
   * them still compiles but wires the wrong views.
   */
  protected BottomsheetFragmentReportContentBinding(DataBindingComponent _bindingComponent,
      View _root,
      Button btnClose,
      Button btnNegative,
      Button btnPositive,
      View divider,
      ImageView imgResult,
      View submitButton,
      ProgressBar progress,
      RadioGroup reasonsRadioGroup,
      Group reasonsGroup,
      NostraTextView txtResultSubtitle,
      NostraTextView txtResultTitle) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 0);
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.divider = divider;
    this.imgResult = imgResult;
    this.submitButton = submitButton;
    this.progress = progress;
    this.reasonsRadioGroup = reasonsRadioGroup;
    this.reasonsGroup = reasonsGroup;
    this.txtResultSubtitle = txtResultSubtitle;
    this.txtResultTitle = txtResultTitle;
  }

  @NonNull
  public static BottomsheetFragmentReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this call and the four-argument overload
    // behave the same apart from that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetFragmentReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id is shared by every overload in this class and must change in all of them
    // together.
    return ViewDataBinding.<BottomsheetFragmentReportContentBinding>inflateInternal(inflater, 2131558470, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetFragmentReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetFragmentReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root gets no container layout params.
    return ViewDataBinding.<BottomsheetFragmentReportContentBinding>inflateInternal(inflater, 2131558470, null, false, component);
  }

  public static BottomsheetFragmentReportContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetFragmentReportContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through ViewDataBinding.bind with the shared layout id and
    // casts the result.
    return (BottomsheetFragmentReportContentBinding) bind(component, view, 2131558470);
  }
}
