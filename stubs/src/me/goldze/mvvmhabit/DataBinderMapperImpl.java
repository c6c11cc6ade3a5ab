// Stand-in for the mvvmhabit library's generated binding mapper (not served): the library's part of the app's layouts is empty.
package me.goldze.mvvmhabit;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
