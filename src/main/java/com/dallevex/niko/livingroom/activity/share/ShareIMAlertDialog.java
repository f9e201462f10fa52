/*
 * Confirmation dialog for sending a live-room share to one IM friend or one group. A caller
 * creates it, then calls showUserTitle or showGroupTitle. That call stores the target and the
 * IMShareInfo and fills the title, and then the caller shows the dialog. On confirm,
 * buildShareInfo turns the share link into a LivingRoomInfoShare and the current room mode picks
 * its type and text. The JSON form is then sent through IMService for a friend or GroupDataManager
 * for a group, with tracker events around it. Cancel only logs and dismisses; in both handlers,
 * whichever of user and group is non-null decides which branches run.
 */
package com.dallevex.niko.livingroom.activity.share;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.utils.ThirdShareManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.entity.IMShareInfo;
import com.dallevex.omhcg.model.entity.LivingRoomInfoShare;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;

public class ShareIMAlertDialog extends Dialog {

    /**
     * Share target: each show method sets one of user or group, and both click handlers branch on
     * whichever is non-null; nothing here resets either to null once set.
     */
    private UserInfo user;
    private GroupInfo group;
    /**
     * Share payload; the confirm handler reads its shareType directly, so a show method has to
     * have set it before the confirm button is pressed.
     */
    private IMShareInfo shareInfo;
    private TextView titleTextView;

    public void showUserTitle(UserInfo user, IMShareInfo shareInfo){
        this.user = user;
        this.shareInfo = shareInfo;
        // The nickname is bolded by finding it again in the formatted text; lastIndexOf takes its
        // final occurrence, so for a nickname "Ann" found at offset 9 the bold span covers offsets
        // 9 to 12.
        String str = String.format(getContext().getString(R.string.livingroom_share_alert_title), user.nickName);
        int start = str.lastIndexOf(user.nickName);
        int end = start + user.nickName.length();
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_COMPOSING);
        titleTextView.setText(style);

    }
    public void showGroupTitle(GroupInfo group, IMShareInfo shareInfo){
        this.group = group;
        this.shareInfo = shareInfo;
        // The format string receives four arguments: a line break plus opening tags, the group
        // name and the closing tags; Html.fromHtml renders these as the group name in bold on its
        // own line.
        Spanned title = Html.fromHtml(String.format(getContext().getString(R.string.livingroom_share_group_alert_title), "<br><font><b>", group.ename, "</b></font>"));

        titleTextView.setText(title);
    }

    public ShareIMAlertDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent_no_anim);
        // Views are looked up right after setContentView; the title stays empty until one of the
        // show methods runs.
        setContentView(R.layout.dialog_share_alert);
        titleTextView = findViewById(R.id.titleTextView);
        Button cancelBtn = (Button) findViewById(R.id.cancel);
        Button confirmBtn = (Button) findViewById(R.id.confirm);
        cancelBtn.setOnClickListener(this::onCancelClicked);
        confirmBtn.setOnClickListener(this::onConfirmClicked);

    }

    private void onCancelClicked(View v) {
        // Each non-null target logs its own cancel event, platform "im" for a friend and "group"
        // for a group, with CacheManager.greetInterval sent as the "from" value.
        if (user != null) {
            NikoTrackerManager.getInstance().onEvent(
                    EventEnum.EVENT_SHARE_ROOM,
                    "platform", "im",
                    "result", "cancel/im",
                    "from", String.valueOf(CacheManager.greetInterval));
        }
        if (group != null) {
            NikoTrackerManager.getInstance().onEvent(
                    EventEnum.EVENT_SHARE_ROOM,
                    "platform", "group",
                    "result", "cancel/im",
                    "from", String.valueOf(CacheManager.greetInterval));
        }
        dismiss();
    }

    private void onConfirmClicked(View v) {
        // Only shareType 1 builds and sends a share; for any other type the dialog just closes.
        if (shareInfo.shareType == 1) {
            LivingRoomInfoShare share = buildShareInfo();
            LiveRoomRsp liveRoomInfo = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
            // Room mode 2 gives type 2 with the game text; a null room info or any other mode
            // falls back to type 1 with the default share text.
            if (liveRoomInfo != null && liveRoomInfo.iModeType == 2) {
                share.shareType = liveRoomInfo.iModeType;
                share.content = getContext().getString(R.string.livingroom_share_game);

            } else {
                share.shareType = 1;
                share.content = getContext().getString(R.string.livingroom_share2);
            }

            share.title = String.format(getContext().getString(R.string.livingroom_share), share.anchorName);
            // The scene is party_host when the current user's id equals the anchor id parsed from
            // the link, otherwise party_audience.
            String scene = share.anchorId == UserManager.getUdbUserId().longValue() ? "party_host" : "party_audience";
            if(user!=null) {
                // saveShareInfo runs before the send and reportSavedShare after it, both under the
                // friend platform key.
                ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.POKOIMFRIEND, UserManager.getUdbUserId(), share.roomId);
                // The message carries share.content as its visible text and the whole share object
                // as JSON.
                IMService.getInstance().sendLivingRoomShare(user.id, user.nickName, user.avatarUrl, share.content, GsonUtil.toJson(share));
                ThirdShareManager.getInstance().reportSavedShare(ThirdShareManager.Platfrom.POKOIMFRIEND);

                TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                        "scene", scene,
                        "livingroom", String.valueOf(share.roomId),
                        "channel", "friend");
                NikoTrackerManager.getInstance().onEvent(
                        EventEnum.EVENT_SHARE_ROOM,
                        "platform", "im",
                        "result", "success/im",
                        "from", String.valueOf(CacheManager.greetInterval));
            }
            if(group!=null) {
                // Mirrors the friend branch with the group id, the group type id and the group
                // platform key.
                ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.POKOIMGROUP, UserManager.getUdbUserId(), share.roomId);
                GroupDataManager.getInstance().sendLivingRoomShare(group.groupId, group.typeId, share.content, GsonUtil.toJson(share));
                ThirdShareManager.getInstance().reportSavedShare(ThirdShareManager.Platfrom.POKOIMGROUP);
                TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                        "scene", scene,
                        "livingroom", String.valueOf(share.roomId),
                        "channel", "group");
                NikoTrackerManager.getInstance().onEvent(
                        EventEnum.EVENT_SHARE_ROOM,
                        "platform", "group",
                        "result", "success/im",
                        "from", String.valueOf(CacheManager.greetInterval));
            }
            // The toast follows the target branches directly and does not wait on any send result.
            ToastUtil.showToast(R.string.share_success);
        }
        dismiss();
    }

    /**
     * Reads roomId, anchorId and nick from the link's query. For a link ending in
     * ?roomId=123&anchorId=456&nick=Bo, the share gets roomId 123, anchorId 456, anchorName Bo and
     * roomFrom 2. A missing or non-numeric roomId or anchorId makes Long.valueOf throw
     * NumberFormatException. A null shareInfo or another shareType returns the share with its
     * default field values.
     */
    public LivingRoomInfoShare buildShareInfo() {
        LivingRoomInfoShare share = new LivingRoomInfoShare();
        if (shareInfo != null && shareInfo.shareType == 1) {
            Uri uri = Uri.parse(shareInfo.link);
            String roomId = uri.getQueryParameter("roomId");
            String anchorId = uri.getQueryParameter("anchorId");
            String anchorName = uri.getQueryParameter("nick");
            share.roomId = Long.valueOf(roomId);
            share.anchorId = Long.valueOf(anchorId);
            share.anchorName = anchorName;
            share.roomFrom = 2;
        }
        return share;
    }
}
