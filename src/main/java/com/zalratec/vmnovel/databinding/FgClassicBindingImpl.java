/*
 * Finds the views of the fg_classic layout by id, passes them to FgClassicBinding, and keeps a
 * dirty-flag word that decides whether a rebind is pending. The constructor maps the views, tags
 * the root and calls invalidateAll, which sets a flag and requests a rebind. executeBindings later
 * clears the flags, so hasPendingBindings turns false. setVariable routes id 2 to setViewModel,
 * which stores the model without touching the flags.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FgClassicBindingImpl extends FgClassicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Pairs each id with its slot in the array from mapBindings; the root takes slot 0, so seven
    // ids fill slots 1 to 7 and the array needs 8 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zalratec.vmnovel.R.id.bg_color, 1);
    sViewsWithIds.put(com.zalratec.vmnovel.R.id.topLayout, 2);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_search, 3);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_lishi, 4);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_xiazai, 5);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.tabLayout, 6);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.viewPager, 7);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * other call.
   */
  private long mDirtyFlags = -1L;

  public FgClassicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FgClassicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the table: topLayout comes from slot 2, and viewLayout from slot 0,
    // the root itself, since no id maps to it.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    this.viewLayout.setTag(null);
    // The root's layout tag is cleared once mapped; setRootTag then records this binding on the
    // root so later bind lookups find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flags are read and written only under this lock, so a mark from another thread cannot slip
    // between the read and reset in executeBindings.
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
      // Any id other than 2 returns false, telling the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.classic.ClassicViewModel ViewModel) {
    // Only stores the reference: no flag is set and no rebind requested, so this call changes
    // nothing in the views.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is ever registered and there is no change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing in the same locked step as the read is what makes hasPendingBindings report false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
