/*
 * Shows the "Top1" notice row. This holder extends RecyclerView.ViewHolder directly rather than
 * the shared base class, and bind formats the event's nickname and its String data into an HTML
 * template.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dallevex.base.R;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;

public class NikoLivingRoomRankTop1ViewHolder extends RecyclerView.ViewHolder {

    private TextView contentView;

    public NikoLivingRoomRankTop1ViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.content);
    }

    public void bind(LivingRoomMessageEvent event) {
        // The first argument is the nickname wrapped in an orange font tag. The second is
        // event.data cast to String, followed by an orange "Top1", and the resulting HTML is
        // parsed into styled text.
        contentView.setText(Html.fromHtml(
                String.format(
                        itemView.getContext().getResources().getString(com.dallevex.omhcg.R.string.notice_top1),
                        "<font color=\"#FD7F1B\">" + event.nickName + "</font>",
                        (String) event.data + "<font color=\"#FD7F1B\">Top1</font>")
        ));
    }
}
