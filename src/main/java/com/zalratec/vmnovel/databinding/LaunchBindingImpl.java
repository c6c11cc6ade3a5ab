/*
 * Keeps the SkipView's visibility in step with the view model's observable int and attaches the
 * view model's skip command as its click handler. Three dirty bits track a visibility change, a
 * new view model and a full invalidate. Setters and change callbacks set these bits under the lock
 * and request a rebind, and executeBindings snapshots them to decide which of the two view updates
 * to run. The visibility ObservableInt is registered as local field 0, so later set calls on it
 * trigger only the visibility update.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public class LaunchBindingImpl extends LaunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have no binding expressions and are found by id; the root is slot 0 and the
        // SkipView is slot 1.
        sViewsWithIds.put(R.id.adContainer, 2);
        sViewsWithIds.put(R.id.ivAd, 3);
        sViewsWithIds.put(com.ranking.yingshitjdq.R.id.tvSkipView, 4);
    }

    public LaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots: the root, the SkipView, and the three ids above at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the visibility observable.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.zalratec.vmnovel.ui.activity.launch.SkipView) bindings[1]
            );
        this.root.setTag(null);
        this.skipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full invalidate, replacing the all-ones start value; both masks
                // in executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // Accepts only variable id 2, the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.launch.LaunchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.launch.LaunchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, so both the visibility and the command are read
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which schedules a rebind.
     */
    private boolean onVisibilityChanged(androidx.databinding.ObservableInt Visibility, int fieldId) {
        switch (fieldId) {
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
        int vmSkipVisibilityGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand skipCommand = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalratec.vmnovel.ui.activity.launch.LaunchVM viewModel = mViewModel;
        androidx.databinding.ObservableInt vmSkipVisibility = null;

        // 0x7 matches any bit. For example, a visibility change alone (0x1) applies the visibility
        // again but fails the 0x6 check below, so the click command is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.vmSkipVisibility
                    vmSkipVisibility = viewModel.getVmSkipVisibility();
                }
                // Registering a new observable moves the listener to it; registering null when
                // there is no view model clears the listener.
                updateRegistration(0, vmSkipVisibility);


                // With no view model or no observable, the value stays 0, which is View.VISIBLE,
                // so the SkipView is shown.
                if (vmSkipVisibility != null) {
                    // read viewModel.vmSkipVisibility.get()
                    vmSkipVisibilityGet = vmSkipVisibility.get();
                }
                // 0x6 combines the view-model bit with the full invalidate.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSkipCommand()
                        skipCommand = viewModel.getSkipCommand();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.skipView.setVisibility(vmSkipVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Attached again only on a view-model change or a full invalidate, so visibility
            // updates do not replace the click handler; a null view model passes a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(skipView, skipCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
