/*
 * Declares the typed binding for a launch layout made of a ConstraintLayout root, a
 * RelativeLayout, an ImageView, a TextView and a SkipView. The views are exposed as final fields,
 * and a LaunchVM variable drives the SkipView's visibility and click command through the subclass.
 * The static factories are named bind rather than bindView but follow the same pattern:
 * inflateInternal builds new views, bind wraps existing ones, and the default component is used
 * when none is given.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.launch.LaunchVM;
import com.zalratec.vmnovel.ui.activity.launch.SkipView;

public abstract class LaunchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView ivAd;

  /**
   * Slot 0 in LaunchBindingImpl, so this is the same view as the binding's root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSkipView;

  /**
   * The only view whose state LaunchBindingImpl drives from the view model, through both its
   * visibility and its click handler.
   */
  @NonNull
  public final SkipView skipView;

  /**
   * Supplies the skip-visibility ObservableInt and the skip command that executeBindings reads.
   */
  @Bindable
  protected LaunchVM mViewModel;

  protected LaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainer, ImageView ivAd, ConstraintLayout root, TextView tvSkipView,
      SkipView skipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivAd = ivAd;
    this.root = root;
    this.tvSkipView = tvSkipView;
    this.skipView = skipView;
  }

  /**
   * LaunchBindingImpl sets a dirty bit, sends a notification and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LaunchVM viewModel);

  @Nullable
  public LaunchVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the new view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<LaunchBinding>inflateInternal(inflater, R.layout.a2f3e71d9181a67b_at_launch, root, attachToRoot, component);
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LaunchBinding>inflateInternal(inflater, R.layout.a2f3e71d9181a67b_at_launch, null, false, component);
  }

  /**
   * Named bind, unlike bindView in the other bindings, so callers must use this name.
   */
  public static LaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree from this layout instead of inflating a new one.
    return ViewDataBinding.<LaunchBinding>bind(component, view, R.layout.a2f3e71d9181a67b_at_launch);
  }
}
