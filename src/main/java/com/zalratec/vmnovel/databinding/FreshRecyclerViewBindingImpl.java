/*
 * Implements the refresh-list binding with four dirty bits and applies only the view updates those
 * bits touch. Setters and list-change callbacks set bits under the object lock and request a
 * rebind. executeBindings snapshots and clears the bits, reads the view model's list, item
 * template and current-view command, then pushes the list into the RecyclerView adapter and the
 * command into the refresh layout. The observable list is registered as local field 0, so changes
 * to the list's contents trigger the adapter update again on their own.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class FreshRecyclerViewBindingImpl extends FreshRecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The header has no binding expression, so it is found by its id and placed at slot 3.
        sViewsWithIds.put(R.id.header, 3);
    }

    public FreshRecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots: 0 is the container, 1 the refresh layout, 2 the recycler view and 3 the
        // header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FreshRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the observable list that executeBindings registers.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.WaterDropHeader) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The layout tags used to locate bound views are cleared once the views are mapped.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything, and both masks in executeBindings include it;
                // before this call every bit is set.
                mDirtyFlags = 0x8L;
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
        // Variable id 1 is the item adapter and id 2 is the view model; any other id returns
        // false.
        if (1 == variableId) {
            setItemBinding((BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBinding(@Nullable BindingRecyclerViewAdapter ItemBinding) {
        this.mItemBinding = ItemBinding;
        synchronized(this) {
            // Bit 0x2 marks only the adapter, so the current-view command is not read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model, which feeds both the list update and the current-view
            // command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observable list; no other local id is tracked.
                return onListChanged((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(androidx.databinding.ObservableList List, int fieldId) {
        switch (fieldId) {
            // A change event with field id 0 sets bit 0x1, and returning true tells the library to
            // schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand currentView = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingItemBinding = null;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the pass sets bits for a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter itemBinding = mItemBinding;
        com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM viewModel = mViewModel;
        androidx.databinding.ObservableList observableListViewModel = null;

        // Any of the four bits causes the list and template to be read again. For example, a list
        // change alone (0x1) passes this check but fails the 0xc check below.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableList
                    observableListViewModel = viewModel.getObservableList();
                    // read viewModel.itemBinding
                    itemBindingItemBinding = viewModel.getItemBinding();
                }
                // With no view model this registers null, which drops the listener on any earlier
                // list; a new list replaces the old registration.
                updateRegistration(0, observableListViewModel);
        }
        // 0xc combines the view-model bit 0x4 with the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentView
                    currentView = viewModel.getCurrentView();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter, template and list are passed together, so a null view model passes a
            // null template and a null list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingItemBinding, observableListViewModel, itemBinding, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only after a view-model change or a full invalidate; a change to the list or
            // adapter alone leaves the refresh layout untouched.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.refreshLayout, currentView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
