/*
 * Maps ten views and otherwise does no data-binding work. The DrawerLayout root takes slot 0, and
 * the other nine views are found by id through a static table. Construction clears the root's tag
 * and schedules one pass. The view model can be set, but no observable is registered and
 * executeBindings only clears the dirty mask, so nothing in this class writes to the views.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public class HomeBindingImpl extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id goes to a fixed slot in the array that mapBindings fills, and the slot numbers
        // match the casts in the private constructor; for example, tab3 sits at slot 6. The ids
        // come from three different R classes.
        sViewsWithIds.put(R.id.flFragment, 1);
        sViewsWithIds.put(com.moqi.sdk.R.id.line, 2);
        sViewsWithIds.put(com.ranking.yingshitjdq.R.id.llTab, 3);
        sViewsWithIds.put(com.ranking.yingshitjdq.R.id.tab1, 4);
        sViewsWithIds.put(com.ranking.yingshitjdq.R.id.tab2, 5);
        sViewsWithIds.put(com.ranking.yingshitjdq.R.id.tab3, 6);
        sViewsWithIds.put(com.ranking.yingshitjdq.R.id.tab4, 7);
        sViewsWithIds.put(com.ranking.yingshitjdq.R.id.tab5, 8);
        sViewsWithIds.put(R.id.drawerContainer, 9);
    }

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered for onFieldChange to handle.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[4]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[5]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[6]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[7]
            , (com.zalratec.vmnovel.ui.activity.main.view.TabView) bindings[8]
            );
        // Only the root's tag is cleared; the other views were found by id.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag, replacing the all-ones start value; bit 0x1
                // is never set in this class.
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
        // Variable id 2 is the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.main.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.HomeVM ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no property notification and
        // requests no rebind, since executeBindings reads no variable.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, then dropped, because no view depends
        // on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
