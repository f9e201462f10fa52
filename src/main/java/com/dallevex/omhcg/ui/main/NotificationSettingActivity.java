/*
 * Keeps the user's notification choices: one master switch for message notifications and four
 * per-kind switches, each saved through PrefUtil. initData reads the saved values into the toggles
 * first and only then attaches the listeners, so restoring the screen neither writes back nor
 * reports a tracking event. onCheckedChanged works out which toggle changed, saves its new value
 * and reports it as "on" or "off". The per-kind switches are shown only while the master switch is
 * on.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

/**
 * The notification switches: the master switch of message notifications, and below it the
 * chat messages, game invitations, friend requests and voice-room notices. The banners and pushes
 * read these settings before they show anything.
 */
public class NotificationSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Preference keys for the per-kind switches; initData reads each with a default of true, so a
     * key that was never saved counts as on.
     */
    public static final String KEY_CHAT_MSG = "notification_setting_chat_msg";
    public static final String KEY_GAME_INVITE = "notification_setting_game_invite";
    public static final String KEY_FRIEND_INVITE = "notification_setting_friend_invite";
    public static final String KEY_AUDIO_LIVE = "notification_setting_audio_live";

    private ToggleButton tbMsgNotification;
    private ToggleButton tbChatMsg;
    private ToggleButton tbGameInvite;
    private ToggleButton tbFriendInvite;
    private ToggleButton tbAudioLive;
    private View detailLayout;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.title_notification_setting);
        tbMsgNotification = (ToggleButton) findViewById(R.id.tb_msg_notification);
        tbChatMsg = (ToggleButton) findViewById(R.id.tb_chat_msg);
        tbGameInvite = (ToggleButton) findViewById(R.id.tb_game_invite);
        tbFriendInvite = (ToggleButton) findViewById(R.id.tb_friend_invite);
        tbAudioLive = (ToggleButton) findViewById(R.id.tb_audio_live);
        detailLayout = findViewById(R.id.layout_notification_detail);

        PrefUtil pref = PrefUtil.getInstance();
        // The master switch has its own getter and setter in PrefUtil instead of a key here.
        boolean open = pref.isOpenMsgNotification();
        tbMsgNotification.setChecked(open);
        tbChatMsg.setChecked(pref.getBooleanWithDefault(KEY_CHAT_MSG, true));
        tbGameInvite.setChecked(pref.getBooleanWithDefault(KEY_GAME_INVITE, true));
        tbFriendInvite.setChecked(pref.getBooleanWithDefault(KEY_FRIEND_INVITE, true));
        tbAudioLive.setChecked(pref.getBooleanWithDefault(KEY_AUDIO_LIVE, true));
        // Visibility follows the saved master value at start, the same rule onCheckedChanged
        // applies on every change.
        detailLayout.setVisibility(open ? View.VISIBLE : View.GONE);

        // Listeners go on only after setChecked, because setChecked calls a listener already
        // attached when the state changes; attached earlier, opening the screen would save the
        // values again and send tracking events.
        tbMsgNotification.setOnCheckedChangeListener(this);
        tbChatMsg.setOnCheckedChangeListener(this);
        tbGameInvite.setOnCheckedChangeListener(this);
        tbFriendInvite.setOnCheckedChangeListener(this);
        tbAudioLive.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sent as the "res" parameter of every tracking event below.
        String res = isChecked ? "on" : "off";
        PrefUtil pref = PrefUtil.getInstance();
        // This activity listens to all five toggles, so the changed one is picked out by
        // reference.
        if (buttonView == tbMsgNotification) {
            // Turning the master off leaves the four per-kind values as they are; they are simply
            // hidden and come back unchanged when it is turned on again.
            pref.setOpenMsgNotification(isChecked);
            // The single switches only count while message notifications are on.
            detailLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_NOTIFICATON_CLICK, "res", res);
        } else if (buttonView == tbChatMsg) {
            pref.setBoolean(KEY_CHAT_MSG, isChecked);
            TrackerManager.getInstance().onEvent(EventEnum.SETTINGS_CHAT_NOTIFICATION_PERMISSION, "res", res);
        } else if (buttonView == tbGameInvite) {
            pref.setBoolean(KEY_GAME_INVITE, isChecked);
            TrackerManager.getInstance().onEvent(EventEnum.SETTINGS_INVITEGAME_NOTIFICATION_PERMISSION, "res", res);
        } else if (buttonView == tbFriendInvite) {
            pref.setBoolean(KEY_FRIEND_INVITE, isChecked);
            TrackerManager.getInstance().onEvent(EventEnum.SETTINGS_FRIENDREQUESTS_NOTIFICATION_PERMISSION, "res", res);
        } else if (buttonView == tbAudioLive) {
            pref.setBoolean(KEY_AUDIO_LIVE, isChecked);
            TrackerManager.getInstance().onEvent(EventEnum.SETTINGS_VOICEROOM_NOTIFICATION_PERMISSION, "res", res);
        }
    }
}
