/*
 * Runs the two search requests against SearchApi and reshapes their TAF responses into simpler
 * results for a BaseActivity. Each static method fills a request with the current user id and the
 * keyword, converts the reply in a flatMap, and hands the result to the caller's CustomObserver.
 * The server's result code is copied through unchanged, so the observer decides what a non-zero
 * code means.
 */
package com.dallevex.omhcg.presenter;

import huya.com.libcommon.presenter.AbsBasePresenter;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.HomeSearchReq;
import com.dallevex.omhcg.hcg.HomeSearchRsp;
import com.dallevex.omhcg.hcg.RoomSearchResult;
import com.dallevex.omhcg.hcg.SearchRoomReq;
import com.dallevex.omhcg.hcg.SearchRoomRsp;
import com.dallevex.omhcg.hcg.UserSearchResult;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.search.SearchRoomInfo;
import com.dallevex.omhcg.model.search.SearchUserInfo;
import com.dallevex.omhcg.model.server.SearchApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchPresenter extends AbsBasePresenter {

    /**
     * Combined search for the home screen: results come back as a raw HashMap whose optional
     * "rooms" and "users" keys hold lists of SearchRoomInfo and SearchUserInfo.
     */
    public static void searchHome(BaseActivity activity, String keyword, CustomObserver<TafResponse<HashMap>> observer){
        HomeSearchReq req = new HomeSearchReq();
        req.userId = UserManager.getUserIdModel();
        req.searchKey = keyword;
        // The call runs on the io scheduler and its result is delivered on the Android main
        // thread, so the observer may update views directly. The chain is bound to the activity's
        // DESTROY event, so a reply arriving after destruction is not delivered.
        RetrofitManager.getInstance().create(SearchApi.class)
                .searchForHome(req)
                .flatMap(new Function<TafResponse<HomeSearchRsp>,
                        ObservableSource<TafResponse<HashMap>>>() {
                    @Override
                    public ObservableSource<TafResponse<HashMap>> apply(TafResponse<HomeSearchRsp> tafResponse) throws Exception {
                        TafResponse<HashMap> result = new TafResponse<>();
                        result.setCode(tafResponse.getCode());
                        // The map is attached before it is filled, so the observer always gets a
                        // non-null map; for example, a reply with a null body yields the server
                        // code and an empty map.
                        HashMap data = new HashMap();
                        result.setData(data);
                        HomeSearchRsp rsp = tafResponse.getData();
                        if(rsp!=null){
                            ArrayList<RoomSearchResult> roomSearchResults = rsp.getRooms();
                            ArrayList<UserSearchResult> userSearchResults = rsp.getUsers();
                            // A key is added only for a non-empty list: with 2 rooms and 0 users
                            // the map holds just "rooms" with 2 entries and has no "users" key, so
                            // callers must check for a missing key rather than an empty list.
                            if(roomSearchResults != null && roomSearchResults.size() > 0){
                                ArrayList roomInfo = new ArrayList();
                                for(int i=0; i<roomSearchResults.size(); i++){
                                    RoomSearchResult roomSearchResult = roomSearchResults.get(i);
                                    // Room fields are passed by position, so this argument order
                                    // must match SearchRoomInfo's constructor parameters.
                                    SearchRoomInfo info = new SearchRoomInfo(
                                            roomSearchResult.openScreenshot,
                                            roomSearchResult.roomTheme,
                                            roomSearchResult.getId(),
                                            roomSearchResult.anchorSex,
                                            roomSearchResult.viewerNum,
                                            roomSearchResult.anchorId);
                                    roomInfo.add(info);
                                }
                                data.put("rooms", roomInfo);
                            }
                            if(userSearchResults != null && userSearchResults.size() > 0){
                                ArrayList userInfo = new ArrayList();
                                for(int i=0; i<userSearchResults.size(); i++){
                                    UserSearchResult userSearchResult = userSearchResults.get(i);
                                    SearchUserInfo info = new SearchUserInfo(
                                            userSearchResult.getAvatarUrls(),
                                            userSearchResult.getNickName(),
                                            userSearchResult.getUid(),
                                            userSearchResult.getSex(),
                                            false,
                                            userSearchResult.getFaceFrame());
                                    userInfo.add(info);
                                }
                                data.put("users", userInfo);
                            }
                        }
                        // Observable.just emits the single converted response, so this flatMap
                        // acts as a one-to-one mapping.
                        return Observable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);

    }

    /**
     * Paged room-only search: index is sent as the page index, and the observer receives a flat
     * list of SearchRoomInfo for that page.
     */
    public static void searchRoom(BaseActivity activity, String keyword, int index, CustomObserver<TafResponse<List<SearchRoomInfo>>> observer){
        SearchRoomReq req = new SearchRoomReq();
        req.userId = UserManager.getUserIdModel();
        req.searchKey = keyword;
        req.setPageIndex(index);
        // The same threading and DESTROY binding as in searchHome apply, so a late page is dropped
        // rather than delivered to a destroyed screen.
        RetrofitManager.getInstance().create(SearchApi.class)
                .searchForRoom(req)
                .flatMap(new Function<TafResponse<SearchRoomRsp>,
                        ObservableSource<TafResponse<List<SearchRoomInfo>>>>() {
                    @Override
                    public ObservableSource<TafResponse<List<SearchRoomInfo>>> apply(TafResponse<SearchRoomRsp> tafResponse) throws Exception {
                        TafResponse<List<SearchRoomInfo>> result = new TafResponse<>();
                        result.setCode(tafResponse.getCode());
                        // As in the home search, the list is attached before it is filled, so a
                        // null body or an empty page reaches the observer as an empty, non-null
                        // list together with the server code; a page with 3 rooms gives 3 entries
                        // in server order.
                        List<SearchRoomInfo> data = new ArrayList<>();
                        result.setData(data);
                        SearchRoomRsp rsp = tafResponse.getData();
                        if(rsp!=null){
                            ArrayList<RoomSearchResult> roomSearchResults = rsp.getData();
                            if(roomSearchResults != null && roomSearchResults.size() > 0){
                                for(int i=0; i<roomSearchResults.size(); i++){
                                    RoomSearchResult roomSearchResult = roomSearchResults.get(i);
                                    SearchRoomInfo info = new SearchRoomInfo(
                                            roomSearchResult.openScreenshot,
                                            roomSearchResult.roomTheme,
                                            roomSearchResult.getId(),
                                            roomSearchResult.anchorSex,
                                            roomSearchResult.viewerNum,
                                            roomSearchResult.anchorId);
                                    data.add(info);
                                }
                            }
                        }
                        return Observable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);

    }


}
