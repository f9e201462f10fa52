/*
 * Receives the start-live tag list so the view can display it.
 */
package com.dallevex.niko.broadcast.view;

import com.duowan.Show.StartLiveTagRsp;

import java.util.List;

public interface INikoStartLiveTagView {
    void showTagList(List<StartLiveTagRsp> dataList);
}
