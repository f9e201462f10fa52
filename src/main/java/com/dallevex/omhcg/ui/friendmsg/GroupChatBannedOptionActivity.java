/*
 * Lets the user choose how long one group member is banned from speaking and submits that choice.
 * start passes groupId and uid as extras, and initData reads them back. initData then adds one
 * radio button per duration in the group config. confirm turns the checked button's id into a
 * duration, calls GroupOperationPresenter.forbidSpeakMember, and on success posts event 34 with a
 * BannedEntity and closes.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.model.entity.BannedEntity;
import com.dallevex.omhcg.presenter.GroupOperationPresenter;
import com.dallevex.omhcg.ui.common.JceDataObserver;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.TimeFormat;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.ArrayList;

public class GroupChatBannedOptionActivity extends BaseActivity {
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.submitButton)
    Button submitButton;
    /**
     * Durations in minutes from the group config; the radio button at index i has id i.
     */
    ArrayList<Integer> banDurations;

    private long groupId;
    private long uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_banned_option;
    }

    public static void start(Context context, long groupId, long uid) {
        Intent intent = new Intent(context, GroupChatBannedOptionActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("uid", uid);

        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both ids fall back to -1 when the extra is missing.
        groupId = getIntent().getLongExtra("groupId", -1);
        uid = getIntent().getLongExtra("uid", -1);

        initToolbarById(R.string.banned_setting);

        banDurations = GroupConfigManager.getInstance().configResponse.getData().forbitMinutes;
        if (!CollectionUtils.isEmpty(banDurations)) {
            for (int i = 0; i < banDurations.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(
                        R.layout.item_group_chat_banned_option, null);
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtil.dpToPx(50f)));
                radioButton.setText(
                        TimeFormat.formatMinutes(banDurations.get(i)));

                radioGroup.addView(radioButton);
                // Each button's id is its index in banDurations, so confirm can use the checked id
                // directly as an index. For example, the third button has id 2 and maps to
                // banDurations.get(2).
                radioButton.setId(i);
            }
        }
        // Preselects the first option. If no buttons were added, id 0 matches nothing.
        radioGroup.check(0);
    }

    /**
     * Returns without a request when there are no durations.
     */
    public void confirm(View view) {
        if (CollectionUtils.isEmpty(banDurations)) {
            return;
        }
        // Relies on the ids set in initData being list indexes.
        final int duration = banDurations.get(radioGroup.getCheckedRadioButtonId());
        // Reports the group id and the chosen minutes as strings.
        TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_MANAGEMENT_BANNED, "roomid", groupId + "", "time", duration + "");
        GroupOperationPresenter.forbidSpeakMember(this, groupId, uid, duration, new JceDataObserver() {
            @Override
            public void onSuccess() {
                BannedEntity entity = new BannedEntity();
                entity.uid = GroupChatBannedOptionActivity.this.uid;
                entity.duration = duration;
                // Event 34 carries the banned member's uid and the chosen duration in minutes.
                EventBusUtil.post(34, entity);

                finish();
            }
        });
    }
}
