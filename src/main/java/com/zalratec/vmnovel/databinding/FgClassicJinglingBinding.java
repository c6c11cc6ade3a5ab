/*
 * Gives typed access to the views of the fg_classic_jingling layout and holds a ClassicViewModel
 * for it, with the same eight view fields as the fg_classic binding. The inflate overloads create
 * the layout's views through the data binding library and return the binding made for them, and
 * the bind overloads wrap an existing view tree. Every overload without a component forwards
 * DataBindingUtil's default component. The subclass supplies the views once through the
 * constructor and implements setViewModel.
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
 * Obtained through inflate or bind; the constructor is only for the subclass, which has already
 * located the views.
 */
public abstract class FgClassicJinglingBinding extends ViewDataBinding {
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
   * Bindable layout variable that stays null until the subclass setter stores a model.
   */
  @Bindable
  protected ClassicViewModel viewModel;

  /**
   * The views arrive already found by the subclass; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected FgClassicJinglingBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FgClassicJinglingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for the inflated view's layout params and does not add the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgClassicJinglingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgClassicJinglingBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.fg_classic_jingling, root, attachToRoot, component);
  }

  @NonNull
  public static FgClassicJinglingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgClassicJinglingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no parent-derived layout params and remains detached
    // until the caller adds it.
    return ViewDataBinding.<FgClassicJinglingBinding>inflateInternal(inflater, com.zalratec.vmnovel.R.layout.fg_classic_jingling, null, false, component);
  }

  public static FgClassicJinglingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgClassicJinglingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the fg_classic_jingling binding for the view and narrows it to this type.
    return (FgClassicJinglingBinding)bind(component, view, com.zalratec.vmnovel.R.layout.fg_classic_jingling);
  }
}
