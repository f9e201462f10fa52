/*
 * Subscribes to level-upgrade notices and keeps only those whose uid matches the logged-in user.
 * On the main thread it asks the host view for the centered big animation for milestone levels, or
 * the small sliding banner otherwise. start() disposes any earlier subscription before subscribing
 * again, and stop() disposes it.
 */
package com.dallevex.niko.livingroom.widget.levelupgrade;

import com.duowan.Show.UserLevelUpgradeNotice;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.usersystem.model.impl.NikoUserLevelModel;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

final class NikoLevelUpgradeController {

    private final String logTag = "NikoLevelUpgradeController";
    private NikoLevelUpgradeView view;
    private Disposable subscription;

    public NikoLevelUpgradeController(NikoLevelUpgradeView view) {
        this.view = view;
    }

    void start() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // The filter sits before observeOn, so the uid check runs on whatever thread emits, and
        // only handleNotice() is moved to the main thread.
        subscription = NikoUserLevelModel.getInstance()
                .observeLevelUpgrade()
                .filter(it -> isCurrentUser(it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> handleNotice(it), e -> printError(e));
    }

    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    private void handleNotice(UserLevelUpgradeNotice notice) throws Exception {
        KLog.info(logTag, "notice =%s", notice);
        if (NikoUserLevelModel.getInstance().isMilestoneLevel(notice.level)) {
            //是功勋级别、显示一个动画在屏幕中央
            view.showBigView(notice.level);
        } else {
            //不是功勋级别就显示一个浮层动画就行了
            view.showSmallView(notice.level);
        }
    }

    private static boolean isCurrentUser(UserLevelUpgradeNotice it) throws Exception {
        return it.lUid == UserManager.getUdbUserId();
    }

    void stop() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
