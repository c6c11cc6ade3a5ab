/*
 * Binds the vw_footer_bottomline layout, which exposes no views and declares no variables, so the
 * binding mainly ties the inflated root to the data binding library. The inflate overloads create
 * the layout and return its binding; the bind overloads attach one to an existing tree, falling
 * back to DataBindingUtil's default component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Has no fields; instances come from inflate or bind.
 */
public abstract class VwFooterBottomlineBinding extends ViewDataBinding {
  protected VwFooterBottomlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VwFooterBottomlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout params; the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VwFooterBottomlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VwFooterBottomlineBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.vw_footer_bottomline, root, attachToRoot, component);
  }

  @NonNull
  public static VwFooterBottomlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VwFooterBottomlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the inflated view detached.
    return ViewDataBinding.<VwFooterBottomlineBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.vw_footer_bottomline, null, false, component);
  }

  public static VwFooterBottomlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VwFooterBottomlineBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the vw_footer_bottomline binding for the view and narrows it to this type.
    return (VwFooterBottomlineBinding)bind(component, view, com.zalratec.vmnovel.R.layout.vw_footer_bottomline);
  }
}
