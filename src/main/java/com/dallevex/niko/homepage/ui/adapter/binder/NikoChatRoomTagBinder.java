/*
 * Binds a chat-room tag bean to a single tag view, records the bean's position, tags the row with
 * the bean and sends clicks through an offline check to the listener given at construction.
 * Margins depend on position: the first item gets 8dp on every side, and later items drop the left
 * margin. Because each item keeps an 8dp right margin, neighbouring tags in a row sit 8dp apart.
 */
package com.dallevex.niko.homepage.ui.adapter.binder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.widget.NikoTagTextView;
import com.dallevex.niko.homepage.data.bean.NikoChatRoomTagTarsBean;
import com.dallevex.omhcg.R;

import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ToastUtil;

public class NikoChatRoomTagBinder extends BaseItemViewBinder<NikoChatRoomTagTarsBean> implements View.OnClickListener {
    private View.OnClickListener clickListener;

    public NikoChatRoomTagBinder(View.OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.niko_chat_room_tag_item_layout;
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, NikoChatRoomTagTarsBean data, int position) {
        NikoTagTextView tagTextView = holder.findView(R.id.v_tag);
        // If the layout has no v_tag, the position is logged and the rest of the bind is skipped,
        // so the row gets no tag text, bean or click listener.
        if (tagTextView==null){
            LogUtils.e("position:"+position);
            return;
        }
        tagTextView.bindDrawableTag(data.mGradientDrawable, data.mTagName, data.mTagIcon);
        data.setViewPosition(position);
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(this);
        // Margins are reset on every bind because a recycled holder can move between position 0
        // and a later position.
        setItemMargins(holder, position);
    }

    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    private void setItemMargins(ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams;
        NikoTagTextView tagTextView = holder.findView(R.id.v_tag);
        // For example, position 0 gets margins of 8, 8, 8 and 8dp, while position 3 gets 0, 8, 8
        // and 8dp in left, top, right, bottom order. The cast requires the tag view's parent to
        // give it margin-capable layout params.
        if (position == 0) {
            layoutParams = (ViewGroup.MarginLayoutParams) tagTextView.getLayoutParams();
            layoutParams.setMargins(CommonUtil.dp2px(8), CommonUtil.dp2px(8), CommonUtil.dp2px(8), CommonUtil.dp2px(8));
        } else {
            layoutParams = (ViewGroup.MarginLayoutParams) tagTextView.getLayoutParams();
            layoutParams.setMargins(0, CommonUtil.dp2px(8), CommonUtil.dp2px(8), CommonUtil.dp2px(8));
        }
        // Setting the params back makes the view lay out again with the changed margins.
        tagTextView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // When offline, the click ends with a toast and the outer listener is not called.
        if (!NetworkManager.isNetworkAvailable(v.getContext())) {
            ToastUtil.showShort(R.string.living_room_end_network_error_tips);
            return;
        }
        clickListener.onClick(v);
    }
}
