/*
 * Finds the share_info views by id, passes six of them to ShareInfoBinding, and keeps the root
 * LinearLayout. The constructor maps the views, tags the root and calls invalidateAll, which sets
 * a dirty flag and requests a rebind. executeBindings clears the flag, so hasPendingBindings then
 * returns false; with no variables or observed fields, only invalidateAll sets it again.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareInfoBindingImpl extends ShareInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Root at slot 0 plus six ids at slots 1 to 6 gives the 7 slots requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.text_tuiguang, 1);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.text_free_ads_day, 2);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.enCodeImage1, 3);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.text_share_code, 4);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_invite, 5);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.text_intro, 6);
  }
  /**
   * All bits start set until the constructor's invalidateAll overwrites them with 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ShareInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ShareInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow the id table: btn_invite at slot 5 becomes inviteButton and text_tuiguang at
    // slot 1 becomes promoteText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping, then setRootTag records this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flag writes stay under the lock so they cannot race the read and reset in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Accepts any id and stores nothing, since the layout declares no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, the local field count being 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing with the read under one lock makes hasPendingBindings false after bindings run.
      mDirtyFlags = 0;
    }
  }
}
