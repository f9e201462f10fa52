/*
 * Keeps the signed-in user's level in one process-wide instance and maps a level to the drawables,
 * colours and timings used to show it. The level arrives in two ways: fetchUserLevel asks the
 * server and its doOnNext stores the reply, and event-bus upgrade notices for the user's own id
 * store the new value. Both paths go through setLevel, which updates the field and pushes to a
 * BehaviorSubject read by observeLevel. Upgrade and banner notices from the event bus are also
 * re-published on PublishSubjects. The array-backed lookups bucket the level by tens (level / 10)
 * and hold entries only up to level 99.
 */
package com.dallevex.niko.usersystem.model.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.ActivityBannerNotice;
import com.duowan.Show.UserCommonRsp;
import com.duowan.Show.UserExperienceReq;
import com.duowan.Show.UserInfoReq;
import com.duowan.Show.UserLevelDataRsp;
import com.duowan.Show.UserLevelUpgradeNotice;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.usersystem.model.NikoIUserLevelModel;
import com.dallevex.niko.usersystem.serviceapi.api.NikoUserLevelService;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.RxUtil;
import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.greenrobot.eventbus.Subscribe;

final public class NikoUserLevelModel implements NikoIUserLevelModel {
    private static final String TAG = "NikoUserLevelModel";


    /**
     * Creates the single NikoUserLevelModel; callers reach it through getInstance because the
     * constructor is private.
     */
    static private final Singleton<NikoIUserLevelModel, Void> singleton = new Singleton<NikoIUserLevelModel, Void>() {
        @Override
        protected NikoIUserLevelModel newInstance(Void arg) {
            return new NikoUserLevelModel();
        }
    };

    public static NikoIUserLevelModel getInstance() {
        return singleton.getInstance();
    }

    /**
     * Text colours picked by getLevelColor: white below level 50, colorMid for 50 to 89, and
     * colorHigh from 90.
     */
    private final int colorNormal = Color.parseColor("#ffffff");
    private final int colorMid = Color.parseColor("#FFF99D");
    private final int colorHigh = Color.parseColor("#D7FEFF");

    /**
     * PublishSubjects pass on only notices posted after a caller subscribes. They are returned
     * as-is, so items arrive on the thread that posted the event-bus event.
     */
    private final Subject<UserLevelUpgradeNotice> upgradeSubject = PublishSubject.create();
    private final Subject<ActivityBannerNotice> bannerSubject = PublishSubject.create();
    /**
     * Replays the latest level to each new subscriber; it has no value until setLevel first runs.
     */
    private final Subject<Integer> levelSubject = BehaviorSubject.create();

    private NikoUserLevelService userLevelService;

    /**
     * Cached level, 0 until the first setLevel call and written only through setLevel.
     */
    private int level;

    /**
     * Ten entries indexed by level / 10, so levels 0 to 99 map to entries a to j; for example,
     * level 37 uses index 3.
     */
    private int[] rankIcons = new int[]{
            R.drawable.ic_user_level_rank_a,
            R.drawable.ic_user_level_rank_b,
            R.drawable.ic_user_level_rank_c,
            R.drawable.ic_user_level_rank_d,
            R.drawable.ic_user_level_rank_e,
            R.drawable.ic_user_level_rank_f,
            R.drawable.ic_user_level_rank_g,
            R.drawable.ic_user_level_rank_h,
            R.drawable.ic_user_level_rank_i,
            R.drawable.ic_user_level_rank_j
    };

    /**
     * Badge icon and background (next table) for bindLevelView, indexed the same way as rankIcons.
     */
    private int[] rankWidgetIcons = new int[]{
            R.drawable.ic_user_level_rank_widget_a,
            R.drawable.ic_user_level_rank_widget_b,
            R.drawable.ic_user_level_rank_widget_c,
            R.drawable.ic_user_level_rank_widget_d,
            R.drawable.ic_user_level_rank_widget_e,
            R.drawable.ic_user_level_rank_widget_f,
            R.drawable.ic_user_level_rank_widget_g,
            R.drawable.ic_user_level_rank_widget_h,
            R.drawable.ic_user_level_rank_widget_i,
            R.drawable.ic_user_level_rank_widget_j
    };

