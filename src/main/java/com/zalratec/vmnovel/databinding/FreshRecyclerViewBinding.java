/*
 * Declares the typed binding for a pull-to-refresh list layout made of a RelativeLayout root, a
 * SmartRefreshLayout, a WaterDropHeader and a RecyclerView. It exposes those views as final fields
 * and declares two bindable variables: the list adapter and the FreshRecyclerViewVM. Their setters
 * are left to the subclass, so it can mark them dirty and schedule a rebind. Static inflate and
 * bindView overloads build instances from the fixed layout resource and use the default binding
 * component when none is given.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FreshRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final WaterDropHeader header;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Passed to the RecyclerView adapter setter on each relevant pass, together with the view
   * model's item template and list.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mItemBinding;

  /**
   * Source of the observable list, the item template and the current-view command; these are read
   * only during executeBindings.
   */
  @Bindable
  protected FreshRecyclerViewVM mViewModel;

  protected FreshRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaterDropHeader header, RelativeLayout container, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind, so the adapter is applied
   * again on the next pass.
   */
  public abstract void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding);

  @Nullable
  public BindingRecyclerViewAdapter getItemBinding() {
    return mItemBinding;
  }

  /**
   * A new value causes both the list adapter and the refresh layout's current-view command to be
   * bound again.
   */
  public abstract void setViewModel(@Nullable FreshRecyclerViewVM viewModel);

  @Nullable
  public FreshRecyclerViewVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the same in every overload; they differ only in how the parent is handled
    // and which binding component is used.
    return ViewDataBinding.<FreshRecyclerViewBinding>inflateInternal(inflater, R.layout.a2f3e71d9181a67b_fg_recyclerview_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static FreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreshRecyclerViewBinding>inflateInternal(inflater, R.layout.a2f3e71d9181a67b_fg_recyclerview_refresh, null, false, component);
  }

  public static FreshRecyclerViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreshRecyclerViewBinding bindView(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<FreshRecyclerViewBinding>bind(component, view, R.layout.a2f3e71d9181a67b_fg_recyclerview_refresh);
  }
}
