/*
 * Adds no behaviour of its own; all binding comes from RecyclerViewItemBinder, typed for
 * NikoChatRoomTagsTarsBean.
 */
package com.dallevex.niko.homepage.ui.adapter.binder;

import com.dallevex.niko.common.binder.RecyclerViewItemBinder;
import com.dallevex.niko.homepage.data.bean.NikoChatRoomTagsTarsBean;

public class NikoChatRoomTagsItemBinder extends RecyclerViewItemBinder<NikoChatRoomTagsTarsBean> {
}
