// Stand-in for mvvmhabit (not served): a command action without a parameter.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
