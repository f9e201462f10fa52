/*
 * Shows a "followed the anchor" line with a subscription guide in the message list. The text is
 * filled by showFocusMessage rather than bind, so a caller has to call showFocusMessage after
 * binding for the row to show anything.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.focus_guide.NikoSubGuideView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;

public class NikoLivingRoomFocusViewHolder extends BaseLivingRoomViewHolder {

    private TextView contentText;
    private NikoSubGuideView subGuideView;

    public NikoLivingRoomFocusViewHolder(Context context, View itemView) {
        super(context, itemView);
        contentText = itemView.findViewById(R.id.tv_content);
        subGuideView = itemView.findViewById(R.id.rl_subroom);
    }

    /**
     * Formats as "nickname:message", using the nickname argument rather than one from the event,
     * and then asks the guide view to refresh its state.
     */
    public void showFocusMessage(LivingRoomMessageEvent mMessageEvent, String nickName) {
        Resources r = context.getResources();
        contentText.setText(StringUtils.formatString("%s:%s", nickName, r.getString(R.string.living_room_public_msg_focus_anchor)));
        subGuideView.refreshState();
    }

    /**
     * Intentionally a no-op; all of the content comes from showFocusMessage.
     */
    @Override
    public void bind(LivingRoomMessageEvent lrme) {

    }

}
