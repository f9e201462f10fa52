/*
 * Declares one query for a room's audience list, paged by index and size and emitted as an
 * Observable.
 */
package com.dallevex.niko.livingroom.model;

import android.content.Context;

import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;

import io.reactivex.Observable;

public interface NikoILivingRoomViewerListModel {

    Observable<GetRoomAudienceListRsp> fetchViewerList(Context context, long roomId, int index, int size);

}
