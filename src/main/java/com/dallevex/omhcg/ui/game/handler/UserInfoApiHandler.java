/*
 * Answers a game's requests for user data. The current user's id is returned synchronously from a
 * value cached on each onResume. Profile info and avatar files are looked up through
 * UserCacheManager and delivered asynchronously with the caller's callbackId. Both lookups treat a
 * uid of 0 as the current user and are bound to the game lifecycle until destroy. Failures are
 * only printed, so the game gets no callback when a lookup or download fails.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.UserCacheManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CheckResult")
public class UserInfoApiHandler extends ApiHandler {

    /**
     * Cached current user id; it stays 0 until the first onResume, so getUserId called earlier
     * returns "0".
     */
    private long userId;

    public UserInfoApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface) {
        super(lifecycle, appCallInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a user change while paused is seen by the next getUserId.
        userId = UserManager.getUserId();
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{"getUserInfo", "getUserAvatar", "getUserId"};
    }

    @Override
    public String handleAndReturn(String funcName, String params) {
        if (TextUtils.equals(funcName, "getUserId")) {
            return String.valueOf(userId);
        }
        // Names other than getUserId return null.
        return null;
    }

    @Override
    public void handle(String funcName, int callbackId, String params) {
        // params must be a JSON object with a numeric uid, e.g. {"uid":0}; a missing or
        // non-numeric uid throws JSONException, which is printed, and no callback is sent.
        // funcName must be non-null since equals is called on it.
        if (funcName.equals("getUserInfo")) {
            try {
                fetchUserInfo(new JSONObject(params).getLong("uid"), callbackId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (funcName.equals("getUserAvatar")) {
            try {
                fetchUserAvatar(new JSONObject(params).getLong("uid"), callbackId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void fetchUserAvatar(long uid, int callbackId) {
        final long uid2;
        if (uid != 0) {
            uid2 = uid;
        } else {
            uid2 = UserManager.getUserId();
        }
        // The uid echoed in the reply is the original argument, so a request for uid 0 is answered
        // with uid 0 even though the lookup used the current user's id.
        UserCacheManager.getInstance().getUser(uid2)
                .observeOn(Schedulers.io())
                .map(new Function<UserMini, File>() {
                    @Override
                    public File apply(UserMini user) throws Exception {
                        String url = user.avatarUrl;
                        // Glide's submit().get() blocks until the download finishes, which is why
                        // the chain moves to the io scheduler before this map and back to the main
                        // thread before the callback.
                        return Glide.with(BaseApp.getInstance()).downloadOnly().load(url).submit().get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindUntilDestroy())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        LogUtils.tag("DefaultGameActivity").d("getUserAvatar return {uid: %s}", uid);
                        JSONObject res = new JSONObject();
                        res.put("uid", uid);
                        // The game receives a local file path rather than the avatar URL, e.g.
                        // {"uid":0,"localPath":"/.../file"}.
                        res.put("localPath", file.getAbsolutePath());
                        appCallInterface.invokeCallback("notifyUserAvatar", callbackId, res.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    private void fetchUserInfo(long uid, int callbackId) {
        final long uid2;
        if (uid != 0) {
            uid2 = uid;
        } else {
            uid2 = UserManager.getUserId();
        }
        // Uses the same uid-0 fallback as fetchUserAvatar; thread choice is left to
        // RxThreadComposeUtil.create().
        UserCacheManager.getInstance().getUser(uid2)
                .compose(RxThreadComposeUtil.create())
                .compose(lifecycle.bindUntilDestroy())
                .subscribe(new Consumer<UserMini>() {
                    @Override
                    public void accept(UserMini userMini) throws Exception {
                        // Reply fields are renamed for the game: sex becomes gender, nickName
                        // becomes name and avatarUrl becomes imageUrl; uid again echoes the
                        // request argument.
                        JSONObject res = new JSONObject();
                        res.put("gender", userMini.sex);
                        res.put("uid", uid);
                        res.put("name", userMini.nickName);
                        res.put("imageUrl", userMini.avatarUrl);
                        res.put("faceFrame", userMini.faceFrame);
                        appCallInterface.invokeCallback("notifyUserInfo", callbackId, res.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
