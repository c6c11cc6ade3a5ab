// Stand-in for mvvmhabit (not served): base of the repositories a BaseViewModel works with.
package me.goldze.mvvmhabit.base;

public class BaseModel {
    public BaseModel() {
    }
}
