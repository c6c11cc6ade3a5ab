/*
 * Gives typed entry points for building a binding on the classify_tv_item layout. Each overload
 * ends in one of two calls: inflateInternal, which inflates a new view tree, or bind, which wraps
 * a view tree that already exists. The overloads without a component argument pass the
 * process-wide default binding component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

/**
 * Exposes no views and no variables, so callers only get the root view back;
 * ClassifyTvItemBindingImpl holds the state.
 */
public abstract class ClassifyTvItemBinding extends ViewDataBinding {
  protected ClassifyTvItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ClassifyTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root only supplies layout parameters and the
    // new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassifyTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassifyTvItemBinding>inflateInternal(inflater, R.layout.classify_tv_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClassifyTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassifyTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and takes its layout parameters from the
    // layout file alone.
    return ViewDataBinding.<ClassifyTvItemBinding>inflateInternal(inflater, R.layout.classify_tv_item, null, false, component);
  }

  public static ClassifyTvItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassifyTvItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must come from classify_tv_item, because the layout id tells the library which
    // binding to build.
    return ViewDataBinding.<ClassifyTvItemBinding>bind(component, view, R.layout.classify_tv_item);
  }
}
