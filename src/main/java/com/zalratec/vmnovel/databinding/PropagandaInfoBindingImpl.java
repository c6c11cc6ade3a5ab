/*
 * Finds the propaganda_info views by id, passes fourteen of them to PropagandaInfoBinding, and
 * keeps the root LinearLayout. The constructor maps the views, clears and sets the root tag, then
 * calls invalidateAll to set a dirty flag and request a rebind. executeBindings only clears that
 * flag, so afterwards hasPendingBindings returns false. No variables or observable fields exist,
 * so nothing else can set the flag except another invalidateAll.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PropagandaInfoBindingImpl extends PropagandaInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root is slot 0 and these fourteen ids take slots 1 to 14, so mapBindings is asked for 15
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.rl_img, 1);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.user_name, 2);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.text_free_ads_day, 3);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_login, 4);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_lishi, 5);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_xiazai, 6);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_yijianfankui, 7);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_wodeshangchuan, 8);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_wodeshezhi, 9);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.text_tuiguang, 10);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.enCodeImage1, 11);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.text_share_code, 12);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.btn_invite, 13);
    sViewsWithIds.put(com.ranking.yingshitjdq.R.id.text_intro, 14);
  }
  /**
   * All bits start set; invalidateAll in the constructor replaces them with 0x1 before other
   * calls.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public PropagandaInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private PropagandaInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes must follow the table, not the field order: the id rl_img at slot 1 fills
    // avatarView, and btn_invite at slot 13 fills inviteButton.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (com.zalratec.vmnovel.utils.CircleView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping; setRootTag then stores this binding on the root
    // so bind lookups can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps a mark from another thread from racing the read and reset in executeBindings.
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
      // Returns true for any id and stores nothing, as this layout declares no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the same lock as the read is what lets hasPendingBindings report false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
