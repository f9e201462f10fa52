/*
 * Turns banner notices from the user-level model into award dialogs shown one at a time. Notices
 * whose param map has actionType "1" each trigger a task-award request for their actId on an IO
 * thread. A response may gain an extra SignTask, and only items with a positive grade go on. Those
 * items are queued on the main thread. The queue, the awardShowing flag and the subscription are
 * shared state: an item is shown only while the subscription is live and no dialog is up, and each
 * dialog dismissal pulls the next item.
 */
package com.dallevex.niko.livingroom.widget.livingbanner;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.duowan.Show.ActivityBannerNotice;
import com.duowan.Show.AnchorEnrollTaskAwardMonthRsp;
import com.duowan.Show.AnchorEnrollTaskAwardReq;
import com.duowan.Show.TaskItem;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.webview.WebBrowserFragment;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.niko.livingroom.widget.dialog.ActionSheetFragment;
import com.dallevex.niko.livingroom.widget.dialog.AnchorAwardDialogFragment;
import com.dallevex.niko.usersystem.model.impl.NikoUserLevelModel;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 整套流程包括, 接受通告 -> 处理通告, 请求奖励 -> 过滤未达到等级的奖励 -> 串行显示的奖励
 *
 */
public class NikoAnchorLivingAwardController implements AnchorAwardDialogFragment.OnAwardListener {
    /**
     * Param-map keys read from a notice; actionTypeValue is the only actionType that marks an
     * award notice.
     */
    private final String actionTypeKey = "actionType";
    private final String actIdKey = "actId";
    private final String urlKey = "url";
    private final String actionTypeValue = "1";
    /**
     * FIFO queue of items waiting for the dialog; items are added at the end and taken from index
     * 0.
     */
    private final List<TaskItem> pendingAwards = new LinkedList<>();
    /**
     * One dialog instance is created lazily and reused for every item.
     */
    private AnchorAwardDialogFragment awardDialog;
    private FragmentManager fragmentManager;
    /**
     * The live stream; showNextAward also checks it, so disposing it through getSubscription stops
     * both new and already queued awards.
     */
    private Disposable subscription;
    /**
     * True while a dialog is up. It is set from showIfNeeded's result and cleared in onDismiss.
     */
    private boolean awardShowing;
    private DialogFragment actionSheet;
    private String actionUrl;

    public NikoAnchorLivingAwardController(FragmentActivity context) {
        fragmentManager = context.getSupportFragmentManager();
        NikoAnchorLivingAwardController controller = this;
        // A failed award request is replaced by an empty stream, so one bad notice does not end
        // the subscription. An error anywhere else reaches logError and terminates the stream.
        subscription = NikoUserLevelModel.getInstance().observeBannerNotice()
                .observeOn(Schedulers.io())
                .filter(notice -> isAwardNotice(notice))
                // 请求对应的奖励信息
                .flatMap(notice -> Observable.wrap(controller.requestAward(notice))
                        .onErrorResumeNext(Observable.<AnchorEnrollTaskAwardMonthRsp>empty()))
                // 在过滤一遍空数据
                .filter(rsp -> addSignTaskIfNeeded(rsp))
                .flatMapIterable(AnchorEnrollTaskAwardMonthRsp::getVTaskItem)
                .filter(item -> hasGrade(item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // Runs on the main thread because of observeOn(mainThread), so dialog work
                    // happens there.
                    controller.enqueueAward(item);
                }, error -> {
                    logError(error);
                });
    }

    private ObservableSource<AnchorEnrollTaskAwardMonthRsp> requestAward(ActivityBannerNotice notice) throws Exception {
        // Prefers the notice's sActionUrl and falls back to the "url" entry in the param map.
        actionUrl = !CommonUtil.isEmpty(notice.sActionUrl) ? notice.getSActionUrl() : notice.mParamMap.get(urlKey);
        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .requestTaskAward(new AnchorEnrollTaskAwardReq(NumberConvertUtil.parseWithDefault(notice.mParamMap.get(actIdKey), 0)));
    }

    /**
     * When sStatus is 1, a SignTask is appended to the item list, creating the list if it is null.
     * The response passes only if the list is non-empty; with status other than 1 and a null list,
     * it is dropped.
     */
    private static boolean addSignTaskIfNeeded(AnchorEnrollTaskAwardMonthRsp rsp) throws Exception {
        if (rsp.sStatus == 1) {
            AnchorAwardDialogFragment.SignTask task = new AnchorAwardDialogFragment.SignTask();
            if (rsp.getVTaskItem() == null) {
                rsp.setVTaskItem(new ArrayList<>());
            }
            rsp.getVTaskItem().add(task);
        }
        return rsp.getVTaskItem() != null && rsp.getVTaskItem().size() > 0;
    }

    private static boolean hasGrade(TaskItem item) throws Exception {
        // Items with iGrade 0 or below never reach the queue.
        return item.iGrade > 0;
    }

    private static void logError(Throwable error) throws Exception {
        KLog.error(error.getMessage());
    }