    private int[] rankBackgrounds = new int[]{
            R.drawable.ic_user_level_rank_bg_a,
            R.drawable.ic_user_level_rank_bg_b,
            R.drawable.ic_user_level_rank_bg_c,
            R.drawable.ic_user_level_rank_bg_d,
            R.drawable.ic_user_level_rank_bg_e,
            R.drawable.ic_user_level_rank_bg_f,
            R.drawable.ic_user_level_rank_bg_g,
            R.drawable.ic_user_level_rank_bg_h,
            R.drawable.ic_user_level_rank_bg_i,
            R.drawable.ic_user_level_rank_bg_j
    };

    /**
     * Eight entries; getLivingRoomUpgradeBg folds levels 0-29 into the first, so the last entry is
     * reached at levels 90-99.
     */
    private int[] livingRoomUpgradeBgs = new int[]{
            R.drawable.ic_user_level_livingroom_upgrade_bg_1,
            R.drawable.ic_user_level_livingroom_upgrade_bg_2,
            R.drawable.ic_user_level_livingroom_upgrade_bg_3,
            R.drawable.ic_user_level_livingroom_upgrade_bg_4,

            R.drawable.ic_user_level_livingroom_upgrade_bg_5,
            R.drawable.ic_user_level_livingroom_upgrade_bg_6,
            R.drawable.ic_user_level_livingroom_upgrade_bg_7,
            R.drawable.ic_user_level_livingroom_upgrade_bg_8

    };

    /**
     * Entries for levels 1, 2 and 3, then one shared entry for levels 4 to 50.
     */
    private int[] enterBackgrounds = new int[]{
            R.drawable.bg_enter_top1,
            R.drawable.bg_enter_top2,
            R.drawable.bg_enter_top3,
            R.drawable.bg_enter_other,
    };

    /**
     * Six entries for the level bands 40-49 through 90, indexed by level / 10 - 4.
     */
    private int[] broadcastIcons = new int[]{
            R.drawable.ic_user_level_liveroom_upgrade_broadcast1,
            R.drawable.ic_user_level_liveroom_upgrade_broadcast2,
            R.drawable.ic_user_level_liveroom_upgrade_broadcast3,
            R.drawable.ic_user_level_liveroom_upgrade_broadcast4,
            R.drawable.ic_user_level_liveroom_upgrade_broadcast5,
            R.drawable.ic_user_level_liveroom_upgrade_broadcast6,
    };

    @SuppressLint("CheckResult")
    private NikoUserLevelModel() {
        userLevelService = RetrofitManager.getInstance().create(NikoUserLevelService.class);
        // Registering lets the @Subscribe handlers below receive bus events from then on.
        EventBusManager.register(this);
    }

    @Subscribe
    public void onUserLevelUpgradeNotice(UserLevelUpgradeNotice notice) {
        LogUtils.i(notice);
        if (notice.lUid == UserManager.getUdbUserId()) {
            // 自己升级才做等级变化通知
            setLevel(notice.level);
        }
        // Runs for every notice, so upgrade observers also see other users' upgrades; for the
        // user's own upgrade it runs after setLevel.
        upgradeSubject.onNext(notice);
    }

    @Subscribe
    public void OnLivingRoomNotice(ActivityBannerNotice notice) {
        KLog.info(notice.toString());
        bannerSubject.onNext(notice);
    }

