/*
 * Stand-in for the HMS game SDK (not served by the registry): the events a load returned.
 */
package com.huawei.hms.jos.games.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBuffer implements Iterable<Event> {
    private final List<Event> items;

    public EventBuffer(List<? extends Event> items) {
        this.items = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public Event get(int position) {
        return items.get(position);
    }

    @Override
    public Iterator<Event> iterator() {
        return items.iterator();
    }

    public void release() {
        items.clear();
    }
}
