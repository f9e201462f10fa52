/*
 * Declares the user level contract: a current level that can be read or observed as a stream,
 * server calls to fetch the level and add experience, upgrade and banner notice streams, and
 * per-level lookups for drawables, text colour, notice duration and milestone checks.
 */
package com.dallevex.niko.usersystem.model;

import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.duowan.Show.ActivityBannerNotice;
import com.duowan.Show.UserCommonRsp;
import com.duowan.Show.UserLevelDataRsp;
import com.duowan.Show.UserLevelUpgradeNotice;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

public interface NikoIUserLevelModel {
    int getLevel();

    @DrawableRes
    int getRankIcon(int level);

    @Nullable
    Bitmap createLevelBitmap(int height, int level);

    @Nullable
    Bitmap createLevelBitmap(int height, int level, boolean needBone);

    /**
     * Both long arguments go into the server's experience request, and the returned observable
     * carries the server's common response.
     */
    Observable<UserCommonRsp> addUserExp(long compensation, long exp);

    void bindLevelView(TextView targetView, int height, float textSize, int level);

    @DrawableRes
    int getLivingRoomUpgradeBg(int level);

    Observable<UserLevelDataRsp> fetchUserLevel();

    @DrawableRes
    int getEnterBackground(int level);

    Observable<Integer> observeLevel();

    @DrawableRes
    int getBroadcastIcon(int level);

    Observable<UserLevelUpgradeNotice> observeLevelUpgrade();

    @ColorInt
    int getLevelColor(int level);

    Observable<ActivityBannerNotice> observeBannerNotice();

    long getNoticeDuration(int level);

    boolean isMilestoneLevel(int level);

}
