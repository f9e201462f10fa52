/*
 * Creates a voice room for a chosen game or chat mode. start packs the game, id, kind name and
 * cover URL into the intent, and initData unpacks them, shows the cover and kind and sets the
 * title hint to a default title built from the user's nickname. Tapping create calls createRoom,
 * which takes the typed title or the hint, derives the game id and mode sub type, and sends the
 * request while the button is disabled and a loading dialog is shown. Either callback closes the
 * dialog and enables the button again; a reply carrying room info opens that room and closes this
 * screen.
 */
package com.dallevex.omhcg.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.livesetting.LiveSettingApi;
import com.dallevex.niko.common.event.StartLiveEvent;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.hcg.CreateRoomRsp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.functions.Consumer;

/**
 * Creates the user's voice room for a chosen game or chat mode: the room gets a title (the user's
 * own or a default one) and the chosen cover, and opens once the server has made it.
 */
public class CreateGameRoomActivity extends BaseActivity {
    private static final String TAG = "CreateGameRoomActivity";
    private static final String EXTRA_GAME = "extra_game";
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_NAME = "extra_name";
    private static final String EXTRA_COVER = "extra_cover";
    /** Source of a room opened right after it was created, as in the create-room list. */
    private static final int ROOM_SOURCE_CREATE = 2;

    private Game game;
    /**
     * Game id when game is set, mode sub type when it is null; createRoom reads it in that light.
     */
    private int id;
    private String coverUrl;
    private EditText etTitle;
    private View btnCreate;

    /**
     * game is the chosen game, or null for a chat mode; id is then the mode's sub type, else the
     * game id. name is shown as the room's kind; screenshotUrl becomes the room's cover.
     */
    public static void start(FragmentActivity activity, Game game, int id, String name, String screenshotUrl) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CreateGameRoomActivity.class);
        intent.putExtra(EXTRA_GAME, game);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_COVER, screenshotUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_game_room;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.title_create_room);
        game = (Game) getIntent().getSerializableExtra(EXTRA_GAME);
        // Missing in the intent it reads as 0.
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        coverUrl = getIntent().getStringExtra(EXTRA_COVER);
        String name = getIntent().getStringExtra(EXTRA_NAME);

        ImageView ivCover = (ImageView) findViewById(R.id.iv_room_cover);
        TextView tvKind = (TextView) findViewById(R.id.tv_room_kind);
        etTitle = (EditText) findViewById(R.id.et_room_title);
        btnCreate = findViewById(R.id.btn_create_room);

        GlideImageLoader.loadUrlWithPlaceholder(ivCover, coverUrl, R.drawable.ic_liveroom_cover_default);
        tvKind.setText(name);
        // The hint doubles as the title used when the field is left empty.
        etTitle.setHint(getString(R.string.create_room_default_title, UserManager.getNickName()));
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRoom();
            }
        });
    }

    private void createRoom() {
        // Trimmed first, so a title of only spaces also falls back to the hint.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            title = etTitle.getHint().toString();
        }
        // A chat mode is created with game id -1 and its sub type; a game with its id.
        int gameId = game != null ? id : -1;
        // For example, a chat mode started with id 5 sends game id -1 and sub type 5; game 12
        // sends game id 12 and sub type 0.
        int modeSubType = game != null ? 0 : id;
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_CREATEROOM, "gameId", String.valueOf(gameId),
                "mode", String.valueOf(modeSubType));
        // Keeps further taps from sending more create requests while one is pending; both
        // callbacks turn it back on.
        btnCreate.setEnabled(false);
        LoadingDialog.show(this);
        addDisposable(LiveSettingApi.createRoom(gameId, title, modeSubType, coverUrl)
                .subscribe(new Consumer<TafResponse<CreateRoomRsp>>() {
                    @Override
                    public void accept(TafResponse<CreateRoomRsp> rsp) throws Exception {
                        LoadingDialog.dismiss();
                        btnCreate.setEnabled(true);
                        // A reply counts only if it succeeded and carries both data and
                        // liveRoomInfo; anything less gets the same failure toast, with the code
                        // logged.
                        if (!rsp.isSuccess() || rsp.getData() == null || rsp.getData().liveRoomInfo == null) {
                            LogUtils.tag(TAG).e("create room failed, code %s", rsp.getCode());
                            ToastUtil.showToast(R.string.toast_create_room_failed);
                            return;
                        }
                        onRoomCreated(rsp.getData().liveRoomInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error resets the screen just as a failed reply does, so the
                        // user can try again.
                        LogUtils.tag(TAG).e(throwable);
                        LoadingDialog.dismiss();
                        btnCreate.setEnabled(true);
                        ToastUtil.showToast(R.string.toast_create_room_failed);
                    }
                }));
    }

    /**
     * Closes the room-creation screens and opens the new room.
     */
    private void onRoomCreated(LiveRoomRsp room) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SUC_CREATEROOM, "roomId", String.valueOf(room.lId));
        // The event goes out before the room opens, so listeners hear of the new room first.
        EventBusManager.post(new StartLiveEvent());
        // Passes ROOM_SOURCE_CREATE so the opened room is marked as just created.
        OpenLivingRoomUtil.openLivingRoom(this, room.lId, room.lAnchorId, room.sStreamUrl, null, ROOM_SOURCE_CREATE);
        // Finished so that going back from the room does not return to this form.
        finish();
    }
}
