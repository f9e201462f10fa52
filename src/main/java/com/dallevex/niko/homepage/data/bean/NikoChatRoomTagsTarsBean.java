/*
 * Groups a list of tag items into a single NikoItemList entry, handing the list to the parent
 * constructor as given.
 */
package com.dallevex.niko.homepage.data.bean;

import com.dallevex.niko.common.binder.NikoItemList;

import java.util.List;

public class NikoChatRoomTagsTarsBean extends NikoItemList<Object> {

    public NikoChatRoomTagsTarsBean(List<Object> listItem) {
        super(listItem);
    }
}
