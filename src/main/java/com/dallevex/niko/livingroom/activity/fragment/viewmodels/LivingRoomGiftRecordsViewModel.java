/*
 * Loads one page of a room's gift records per call and posts the outcome as a
 * GiftRecordListUIEvent. A successful response, a rejected response and a thrown error each post
 * an event. Each event marks whether it answered page 1.
 */
package com.dallevex.niko.livingroom.activity.fragment.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.hcg.GiftRecordReq;
import com.dallevex.omhcg.hcg.GiftRecordRsp;
import com.dallevex.omhcg.hcg.GiftRoomRecordData;
import com.dallevex.omhcg.taf.TafResponse;

import huya.com.libcommon.mvvmbase.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivingRoomGiftRecordsViewModel extends BaseViewModel {


    public LiveData<GiftRecordListUIEvent> getRecordsEvent() {
        return recordsEvent;
    }

    private MutableLiveData<GiftRecordListUIEvent> recordsEvent = new MutableLiveData<>();

    public class GiftRecordListUIEvent {
        public boolean success;
        public List<GiftRoomRecordData> records = new ArrayList<>();

        /**
         * true when the records belong to a page after the first one
         */
        public boolean hasMore = false;
    }

    /**
     * pageIndex is 1-based: 1 marks the first page, and any other value sets hasMore. Example:
     * pageIndex 3 with a successful response gives success = true, hasMore = true and that page's
     * records.
     */
    public void loadGiftRecords(final int pageIndex, long roomId) {
        GiftRecordReq giftRecordReq = new GiftRecordReq();
        giftRecordReq.roomId = roomId;
        giftRecordReq.pageIndex = pageIndex;
        addDisposable(
                AudioRoomApi.giftRecord2(giftRecordReq)
                        .subscribe(new Consumer<TafResponse<GiftRecordRsp>>() {
                            @Override
                            public void accept(TafResponse<GiftRecordRsp> giftRecordRspTafResponse) throws Exception {
                                GiftRecordListUIEvent event = new GiftRecordListUIEvent();
                                if (pageIndex == 1) {
                                    event.hasMore = false;
                                } else {
                                    event.hasMore = true;
                                }
                                if (giftRecordRspTafResponse.isSuccess()) {
                                    event.success = true;
                                    // Records are copied into the event's own list, so observers
                                    // do not share the response's list object.
                                    event.records.addAll(giftRecordRspTafResponse.getData().list);
                                } else {
                                    event.success = false;
                                }
                                recordsEvent.setValue(event);
                            }
                        }, new Consumer<Throwable>() {
                            // Errors are reported to observers as a failed event for this page.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                GiftRecordListUIEvent event = new GiftRecordListUIEvent();
                                // Uses the same hasMore rule as the response path, so paging stays
                                // consistent on errors; records stays empty.
                                event.hasMore = pageIndex != 1;
                                event.success = false;
                                recordsEvent.setValue(event);
                            }
                        }));
    }

}
