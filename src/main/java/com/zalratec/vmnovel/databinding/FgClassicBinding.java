/*
 * Gives typed access to the views of the fg_classic layout and holds the ClassicViewModel bound to
 * it. The inflate overloads build the layout's views through the data binding library and return
 * its binding, while the bind overloads attach a binding to a view tree that already exists. The
 * overloads without a component pass DataBindingUtil's default component. The subclass constructor
 * hands each view reference in once, and it implements the model setter.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalratec.vmnovel.ui.activity.main.classic.ClassicViewModel;

/**
 * Callers get instances from inflate or bind rather than the constructor, since the subclass must
 * locate the views first.
 */
public abstract class FgClassicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgColorImage;

  @NonNull
  public final ImageView lishiButton;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final ImageView xiazaiButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Marked bindable so the library treats it as a layout variable; it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected ClassicViewModel viewModel;

  /**
   * Receives views the subclass has already found; _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected FgClassicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgColorImage, ImageView lishiButton, LinearLayout searchButton,
      ImageView xiazaiButton, TabLayout tabLayout, LinearLayout topLayout,
      LinearLayout viewLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgColorImage = bgColorImage;
    this.lishiButton = lishiButton;
    this.searchButton = searchButton;
    this.xiazaiButton = xiazaiButton;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.viewLayout = viewLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ClassicViewModel viewModel);

  @Nullable
  public ClassicViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FgClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view, which is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgClassicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgClassicBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.fg_classic, root, attachToRoot, component);
  }

  @NonNull
  public static FgClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached, with no parent-derived layout
    // params, until the caller adds it.
    return ViewDataBinding.<FgClassicBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.fg_classic, null, false, component);
  }

  public static FgClassicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgClassicBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the fg_classic binding of this view and narrows it to this type.
    return (FgClassicBinding)bind(component, view, com.zalratec.vmnovel.R.layout.fg_classic);
  }
}
