/*
 * Finds the views of the fg_classic_jingling layout by id, passes eight of them to
 * FgClassicJinglingBinding, and keeps the root FrameLayout itself. The constructor maps the views,
 * tags the root, then calls invalidateAll, which sets a dirty flag and requests a rebind;
 * executeBindings clears that flag, after which hasPendingBindings returns false. setVariable
 * accepts only id 2, routing it to setViewModel, which stores the model without marking anything
 * dirty.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FgClassicJinglingBindingImpl extends FgClassicJinglingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root fills slot 0 and these eight ids fill slots 1 to 8, which is why mapBindings is
    // asked for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zalratec.vmnovel.R.id.bg_color, 1);
    sViewsWithIds.put(com.zalratec.vmnovel.R.id.view_layout, 2);
    sViewsWithIds.put(com.zalratec.vmnovel.R.id.topLayout, 3);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.tabLayout, 4);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_search, 5);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_lishi, 6);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_xiazai, 7);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.viewPager, 8);
  }
  /**
   * All bits start set, but invalidateAll in the constructor overwrites them with 0x2 before any
   * other method can run.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final FrameLayout rootFrameLayout;

  public FgClassicJinglingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FgClassicJinglingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the id table: for example tabLayout is slot 4 and viewPager slot 8; a
    // mismatch would cast the wrong view and throw.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout tag now that it is mapped, then setRootTag stores this binding on
    // the root for later lookups.
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flag changes happen under this lock so a mark made on another thread is not lost against the
    // reset in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the binding id of the viewModel variable
    if (2 == variableId) {
      setViewModel((com.zalratec.vmnovel.ui.activity.main.classic.ClassicViewModel) variable);
    }
    else {
      // Ids other than 2 report false, meaning this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.classic.ClassicViewModel ViewModel) {
    // Stores only: no dirty flag, no rebind request, so views are not updated by this call.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, as the local field count passed up is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing together under the lock is what makes hasPendingBindings false once
      // bindings have run.
      mDirtyFlags = 0;
    }
  }
}
