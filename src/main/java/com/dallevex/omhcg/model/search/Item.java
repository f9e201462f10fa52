/*
 * Generic holder pairing a value with its position and a mutable weight, for callers that score or
 * reorder items.
 */
package com.dallevex.omhcg.model.search;

public class Item<T> {
    /**
     * Not set by the constructor, so it stays 0 until setWeight is called.
     */
    private int weight;
    private T value;
    private int position;

    public Item(T t, int position) {
        value = t;
        this.position = position;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
