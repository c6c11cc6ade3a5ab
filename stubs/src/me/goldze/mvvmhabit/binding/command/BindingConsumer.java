// Stand-in for mvvmhabit (not served): a command action that takes a parameter.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
