/*
 * Static helpers for null-safe emptiness checks and for in-place removal from lists; each removal
 * edits the list passed in and returns nothing.
 */
package com.dallevex.niko.livingroom.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Lists {

    public static <T> boolean isNullOrEmpty(Collection<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean isNotEmpty(Collection<T> list) {
        return list != null && !list.isEmpty();
    }

    public static <T> void removeFirstN(List<T> list, int count) {
        // Removes the head one element at a time; a count of zero or less removes nothing, and a
        // count larger than the size throws once the list runs out.
        while (count-- > 0)
            list.remove(0);
    }

    public static <T> void removeAfterIndex(List<T> list, int index) {
        // Keeps elements 0 to index, so size 5 with index 1 removes three; removing at the fixed
        // startIndex works because later elements shift down into it.
        int count = list.size();
        int startIndex = index + 1;

        while (startIndex < count) {
            list.remove(startIndex);
            count--;
        }
    }

    // start and end all inclusive
    public static <T> void removeRange(List<T> list, int startIndex, int endIndex) {
        if (endIndex < startIndex)
            return;

        // An end index past the last element cancels the whole call instead of trimming to the end
        // of the list.
        if (endIndex >= list.size())
            return;

        if (startIndex == 0 && endIndex == list.size() - 1) {
            list.clear();
            return;
        }

        while (startIndex <= endIndex && startIndex < list.size()) {
            list.remove(startIndex);
            endIndex--;
        }
    }

    public static void printSample(String arg[]) {
        List<String> stringList = new ArrayList<>();
        List<String> sameList = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            stringList.add(i + " hello !");
            sameList.add(i + " hello !");
        }

        // Removes items 6, 7 and 8, leaving 0 to 5 and 9.
        removeRange(stringList, 6, 8);

        System.out.println(stringList);

    }
}
