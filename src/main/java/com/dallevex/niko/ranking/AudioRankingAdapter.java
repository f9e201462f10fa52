/*
 * Turns a growing list of RoomGiftRankData rows into item_audio_ranking views for a RecyclerView.
 * The owning fragment adds each fetched page with appendData, empties the list with clearData, and
 * switches the two display flags with setRankMode. onCreateViewHolder and onBindViewHolder hand
 * off to buildItemView and bindRankItem, which fill in the avatar, rank, medal value, name, gender
 * icon, top badge, crown, admin icon and host icon. contributionMode picks the crown medal and
 * contribution badge instead of the heart medal and charm badge, and showTopBadge decides whether
 * badges are looked up at all. Badge, admin and host state come from the LivingRoomManager
 * singleton.
 */
package com.dallevex.niko.ranking;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.RoomGiftRankData;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AudioRankingAdapter extends RecyclerView.Adapter {

    /**
     * Holds every row appended so far across pages, in arrival order; in this class only
     * appendData and clearData change it.
     */
    List<RoomGiftRankData> rankList = new ArrayList<>();
    private boolean contributionMode;
    private boolean showTopBadge;
    private FragmentManager fragmentManager;
    /**
     * Reassigned on each bind, so it holds only the drawable of the row bound last.
     */
    private Drawable medalDrawable;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because buildItemView, reached through onCreateViewHolder, always creates
        // a RecyclerViewHolder.
        bindRankItem((RecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return buildItemView(parent, viewType);
    }

    public AudioRankingAdapter(boolean contributionMode, boolean showTopBadge, FragmentManager fragmentManager) {
        this.contributionMode = contributionMode;
        this.fragmentManager = fragmentManager;
        this.showTopBadge = showTopBadge;
    }

    /**
     * A null list is ignored; otherwise the rows go after the existing ones and the whole list is
     * redrawn, so pages stack in request order.
     */
    public void appendData(List<RoomGiftRankData> dataList) {
        if (dataList != null) {
            rankList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the view, so rows already bound keep their old icons until they are bound
     * again; the fragment calls clearData right after this, and that redraws.
     */
    public void setRankMode(boolean contributionMode, boolean showTopBadge) {
        this.contributionMode = contributionMode;
        this.showTopBadge = showTopBadge;
    }

    public void clearData() {
        rankList.clear();
        notifyDataSetChanged();
    }


    @NonNull
    public RecyclerViewHolder buildItemView(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        return new RecyclerViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_ranking, parent, false));
    }

    public void bindRankItem(@NonNull RecyclerViewHolder holder, int position) {
        RoomGiftRankData dataEntity = rankList.get(position);
        // A row whose data has no user gets no binding at all.
        if (dataEntity.getUser() != null) {

            UserMini user = dataEntity.getUser();
            NikoAvatarView avatarView = (NikoAvatarView) holder.getView(R.id.iv_avatar);
            avatarView.setAvatarUrl(user.avatarUrl);
            // An empty face frame clears the widget with resource 0, so a recycled view does not
            // keep the frame of an earlier user.
            if (!StringUtil.isEmpty(user.faceFrame)) {
                avatarView.setWidgetUrl(user.faceFrame);
            } else {
                avatarView.setWidgetResId(0);
            }

            // The rank number shown comes from rankIndex in the data, while the crown and color
            // below follow the adapter position.
            holder.getTextView(R.id.tv_ranking).setText(String.valueOf(dataEntity.rankIndex));
            holder.getTextView(R.id.tv_medal).setText(String.valueOf(dataEntity.rankValue));
            if (contributionMode) {
                medalDrawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_yellow_crown);
            } else {
                medalDrawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_charm_heart);
            }
            // setCompoundDrawablesRelative draws each drawable at its own bounds, so the bounds
            // are set first, here to the drawable's minimum size.
            medalDrawable.setBounds(0, 0, medalDrawable.getMinimumWidth(), medalDrawable.getMinimumHeight());
            holder.getTextView(R.id.tv_medal).setCompoundDrawablesRelative(null, null, medalDrawable, null);

            holder.getTextView(R.id.tv_name).setText(user.nickName);
            // Hidden first and shown only when a span comes back, so a recycled row never keeps an
            // earlier badge.
            holder.getTextView(R.id.tv_top).setVisibility(View.GONE);
            if (showTopBadge) {
                if (contributionMode) {
                    // position + 1 turns the zero-based position into a one-based rank; the first
                    // row passes 1.
                    SpannableString span = LivingRoomManager.getInstance().getTopContributionSpan(user.uid,
                            position + 1);
                    if (span != null) {
                        holder.getTextView(R.id.tv_top).setText(span);
                        holder.getTextView(R.id.tv_top).setVisibility(View.VISIBLE);
                    }
                } else {
                    SpannableString span = LivingRoomManager.getInstance().
                            getTopCharmSpan(user.uid, position + 1);
                    if (span != null) {
                        holder.getTextView(R.id.tv_top).setText(span);
                        holder.getTextView(R.id.tv_top).setVisibility(View.VISIBLE);
                    }
                }
            }
            setGenderIcon(holder.getTextView(R.id.tv_name), user.sex);
            //前三名的设置皇冠
            if (position == 0) {
                holder.getImageView(R.id.iv_crown).setImageResource(R.drawable.ic_crown_1);
                holder.getImageView(R.id.iv_crown).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_ranking).setTextColor(Color.parseColor("#F8BD00"));
            } else if (position == 1) {
                holder.getImageView(R.id.iv_crown).setImageResource(R.drawable.ic_crown_2);
                holder.getImageView(R.id.iv_crown).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_ranking).setTextColor(Color.parseColor("#9DA4B7"));
            } else if (position == 2) {
                holder.getImageView(R.id.iv_crown).setImageResource(R.drawable.ic_crown_3);
                holder.getImageView(R.id.iv_crown).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_ranking).setTextColor(Color.parseColor("#E28C6A"));
            } else {
                // Rows from the fourth on hide the crown and reset the text color, undoing what a
                // top-three row left on a recycled view.
                holder.getImageView(R.id.iv_crown).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_ranking).setTextColor(BaseApp.getInstance().getResources().getColor(R.color.textColorB));
            }
            // A new listener is set on every bind so that it captures this row's user; isFastClick
            // drops rapid repeat taps.
            holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!RxClickUtils.isFastClick()) {
                        LivingRoomUtil.showDataCard(fragmentManager, user.udbId, "",
                                LivingRoomManager.getInstance().checkIsOwnRoom(),
                                0, "", true, user.getNobleLevel());
                    }
                }
            });
            // The admin icon shows whenever the manager returns any span for this udbId; only the
            // null check matters.
            if (LivingRoomManager.getInstance().getAdminSpan(user.udbId) != null) {
                holder.getImageView(R.id.iv_admin).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_admin).setVisibility(View.GONE);
            }
            // The host icon shows only when udbId equals the manager's anchor id.
            if (user.udbId == LivingRoomManager.getInstance().getAnchorId()) {
                holder.getImageView(R.id.iv_host).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_host).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    /**
     * Gender 2 gets the female icon and any other value, 0 included, gets the male icon; all
     * compound drawables of the view are replaced, with the icon at the end.
     */
    private static void setGenderIcon(TextView view, int gender) {
        Drawable drawable;
        if (gender == 2) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.gender_female);
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.gender_male);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawablesRelative(null, null, drawable, null);
    }
}
