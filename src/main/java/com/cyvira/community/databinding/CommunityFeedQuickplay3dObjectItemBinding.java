/*
 * Declares the data-binding base for a feed item that shows a 3D object in a WebView. It holds the
 * creator row, remix button, click area, loading bar, reaction image and two texts, plus three
 * included bindings for the post header, text and footer. All inflate and bind overloads pass one
 * shared layout id to ViewDataBinding. They use the default DataBindingUtil component unless one
 * is given, and each casts the library's result to this type.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of a QuickPlay 3D object post: the web view, the creator row and the shared header, text and footer.
 */
public abstract class CommunityFeedQuickplay3dObjectItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnRemix;

  @NonNull
  public final ConstraintLayout characterDetailsContainer;

  /**
   * A separate FrameLayout for clicks, so touch handling can be attached to it without reaching
   * into the WebView.
   */
  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final ConstraintLayout object3dContainer;

  @NonNull
  public final ImageView imgObject3dCreator;

  /**
   * The footer, header and text are nested bindings of included layouts, and they are reached
   * through these fields rather than as plain views.
   */
  @NonNull
  public final PostFooterBinding postFooterView;

  @NonNull
  public final PostHeaderBinding postHeader;

  @NonNull
  public final PostTextBinding postText;

  /**
   * ContentLoadingProgressBar delays showing and keeps itself visible for a minimum time, so quick
   * loads do not flash the bar.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final ImageView reactionImage;

  @NonNull
  public final NostraTextView creatorText;

  @NonNull
  public final NostraTextView titleText;

  @NonNull
  public final WebView webview;

  /**
   * The count of 3 passed to super matches the three included bindings: footer, header and text.
   * Adding or removing an included layout means this number must change with it.
   */
  protected CommunityFeedQuickplay3dObjectItemBinding(DataBindingComponent _bindingComponent,
      View _root,
      LinearLayout btnRemix,
      ConstraintLayout characterDetailsContainer,
      FrameLayout clickArea,
      ConstraintLayout object3dContainer,
      ImageView imgObject3dCreator,
      PostFooterBinding postFooterView,
      PostHeaderBinding postHeader,
      PostTextBinding postText,
      ContentLoadingProgressBar loadingView,
      ImageView reactionImage,
      NostraTextView creatorText,
      NostraTextView titleText,
      WebView webview) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 3);
    this.btnRemix = btnRemix;
    this.characterDetailsContainer = characterDetailsContainer;
    this.clickArea = clickArea;
    this.object3dContainer = object3dContainer;
    this.imgObject3dCreator = imgObject3dCreator;
    this.postFooterView = postFooterView;
    this.postHeader = postHeader;
    this.postText = postText;
    this.loadingView = loadingView;
    this.reactionImage = reactionImage;
    this.creatorText = creatorText;
    this.titleText = titleText;
    this.webview = webview;
  }

  @NonNull
  public static CommunityFeedQuickplay3dObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedQuickplay3dObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id appears in every overload of this class; they must all change together.
    return ViewDataBinding.<CommunityFeedQuickplay3dObjectItemBinding>inflateInternal(inflater, 2131558529, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedQuickplay3dObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedQuickplay3dObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root gets no container layout params.
    return ViewDataBinding.<CommunityFeedQuickplay3dObjectItemBinding>inflateInternal(inflater, 2131558529, null, false, component);
  }

  public static CommunityFeedQuickplay3dObjectItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as a recycled item root, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedQuickplay3dObjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the shared layout id, and the result is cast to
    // this type.
    return (CommunityFeedQuickplay3dObjectItemBinding) bind(component, view, 2131558529);
  }
}
