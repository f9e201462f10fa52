/*
 * Binds an audio room entry to its row: cover, theme, up to three tags, viewer count, a charm
 * score shown only when positive, and male, female and other user counts, with the last shown only
 * when positive. The row is tagged with its bean after the bean's view position is updated. Clicks
 * come back to this binder, which shows a network-error toast when offline and otherwise hands the
 * view to the listener given at construction. Outside the official environment, four extra debug
 * texts are written.
 */
package com.dallevex.niko.homepage.ui.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dallevex.niko.broadcast.widget.NikoTagTextView;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.homepage.data.bean.NikoAudioRoomTarsBean;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.omhcg.R;

import huya.com.libcommon.env.NikoEnv;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

public class NikoAudioRoomBinder extends BaseItemViewBinder<NikoAudioRoomTarsBean>
        implements View.OnClickListener {
    private View.OnClickListener clickListener;

    public NikoAudioRoomBinder(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @NotNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        return super.onCreateViewHolder(inflater, group);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.niko_audio_room_item_layout;
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, NikoAudioRoomTarsBean data, int position) {
        ImageView profile = holder.findView(R.id.live_room_profile);
        ImageUtil.loadRoomCover(data.mLiveRoomRsp, profile);
        holder.setText(R.id.tv_room_name, data.mLiveRoomRsp.sRoomTheme);
        // living_state is made visible on every bind, and nothing in this binder hides it.
        holder.findView(R.id.living_state).setVisibility(View.VISIBLE);
        NikoTagTextView tv_tag1 = holder.findView(R.id.tv_tag1);
        NikoTagTextView tv_tag2 = holder.findView(R.id.tv_tag2);
        NikoTagTextView tv_tag3 = holder.findView(R.id.tv_tag3);
        // Up to three tags are bound here. Tag views without a matching tag are hidden, so a
        // recycled view keeps no previous tag state.
        if (data.mListTagInfo != null && data.mListTagInfo.size() != 0) {
            // Tag index 2 goes to tv_tag3 and index 1 to tv_tag2. For example, two tags hide
            // tv_tag3 and bind tv_tag2 and tv_tag1; one tag hides both tv_tag3 and tv_tag2.
            // Entries past index 2 are ignored.
            if (data.mListTagInfo.size() <= 2) {
                tv_tag3.setVisibility(View.GONE);
            } else {
                tv_tag3.setVisibility(View.VISIBLE);
                tv_tag3.bindDrawableTag(data.mListTagInfo.get(2).mGradientDrawable, data.mListTagInfo.get(2).mTagName, data.mListTagInfo.get(2).mTagIcon);
            }
            if (data.mListTagInfo.size() <= 1) {
                tv_tag2.setVisibility(View.GONE);
            } else {
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.bindDrawableTag(data.mListTagInfo.get(1).mGradientDrawable, data.mListTagInfo.get(1).mTagName, data.mListTagInfo.get(1).mTagIcon);
            }
            tv_tag1.setVisibility(View.VISIBLE);
            tv_tag1.bindDrawableTag(data.mListTagInfo.get(0).mGradientDrawable, data.mListTagInfo.get(0).mTagName, data.mListTagInfo.get(0).mTagIcon);
        } else {
            tv_tag1.setVisibility(View.GONE);
            tv_tag2.setVisibility(View.GONE);
            tv_tag3.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_count_viewer, NumberConvertUtil.formatDouble(data.mLiveRoomRsp.iViewerNum));
        // A score of zero or less hides the charm view; otherwise the formatted score is written
        // and shown.
        if (data.mLiveRoomRsp.iRoomScore > 0) {
            holder.setText(R.id.tv_count_charm, NumberConvertUtil.formatDouble(data.mLiveRoomRsp.iRoomScore));
            holder.findView(R.id.tv_count_charm).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_count_charm).setVisibility(View.GONE);
        }

        // The male and female counts are always written, even when zero. Only the other count and
        // its icon are hidden when zero or less.
        int maleCot = data.mMaleUserCount;
        int femaleCot = data.mFemaleUserCount;
        int secrecyCot = data.mOtherUserCount;
        holder.setText(R.id.tv_sex_male_count, String.valueOf(maleCot));
        holder.setText(R.id.tv_sex_female_count, String.valueOf(femaleCot));
        if (secrecyCot > 0) {
            holder.setText(R.id.tv_sex_secrecy_count, String.valueOf(secrecyCot));
            holder.findView(R.id.tv_sex_secrecy_count).setVisibility(View.VISIBLE);
            holder.findView(R.id.iv_icon_secrecy).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_sex_secrecy_count).setVisibility(View.GONE);
            holder.findView(R.id.iv_icon_secrecy).setVisibility(View.GONE);
        }
        // The bean, now holding its row position, is stored as the view tag, so code reading the
        // tag from a clicked view gets both the item and its position.
        data.setViewPosition(position);
        holder.itemView.setTag(data);
        // This binder is the click listener for every row, so the network check below runs before
        // any outer handler.
        holder.itemView.setOnClickListener(this);
        // The debug texts are written only in non-official environments. In official ones this
        // method never sets them, so they keep what the layout or an earlier bind left there.
        if (!NikoEnv.isOfficial()){
            holder.setText(R.id.tv_heat_count,data.mLiveRoomRsp.sCountryCode + "=" + data.mLiveRoomRsp.iLcid);
            holder.setText(R.id.tv_ext_info,data.mLiveRoomRsp.iHeat + "   " + position);
            holder.setText(R.id.tv_test_sex,"sex="+data.mLiveRoomRsp.iSex);
            holder.setText(R.id.tv_live_type,"liveType="+data.mLiveRoomRsp.iLiveType);
        }
    }

    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View v) {
        // When offline, the click stops here and the outer listener never runs.
        if (!NetworkManager.isNetworkAvailable(v.getContext())) {
            ToastUtil.showShort(R.string.living_room_end_network_error_tips);
            return;
        }
        // The listener from the constructor is called without a null check, so it must be
        // non-null.
        clickListener.onClick(v);
    }

}
