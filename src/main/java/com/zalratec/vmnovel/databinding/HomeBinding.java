/*
 * Declares the typed binding for a layout rooted at a DrawerLayout, containing two FrameLayouts, a
 * plain View, a LinearLayout and five TabView instances. The views are exposed as final fields for
 * direct use, and a HomeVM variable is declared with an abstract setter. Static inflate and
 * bindView overloads build the binding from the fixed layout resource and default the binding
 * component when none is given.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeVM;
import com.zalratec.vmnovel.ui.activity.main.view.TabView;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabView tab1;

  @NonNull
  public final TabView tab2;

  @NonNull
  public final TabView tab3;

  @NonNull
  public final TabView tab4;

  @NonNull
  public final TabView tab5;

  /**
   * Callers can read it through getViewModel, but HomeBindingImpl's executeBindings reads nothing
   * from it.
   */
  @Bindable
  protected HomeVM mViewModel;

  /**
   * The subclass passes each view already cast from its mapped slot; none is null-checked here.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout drawerContainer, DrawerLayout drawerLayout, FrameLayout flFragment, View line,
      LinearLayout llTab, TabView tab1, TabView tab2, TabView tab3, TabView tab4, TabView tab5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerContainer = drawerContainer;
    this.drawerLayout = drawerLayout;
    this.flFragment = flFragment;
    this.line = line;
    this.llTab = llTab;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
  }

  /**
   * The subclass decides whether setting this value schedules a rebind.
   */
  public abstract void setViewModel(@Nullable HomeVM viewModel);

  @Nullable
  public HomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is the same in every overload; only parent attachment and the component
    // change.
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.a2f3e71d9181a67b_at_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the new root keeps only the layout attributes declared in its own file.
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.a2f3e71d9181a67b_at_home, null, false, component);
  }

  public static HomeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating it again.
    return ViewDataBinding.<HomeBinding>bind(component, view, R.layout.a2f3e71d9181a67b_at_home);
  }
}
