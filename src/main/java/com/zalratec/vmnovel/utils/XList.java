/*
 * Holds several lists keyed by an integer type and exposes them as one flat sequence, ordered by
 * when each type was first added to the LinkedHashMap. Appending and replacing create a type's
 * list on demand. get, getType and getTypeIndex walk the lists in that order to turn a flat
 * position into the item, its type key and its index within that type's list.
 */
package com.zalratec.vmnovel.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 填充相对排序的数据
 */
public class XList {

    /**
     * Parses the string as milliseconds since the epoch and formats it as year-month-day in the
     * default time zone; a non-numeric string makes Long.valueOf throw NumberFormatException.
     */
    public static String stampToDate(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long lt = Long.valueOf(timeStamp);
        Date date = new Date(lt);
        String res = sdf.format(date);
        return res;
    }

    LinkedHashMap<Integer, List> mData = new LinkedHashMap();

    /**
     * 所有分类的数据总数
     */
    public int size() {
        int size = 0;
        Iterator<Map.Entry<Integer, List>> iterator = mData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List> item = iterator.next();
            List temp = item.getValue();
            if (temp == null) {
                continue;
            }

            size += temp.size();
        }

        return size;
    }

    public int size(int type) {
        List temp = getTypeData(type);
        if (temp == null) {
            return 0;
        }
        return temp.size();
    }

    /**
     * Subtracts the size of each list the position passes. With type A holding 3 items and type B
     * holding 2, position 4 skips A (4 > 2), leaving 1, then returns B's item at index 1. Empty
     * lists are skipped, and positions past the total give null.
     */
    public Object get(int position) {
        Iterator<Map.Entry<Integer, List>> iterator = mData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List> item = iterator.next();
            List temp = item.getValue();
            if (temp == null) {
                continue;
            }
            if (position > temp.size() - 1) {
                position -= temp.size();
                continue;
            }
            return temp.get(position);
        }
        return null;
    }

    /**
     * Uses the same walk as get, so in its example this returns B's key; past the end it gives -1.
     */
    public int getType(int position) {
        Iterator<Map.Entry<Integer, List>> iterator = mData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List> item = iterator.next();
            List temp = item.getValue();
            if (temp == null) {
                continue;
            }
            if (position > temp.size() - 1) {
                position -= temp.size();
                continue;
            }
            return item.getKey();
        }
        return -1;
    }

    /**
     * Same walk again, returning the offset left over, 1 in the example at get, or -1 past the
     * end.
     */
    public int getTypeIndex(int position) {
        Iterator<Map.Entry<Integer, List>> iterator = mData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List> item = iterator.next();
            List temp = item.getValue();
            if (temp == null) {
                continue;
            }
            if (position > temp.size() - 1) {
                position -= temp.size();
                continue;
            }
            return position;
        }
        return -1;
    }

    public void clear(int type) {
        List temp = getTypeData(type);
        if (temp != null) {
            temp.clear();
        }
    }

    /**
     * Empties every list but keeps its key, so each type keeps its place in the order;
     * clearWithMeta drops the keys, and a type added afterwards goes to the end.
     */
    public void clear() {
        Iterator<Map.Entry<Integer, List>> iterator = mData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List> item = iterator.next();
            List temp = item.getValue();
            if (temp != null) {
                temp.clear();
            }
        }
    }

    public void clearWithMeta() {
        mData.clear();
    }

    /**
     * Registers the type with an empty list even when data is null, which fixes its position in
     * the flat order.
     */
    public void append(int type, List data) {
        List temp = getTypeData(type);
        if (temp == null) {
            temp = new ArrayList();
            mData.put(type, temp);
        }

        if (data != null) {
            temp.addAll(data);
        }
    }

    public void appendItem(int type, Object data) {
        List temp = getTypeData(type);
        if (temp == null) {
            temp = new ArrayList();
            mData.put(type, temp);
        }
        temp.add(data);
    }

    public void replace(int type, List data) {
        List temp = getTypeData(type);
        if (temp == null) {
            temp = new ArrayList();
            mData.put(type, temp);
        } else {
            temp.clear();
        }

        if (data != null) {
            temp.addAll(data);
        }
    }

    /**
     * Adds data even when it is null, so the type then holds a single null entry.
     */
    public void replaceWithItem(int type, Object data) {
        List temp = getTypeData(type);
        if (temp == null) {
            temp = new ArrayList();
            mData.put(type, temp);
        }
        temp.clear();
        temp.add(data);
    }


    public List getTypeData(int type) {
        return mData.get(type);
    }

    public void test() {}
}
