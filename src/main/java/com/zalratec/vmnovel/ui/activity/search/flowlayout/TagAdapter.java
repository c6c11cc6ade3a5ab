/*
 * Adapter that supplies a flow layout with one view per data item through getView; subclasses
 * decide whether an item is selectable (the default is no) and react to the onSelected and
 * unSelected callbacks. notifyDataChanged forwards to the single listener the layout registers. A
 * set of preselected positions is also kept here; each setSelectedList call replaces it and then
 * triggers a refresh.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T>
{

    private List<T> dataList;

    /**
     * The list is stored by reference, so later edits to it show up after notifyDataChanged.
     */
    public TagAdapter(List<T> datas)
    {
        dataList = datas;
    }

    @Deprecated
    public TagAdapter(T[] datas)
    {
        // Arrays.asList gives a fixed-size view, so it is wrapped in an ArrayList to get a list
        // that can be resized.
        dataList = new ArrayList<>(Arrays.asList(datas));
    }


    /**
     * item 是否可被点击
     */
    public boolean isSelectable(int position, T t) {
        return false;
    }


    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
        Log.d("zhy", "onSelected " + position);
    }

    public void unSelected(int position, View view) {
        Log.d("zhy", "unSelected " + position);
    }

    public int getCount() {
        // A null list counts as zero items, but getItem would still throw if it were called.
        return dataList == null ? 0 : dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public void notifyDataChanged()
    {
        // Does nothing until a layout has registered its listener.
        if (listener != null)
            listener.onDataChanged();
    }

    @Deprecated
    private HashSet<Integer> selectedPositions = new HashSet<>();

    @Deprecated
    public void setSelectedList(Set<Integer> set)
    {
        // The new set replaces the old one rather than merging into it; passing null clears every
        // selection.
        selectedPositions.clear();
        if (set != null)
            selectedPositions.addAll(set);
        notifyDataChanged();
    }

    @Deprecated
    HashSet<Integer> getSelectedPositions()
    {
        // Returns the live set rather than a copy.
        return selectedPositions;
    }

    @Deprecated
    public void setSelectedList(int... poses)
    {
        // Duplicates collapse, so (2, 2, 5) becomes {2, 5}.
        Set<Integer> set = new HashSet<>();
        for (int pos : poses)
        {
            set.add(pos);
        }
        setSelectedList(set);
    }


    private OnDataChangedListener listener;

    void setOnDataChangedListener(OnDataChangedListener listener)
    {
        this.listener = listener;
    }

    interface OnDataChangedListener
    {
        void onDataChanged();
    }

}
