/*
 * Confirmation dialog for sharing a competition with one friend or one group. A list row builds
 * it, calls showUserTitle or showGroupTitle to store the recipient and the share data and to set a
 * title with the name in bold, and then calls show(). Confirm sends the share as JSON through the
 * chat manager for the stored recipient, opens the competition sign-up screen and records a
 * tracking event; cancel only dismisses. The constructor must run first because it inflates the
 * layout and finds titleView, which both show methods write to. The recipient fields are never
 * cleared, so a dialog given both a user and a group would send to both.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

public class ShareAlertDialog extends Dialog {

    private UserInfo userInfo;
    private CompetitionShareInfo shareInfo;
    private TextView titleView;
    private GroupInfo groupInfo;

    /**
     * Stores the friend as the recipient for onConfirmClicked and puts the nickname into the
     * title; info and its nickName must be non-null.
     */
    public void showUserTitle(UserInfo info, CompetitionShareInfo shareInfo) {
        this.userInfo = info;
        this.shareInfo = shareInfo;

        String format = String.format(getContext().getString(R.string.competition_share_alert_title), info.nickName);
        // Searching from the end puts the span on the inserted name rather than on an earlier
        // match in the template text; for example, a formatted title "Share to Bob?" gives i = 9
        // and endIndex = 12.
        int i = format.lastIndexOf(info.nickName); //加粗名称
        int endIndex = i + info.nickName.length();
        SpannableStringBuilder style = new SpannableStringBuilder(format);
        style.setSpan(new StyleSpan(Typeface.BOLD), i, endIndex,
                256);
        titleView.setText(style);
    }

    /**
     * Works like showUserTitle but for a group, using its ename, and makes onConfirmClicked send
     * through GroupDataManager.
     */
    public void showGroupTitle(GroupInfo info, CompetitionShareInfo shareInfo) {
        this.groupInfo = info;
        this.shareInfo = shareInfo;

        String format = String.format(getContext().getString(R.string.competition_share_alert_title), info.ename);
        int i = format.lastIndexOf(info.ename); //加粗名称
        int endIndex = i + info.ename.length();
        SpannableStringBuilder style = new SpannableStringBuilder(format);
        style.setSpan(new StyleSpan(Typeface.BOLD), i, endIndex,
                256);
        titleView.setText(style);
    }

    public ShareAlertDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent_no_anim);

        setContentView(R.layout.dialog_share_alert);
        titleView = findViewById(R.id.titleTextView);

        Button cancelButton = findViewById(R.id.cancel);
        Button confirmButton = findViewById(R.id.confirm);

        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Each branch runs only if its recipient was set by a show method, so with neither set the
     * dialog just closes; shareInfo must be non-null whenever a recipient is set.
     */
    private void onConfirmClicked(View view) {
        if (userInfo != null) {
            IMService.getInstance().sendCompetitionShare(userInfo.id, userInfo.nickName,
                    userInfo.avatarUrl,
                    getContext().getString(R.string.competition_share),
                    GsonUtil.toJson(shareInfo)
            );
            CompetitionSignUpActivity.startCompetition(getContext(), shareInfo.id, shareInfo.gameId);
            TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                    "gameId", String.valueOf(shareInfo.gameId),
                    "scene", shareInfo.from,
                    "channel", "friend"
            );
        }

        if (groupInfo != null) {
            GroupDataManager.getInstance().sendCompetitionShare(groupInfo.groupId, groupInfo.typeId,
                    getContext().getString(R.string.competition_share),
                    GsonUtil.toJson(shareInfo));
            CompetitionSignUpActivity.startCompetition(getContext(), shareInfo.id, shareInfo.gameId);
            TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK,
                    "gameId", String.valueOf(shareInfo.gameId),
                    "scene", shareInfo.from,
                    "channel", "friend"
            );
        }

        // Closes the dialog whether or not anything was sent.
        dismiss();
    }
}
