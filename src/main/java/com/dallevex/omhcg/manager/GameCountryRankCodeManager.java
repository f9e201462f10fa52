/*
 * Keeps the country code used for the international leaderboard by matching the device language's
 * country against a list of supported countries. The list is read from preferences as JSON when
 * the singleton is built. requestCountryRankCodes replaces the list from the server and writes it
 * back to preferences on an io thread. After each load or refresh, and on each type-1 CommonEvent
 * delivered on the main thread, resolveCountryCode recomputes the code that getCountryCode
 * returns.
 */
package com.dallevex.omhcg.manager;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.GetCountryRankSupportCountryListRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameDataApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameCountryRankCodeManager {

    private static final String TAG = "GameCountryRankCodeManager";

    /**
     * Built eagerly when the class loads, so the EventBus registration and the preference read in
     * the constructor happen once, on first use of the class.
     */
    private static GameCountryRankCodeManager instance = new GameCountryRankCodeManager();

    private List<String> countryCodes = null;  // 获取得到展示国家

    /**
     * Never null after construction, because every branch of resolveCountryCode assigns either a
     * lowercase code or an empty string.
     */
    private String countryCode = null;        // 解析当前语言显示国家

    /**
     * Preference key under which the supported list is stored as a JSON array string.
     */
    private String prefKey = "countryCode";

    private Gson gson = new Gson();

    /**
     * Holds the in-flight refresh so that a new request can dispose of it before starting another.
     */
    private Disposable disposable = null;

    private GameCountryRankCodeManager() {

        EventBus.getDefault().register(this);

        String content = PrefUtil.getInstance().getString(prefKey);
        // A missing or empty preference leaves countryCodes null, so the first resolve yields an
        // empty code.
        if (!TextUtils.isEmpty(content)) {

            // The anonymous TypeToken keeps the generic element type, so Gson builds a List of
            // String rather than an untyped list.
            countryCodes = gson.fromJson(content, new TypeToken<List<String>>() {
            }.getType());
        }

        // Resolving here gives getCountryCode a value before any network refresh completes.
        resolveCountryCode();
    }

    public static GameCountryRankCodeManager getInstance() {
        return instance;
    }

    /**
     * 请求支持显示国家
     */
    public void requestCountryRankCodes() {

        // Disposing the earlier subscription stops an older response from arriving after a newer
        // one and overwriting countryCodes.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        final GameDataApi api = RetrofitManager.getInstance().create(GameDataApi.class);

        CommonReq commonReq = new CommonReq();
        commonReq.setTId(UserManager.getUserIdModel());

        // retry(3) resubscribes up to three more times on error before the error consumer runs.
        disposable = api.getCountryRankSupportCountryList(commonReq)
                .retry(3)
                .compose(RxThreadComposeUtil.<TafResponse<GetCountryRankSupportCountryListRsp>>create())
                .subscribe(new Consumer<TafResponse<GetCountryRankSupportCountryListRsp>>() {
                    @Override
                    public void accept(TafResponse<GetCountryRankSupportCountryListRsp> rsp) throws Exception {

                        // A null list from the server replaces the cached list in memory but is
                        // not persisted, so the next resolve yields an empty code while
                        // preferences still hold the old list.
                        countryCodes = rsp.getData().getCountrys();

                        if (countryCodes != null) {

                            // The field is serialized when the io task runs, not when it is
                            // scheduled, so a later response may be what gets written.
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    String content = gson.toJson(countryCodes);

                                    PrefUtil.getInstance().putString(prefKey, content);
                                }
                            });
                        }

                        // Runs whether or not the list was null, so the code always reflects the
                        // list just received.
                        resolveCountryCode();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only a log is written; the previous list and code stay in
                        // place.
                        LogUtils.tag(TAG).e(throwable);
                    }
                });

    }

    /**
     * 国际排行榜 countryCode
     *
     * @return countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }


    /**
     * 解析当前语言显示国家
     */
    private void resolveCountryCode() {

        String cc = LanguageUtil.getCountryCode();

        if (cc != null) {

            if (countryCodes != null && !countryCodes.isEmpty()) {

                // Both cases are tried because list entries may be either case, and the result is
                // stored lowercase: for example, cc "BR" with list ["br"] matches "br", and cc
                // "br" with list ["BR"] matches "BR"; both give "br". A mixed-case entry such as
                // "Br" matches neither.
                if (countryCodes.contains(cc.toLowerCase()) || countryCodes.contains(cc.toUpperCase())) {
                    // If the list is non-empty but has no match, the code is cleared to empty.
                    countryCode = cc.toLowerCase();
                } else {
                    countryCode = "";
                }

            } else {
                countryCode = "";
            }

        } else {
            countryCode = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Type-1 events re-run the match against the current language and list, on the main
        // thread.
        if (event.type == 1) {// 解析出当前语言的国家
            resolveCountryCode();
        }
    }

}