    /**
     * 根据关键标记位, 判断通告是否是我们关注的奖励通告
     *
     * @param notice notice
     * @return boolean
     */
    private boolean isAwardNotice(ActivityBannerNotice notice) {
        // A null notice, a null map or a missing actionType key all give false. Calling equals on
        // the constant means a null lookup result cannot throw.
        return notice != null
                && notice.mParamMap != null
                && actionTypeValue.equals(notice.mParamMap.get(actionTypeKey));
    }

    /**
     * Shares the instance lock with showNextAward. If a dialog is already up, the new item just
     * waits in the queue.
     */
    private synchronized void enqueueAward(TaskItem item) {
        pendingAwards.add(item);
        showNextAward();
    }

    private synchronized void showNextAward() {
        // All four must hold: stream not disposed, nothing showing, and something queued.
        if (subscription != null && !subscription.isDisposed() && !awardShowing && !pendingAwards.isEmpty()) {
            if (awardDialog == null) {
                awardDialog = AnchorAwardDialogFragment.newInstance(false);
                // Registers this controller so the dialog's dismissal calls onDismiss and advances
                // the queue.
                awardDialog.setAwardListener(this);
            }
            // The item is removed before showing. If showIfNeeded returns false, awardShowing
            // stays false, and the rest of the queue waits until the next enqueueAward.
            awardShowing = awardDialog.showIfNeeded(pendingAwards.remove(0), fragmentManager);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        KLog.info("onDialog Dismiss , show next item");
        // The flag is cleared before showNextAward so its guard lets the next queued item through.
        awardShowing = false;
        showNextAward();
    }

    @Override
    public void onAwardClicked(TaskItem item) {
    }

    private void showActionSheet(String url) {
        // Closes any earlier sheet so only one is open at a time.
        if (actionSheet != null) {
            actionSheet.dismiss();
        }
        // A cancelable, transparent sheet 444dp high that hosts a web page at 0.5 alpha for the
        // given url.
        actionSheet = ActionSheetFragment.builder()
                .setCancelable(true)
                .setHeight(CommonUtil.dp2px(444.0F))
                .setContentFragment(WebBrowserFragment.newInstance(url).setAlpha2(0.5f))
                .setBackgroundColor(Color.TRANSPARENT)
                .show(fragmentManager);
    }

    public Disposable getSubscription() {
        return subscription;
    }

    @Deprecated
    void postTestNotice() {
        // Builds a sample notice whose param map holds actionType "1" and actId "1", which
        // isAwardNotice accepts, then posts it on the event bus.
        ActivityBannerNotice notice = new ActivityBannerNotice();
        notice.setSActionUrl("http://test.site.example/mkt/act/newAnchor_reward");
        notice.setSContentUrl("https://ops.sample.example/activity/321C1A33EBBBAA4241506D714F7E4D6B_activity.lang");
        notice.setSContentMd5("EAC13E0F587D676FF076A994200F5A8A");
        notice.setSContentLang("[{\"langId\": 1028,\n" +
                "\"value\": \"新安装设备文案提示新安装设备文案提示新安装设备文案提示新安装设备文案提示新安装设备文案提示\"},{\"langId\":" +
                " 0,\"value\": \"新安装设备文案提示\"}]");
        notice.setSBgimageURL("http://hbimg.b0.upaiyun.com/96d2121da08a73d4a46cc2a99e1cd471d86ebc39bd87-FmYj1O_fw658");
        notice.setSIconUrl("https://ops.sample.example/banner/B19CD56854D635E43574F82C5172BA4B_39541608D049735D83313E80462FEE4C_Mobile_Legends_136.png");
        notice.setIIconPosition(0);
        notice.setIShowTime(15);
        notice.setIOperationType(0);
        notice.setIIconPosition(1);
        Map<String, String> map = new HashMap<>();
        map.put("actionType", "1");
        map.put("actId", "1");
        notice.setMParamMap(map);
        EventBusManager.post(notice);
    }

    @Deprecated
    AnchorEnrollTaskAwardMonthRsp createMockRsp() {
        // Builds a random response. The item count is 0 to 9, and grades run 0 to count-1. The
        // dollar value is coin/6, so 600 coins gives 100. sStatus becomes 1 only when there are
        // more than 6 items, for example count 8, in which case addSignTaskIfNeeded would append a
        // SignTask.
        AnchorEnrollTaskAwardMonthRsp rsp = new AnchorEnrollTaskAwardMonthRsp();
        rsp.setSStatus(0);
        ArrayList<TaskItem> list = new ArrayList<>();
        int count = (int) (Math.random() * 10);
        for (int i = 0; i < count; i++) {
            TaskItem item = new TaskItem();
            item.setIGrade(i);
            item.setICoinAward((int) (Math.random() * 1000));
            item.setIAwardDollar(item.iCoinAward / 6);
            list.add(item);
        }
        rsp.setSStatus(list.size() > 6 ? 1 : 0);
        rsp.setVTaskItem(list);
        return rsp;
    }
}