    private void setLevel(int level) {
        // Field and subject are updated together so getLevel and observeLevel agree; an unchanged
        // value is still re-emitted.
        this.level = level;
        levelSubject.onNext(level);

    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    @DrawableRes
    public int getRankIcon(int level) {
        // Valid for levels 0 to 99; level 100 would give index 10, past the ten-entry table.
        return rankIcons[level / 10];
    }

    @Override
    public int getLivingRoomUpgradeBg(int level) {
        // Levels 0-29 share the first background, and each later band of ten gets its own: level
        // 35 gives 3 - 2 = index 1, and level 99 gives index 7.
        int offset = level / 10;
        if (offset <= 2) {
            offset = 0;
        } else {
            offset = offset - 2;
        }

        return livingRoomUpgradeBgs[offset];
    }

    @Override
    public int getEnterBackground(int level) {
        // Level 0 and levels above 50 have no entry background and get 0.
        if (level == 0 || level > 50) {
            return 0;
        }
        try {
            // Levels 1-3 use indexes 0-2 and levels 4-50 use index 3; a negative level gives -2 or
            // less, which max clamps to index 0.
            int offset = Math.max(0, level <= 3 ? (level - 1) : 3);
            return enterBackgrounds[offset];
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getBroadcastIcon(int level) {
        // Only levels 40 to 90 inclusive have a broadcast icon: level 57 gives 5 - 4 = index 1,
        // and level 90 gives index 5.
        if (level < 40 || level > 90) {
            return 0;
        }
        return broadcastIcons[(level / 10) - 4];
    }

    @Override
    public int getLevelColor(int level) {
        // Level 49 gives offset 4 (normal), 50 gives 5 (mid), 90 gives 9 (high); negative levels
        // truncate toward zero and stay normal.
        int offset = level / 10;
        if (offset <= 4) {
                return colorNormal;
        } else if (offset >= 9) {
            return colorHigh;
        } else {
            return colorMid;
        }
    }

    @Override
    public long getNoticeDuration(int level) {
        // Bands 60-89 get 5000, 90-99 get 7000, and every other level, including 100 and above,
        // gets 3000.
        switch (level / 10) {
            case 6:
            case 7:
            case 8:
                return 5000;
            case 9:
                return 7000;
            default:
                return 3000;
        }
    }

    @Override
    public boolean isMilestoneLevel(int level) {
        // True for 40, 50, 60 and every later multiple of ten; levels below 40 never count.
        return level >= 40 && (level % 10 == 0);
    }

    @Override
    public Observable<UserLevelDataRsp> fetchUserLevel() {
        // Cancels the previous fetch as soon as a new one is requested, even before the returned
        // observable is subscribed; levelDisposable is filled in by handleSubscribe.
        if (levelDisposable != null && !levelDisposable.isDisposed()) {
            levelDisposable.dispose();
        }
        UserInfoReq req = new UserInfoReq(UdbUtil.createRequestUserId(), UserManager.getUserId());
        // The doOn hooks sit upstream of retryWhen, so each retry re-runs them: levelDisposable
        // follows the latest attempt, and handleError runs on every failed attempt.
        return userLevelService.getUserLevelInfo(req)
                .doOnSubscribe(handleSubscribe())
                .doOnNext(handleNext())
                .doOnError(handleError())
                .retryWhen(RxUtil.retryWithDelay(3, 500));
    }

    @Override
    public Observable<UserCommonRsp> addUserExp(long compensation, long exp) {
        // compensation and exp pass through unchanged, while the last two arguments are the same
        // constants in every request.
        UserExperienceReq userExpReq = new UserExperienceReq(
                UdbUtil.createRequestUserId(),
                UserManager.getUdbUserId(),
                compensation,
                exp,
                1,
                0
        );
        return userLevelService.addUserExpByWatch(userExpReq);
    }

    @Override
    public Observable<Integer> observeLevel() {
        // Delivery moves to the Android main thread, and a new subscriber first gets the latest
        // level, if there is one.
        return levelSubject.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserLevelUpgradeNotice> observeLevelUpgrade() {
        return upgradeSubject;
    }

    @Override
    public Observable<ActivityBannerNotice> observeBannerNotice() {
        return bannerSubject;
    }

    @Override
    public void bindLevelView(TextView targetView, final int iconHeight, float textSize, int level) {
        // Both lookups use level / 10 and so expect levels 0 to 99.
        int bg = rankBackgrounds[level / 10];
        int icon = rankWidgetIcons[level / 10];

        targetView.setBackgroundResource(bg);
        // The icon is 12/14 of the view height: iconHeight 28 gives a 24 by 24 drawable placed on
        // the start side.
        final int dw = (int) ((iconHeight) * (12f / 14));
        Drawable drawable = ContextCompat.getDrawable(targetView.getContext(), icon);
        drawable.setBounds(0, 0, dw, dw);
        targetView.setCompoundDrawablesRelative(drawable, null, null, null);

        // The view must already carry MarginLayoutParams, or this cast fails.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
        // Width grows for two-digit levels: with iconHeight 28, the width is 54 below level 10 and
        // 64 otherwise.
        if (level < 10) {
            lp.width = (int) ((27f * iconHeight) / 14);
            lp.height = iconHeight;
        } else {
            lp.width = (int) ((32f * iconHeight) / 14);
            lp.height = iconHeight;
        }
        targetView.setLayoutParams(lp);
        targetView.setText(String.valueOf(level));
        targetView.setTextSize(textSize);
        targetView.setTextColor(Color.WHITE);
        targetView.setGravity(Gravity.CENTER_VERTICAL);
        // RTL layouts get a fixed 12-pixel right padding; otherwise the left padding is 4/14 of
        // the height, which is 8 for iconHeight 28.
        if (LanguageUtil.isLayoutRtl()) {
            targetView.setPadding(0, 0, 12, 0);
        } else {
            targetView.setPadding((int) (iconHeight * (4f / 14)), 0, 0, 0);
        }
    }

    @Nullable
    private Bitmap drawLevelBitmap(int height, final int level, boolean needBone) {
        // height becomes the output width, and the bitmap is height by height*24/47: for height 47
        // the bitmap is 47 by 24, with text centred at x 31, baseline 16.5 and size 14.
        int height1 = (int) (height * 24f / 47);
        final float x = 31f * height / 47;
        final float y = height1 * 16.5f / 24;
        final float textSize = height * 14f / 47;
        Bitmap iconBmp;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding the rank icon is where memory can run out; the method then returns null
            // instead of a bitmap.
            iconBmp = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), getRankIcon(level), options);
        } catch (OutOfMemoryError e) {
            KLog.error(TAG, e);
            return null;
        }

        Bitmap targetBmp = Bitmap.createBitmap(height, height1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBmp);
        Paint pt = new Paint();
        pt.setAntiAlias(true);
        pt.setDither(true);
        pt.setColor(Color.WHITE);
        pt.setTextSize(textSize);
        pt.setTextAlign(Paint.Align.CENTER);
        if (needBone) {
            pt.setFakeBoldText(true);
        }
        // The rank icon is stretched to fill the whole output before the level number is drawn
        // over it.
        canvas.drawBitmap(iconBmp, new Rect(0, 0, iconBmp.getWidth(), iconBmp.getHeight()), new Rect(0, 0, targetBmp.getWidth(), targetBmp.getHeight()), pt);
        canvas.drawText(String.valueOf(level), x, y, pt);
        return targetBmp;
    }

    @Override
    @Nullable
    public Bitmap createLevelBitmap(int height, int level) {
        return null;
    }

    @Override
    @Nullable
    public Bitmap createLevelBitmap(int height, int level, boolean needBone) {
        return null;
    }

    private Consumer<UserLevelDataRsp> handleNext() {
        return new Consumer<UserLevelDataRsp>() {
            @Override
            public void accept(UserLevelDataRsp rsp) throws Exception {
                // Each successful reply becomes the cached and observed level.
                setLevel(rsp.level);
            }
        };
    }

    private Consumer<Throwable> handleError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                // If no level has been stored, 0 is emitted so observeLevel subscribers still get
                // a value after the failure; a known level is left untouched.
                if (level == 0) {
                    setLevel(0);
                }
            }
        };
    }

    /**
     * Subscription of the latest fetchUserLevel attempt, used to cancel it when a new fetch
     * starts.
     */
    private Disposable levelDisposable;

    private Consumer<Disposable> handleSubscribe() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                levelDisposable = disposable;
            }
        };
    }
}
