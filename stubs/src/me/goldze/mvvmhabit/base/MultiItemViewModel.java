// Stand-in for mvvmhabit (not served): an item view model of a multi-type list, tied to its page's view model.
package me.goldze.mvvmhabit.base;

public class MultiItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public MultiItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
