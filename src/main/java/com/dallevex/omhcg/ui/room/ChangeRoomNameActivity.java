/*
 * Lets the user rename a room. start puts the room id and current name in the intent, and initData
 * reads them and sets a per-language length cap that is enforced while typing. onSave sends the
 * new name through LiveSettingApi. On success it posts a RoomThemeUpdateNotice on EventBusManager
 * and closes the screen, and tracking events record success, failure, or leaving without a save
 * attempt.
 */
package com.dallevex.omhcg.ui.room;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dallevex.niko.broadcast.livesetting.LiveSettingApi;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.RoomThemeUpdateNotice;
import com.dallevex.omhcg.util.KeyboardUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.StatusBarUtil;

import io.reactivex.functions.Consumer;

import java.util.Locale;

public class ChangeRoomNameActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and initData; both sides must use the same strings.
     */
    public  static String roomIdKey="room_Id";
    public static  String roomNameKey="room_name";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    public static String changeNameAction = "change_name";

    /**
     * Stays -1 when the intent carries no room id, and that value is then sent on save.
     */
    private long roomId = -1;
    private String roomName;

    @Bind(R.id.ed_text)
    EditText edText;
    @Bind(R.id.tv_count)
    TextView tvCount;
    /**
     * Set as soon as a non-empty save is attempted, whatever its outcome. onDestroy reports result
     * "2" only while it is still false.
     */
    private boolean saved;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip loadingTip;
    @Bind(R.id.bg_view)
    View bg_view;

    /**
     * Character cap: 30 by default and 15 for the two language ids checked in initData.
     * afterTextChanged enforces it.
     */
    public int maxLength = 30;


    public static void start(FragmentActivity activity, long roomId, String roomName) {
        Intent intent = new Intent(activity, ChangeRoomNameActivity.class);
        intent.putExtra(ChangeRoomNameActivity.roomIdKey, roomId);
        intent.putExtra(ChangeRoomNameActivity.roomNameKey, roomName);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(getIntent()!=null){
            roomId=getIntent().getLongExtra(roomIdKey,-1);
            roomName=getIntent().getStringExtra(roomNameKey);
        }
        String currentLangLcid=LanguageUtil.getSystemLanguageLcid();
        if(currentLangLcid.equals("2052")
                ||currentLangLcid.equals("1028")){
            maxLength = 15;
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bg_view.getLayoutParams();
        // Moves the background view down by the status bar height.
        params.topMargin = StatusBarUtil.getStatusBarHeight(this);

        if(!StringUtil.isEmpty(roomName)){
            edText.setText(roomName);
        }

        edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed, by hiding the keyboard. Other editor actions
                // return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hideKeyboard(edText);
                    return true;
                }
                return false;
            }
        });

        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Extra text is cut from the end. Pasting up to 40 characters with a cap of 30
                // deletes characters 30 to 39, and the counter reads "30/30". The delete triggers
                // this callback again, but by then the length is within the cap.
                if (s.length() > maxLength) {
                    s.delete(maxLength, s.length());
                }
                int curLength= s.length();
                tvCount.setText(String.format(Locale.ENGLISH,"%s/%s",String.valueOf(curLength),maxLength));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Result "2" means the screen was left without any save attempt.
        if (!saved) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_TITLE_ROOM, "res", "2");
        }
    }

    @OnClick(R.id.tv_cancle)
    public void onCancle() {
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void onClear() {
        edText.setText("");
    }

    @OnClick(R.id.tv_save)
    @SuppressLint("CheckResult")
    public void onSave() {
        final String newRoomTheme = edText.getText().toString();
        // An empty name is ignored silently, and saved stays false.
        if(StringUtil.isEmpty(newRoomTheme)){
            return;
        }
        saved = true;
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        KeyboardUtil.hideKeyboard(edText);
        LiveSettingApi.updateRoomInfo(roomId, newRoomTheme).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer code) throws Exception {
                // The loading tip is finished in every case. Code 0 shows a toast, posts the
                // notice, tracks "1" and finishes. Code 10411 shows its own message and tracks
                // nothing. Any other code tracks "0" and shows the raw code.
                loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                if (code == 0) {
                    ToastUtil.showToast(R.string.success);
                    postRoomThemeUpdate(newRoomTheme);
                    NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_TITLE_ROOM, "res", "1");
                    finish();
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SAVE_ROOMTITLE,
                                LivingRoomManager.getInstance().getLivingRoleCode());
                } else if (code == 10411) {
                    ToastUtil.showToast(R.string.notice_announcement_illegal);
                } else {
                    NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_TITLE_ROOM, "res", "0");
                    ToastUtil.showToast("Error:" + code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A request error shows its message and tracks "0", the same as a non-zero code.
                ToastUtil.showToast(throwable.getMessage());
                loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_TITLE_ROOM, "res", "0");
            }
        });
    }

    /**
     * Sends the room id and new name to EventBusManager subscribers.
     */
    private void postRoomThemeUpdate(String newRoomTheme){
        RoomThemeUpdateNotice roomThemeUpdateNotice = new RoomThemeUpdateNotice();
        roomThemeUpdateNotice.lRoomId = roomId;
        roomThemeUpdateNotice.roomTheme = newRoomTheme;
        EventBusManager.post(roomThemeUpdateNotice);
    }
}
