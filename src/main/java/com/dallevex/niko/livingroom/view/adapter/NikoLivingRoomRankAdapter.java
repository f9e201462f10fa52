/*
 * Binds a room ranking list in which the first three positions use a medal layout and the rest use
 * a numbered layout. setRanks replaces the list and refreshes every row. Binding fills the
 * nickname, the consumption count and the avatar, and reads the entry's privileges for an avatar
 * widget and a medal image. Each row's root view carries its Rank in the tag, and the click
 * handlers in both holders pass that Rank to the OnItemViewClickListener. Nickname gravity is set
 * once per holder from the default locale's layout direction.
 */
package com.dallevex.niko.livingroom.view.adapter;

import android.content.Context;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.util.FP;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.livingroom.bean.NikoRankBean;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;

import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.widget.AbsViewHolder;

import java.util.List;
import java.util.Locale;

public class NikoLivingRoomRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NikoRankBean.Rank> ranks;
    /**
     * These view type ids are returned by getItemViewType and compared in onCreateViewHolder.
     */
    private int TYPE_TOP3 = 0;
    private int TYPE_NORMAL = 1;
    /**
     * Package-private and read at click time by both holders, so a listener set after the holders
     * exist still takes effect.
     */
    OnItemViewClickListener itemViewClickListener;
    private Context context;

    public NikoLivingRoomRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_livingroom_rank_top3, parent, false);
            return new TOP3ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_livingroom_rank_normal, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early, leaving the holder showing whatever it was last bound to.
        NikoRankBean.Rank rank = ranks.get(position);
        if (rank == null) {
            return;
        }

        // The holder type follows the position, while the medal below follows rank.rank. A rank
        // outside 1 to 3 sets no background here, so the holder keeps the one from its last bind.
        if (holder instanceof TOP3ViewHolder) {
            TOP3ViewHolder top3Holder = (TOP3ViewHolder) holder;
            if (rank.rank == 1) {
                top3Holder.placeNumImageView.setBackgroundResource(R.drawable.medal1);
            } else if (rank.rank == 2) {
                top3Holder.placeNumImageView.setBackgroundResource(R.drawable.medal2);
            } else if (rank.rank == 3) {
                top3Holder.placeNumImageView.setBackgroundResource(R.drawable.medal3);
            }
            top3Holder.nicknameView.setText(rank.sNickname);
            top3Holder.nicknameView.requestLayout();
            // Consumption is narrowed to int before it is shown as text.
            int count =(int)rank.consumption;
            top3Holder.countView.setText(String.valueOf(count));
            top3Holder.rootView.setTag(rank);
            // The medal image and avatar widget are cleared before the privilege loop, so a
            // recycled holder does not keep another user's decorations when this rank has none.
            top3Holder.medalView.setImageResource(0);
            top3Holder.avatarView.setAvatarUrl(rank.sAvatarUrl);
            top3Holder.avatarView.setWidgetResId(0);
            // An AVATAR_WIDGET privilege sets the widget from its first resource URL, and a MEDAL
            // privilege loads its first resource into the medal view. Other types are ignored, and
            // an empty resource list changes nothing. If several privileges share a type, the last
            // one with resources wins.
            if (rank.getPrivilege() != null && !rank.getPrivilege().isEmpty()) {
                for (NikoRankBean.Rank.PrivilegeBean privilegeBean : rank.getPrivilege()) {
                    if (privilegeBean.getType() == Constant.PrivilegeType.AVATAR_WIDGET.getType()) {
                        List<PrivilegeResBean> privilegeResBeans = privilegeBean.getPrivilegeResList();
                        if (!FP.empty(privilegeResBeans)) {
                            top3Holder.avatarView.setWidgetUrl(privilegeResBeans.get(0).getUrl());
                        }
                        // Once the widget type has matched, the MEDAL check is skipped for this
                        // privilege.
                        continue;
                    }
                    if (privilegeBean.getType() == Constant.PrivilegeType.MEDAL.getType()) {
                        List<PrivilegeResBean> privilegeResBeans = privilegeBean.getPrivilegeResList();
                        if (!FP.empty(privilegeResBeans)) {
                            ImageUtil.loadImage(privilegeResBeans.get(0).getUrl(), top3Holder.medalView);
                        }
                    }
                }
            }
        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            // The rank is zero-padded to two digits, so 4 becomes 04. Values of 100 or more keep
            // all their digits.
            normalHolder.placeNumView.setText(String.format("%02d", rank.rank));
            normalHolder.nicknameView.setText(rank.sNickname);
            normalHolder.nicknameView.requestLayout();
            int count = (int) rank.consumption;
            normalHolder.countView.setText(String.valueOf(count));
            normalHolder.rootView.setTag(rank);

            // The same clearing and privilege handling as the top-three branch, applied to this
            // holder's views.
            normalHolder.medalView.setImageResource(0);
            normalHolder.avatarView.setAvatarUrl(rank.sAvatarUrl);
            normalHolder.avatarView.setWidgetResId(0);
            if (rank.getPrivilege() != null && !rank.getPrivilege().isEmpty()) {
                for (NikoRankBean.Rank.PrivilegeBean privilegeBean : rank.getPrivilege()) {
                    if (privilegeBean.getType() == Constant.PrivilegeType.AVATAR_WIDGET.getType()) {
                        List<PrivilegeResBean> privilegeResBeans = privilegeBean.getPrivilegeResList();
                        if (!FP.empty(privilegeResBeans)) {
                            normalHolder.avatarView.setWidgetUrl(privilegeResBeans.get(0).getUrl());
                        }
                        continue;
                    }
                    if (privilegeBean.getType() == Constant.PrivilegeType.MEDAL.getType()) {
                        List<PrivilegeResBean> privilegeResBeans = privilegeBean.getPrivilegeResList();
                        if (!FP.empty(privilegeResBeans)) {
                            ImageUtil.loadImage(privilegeResBeans.get(0).getUrl(), normalHolder.medalView);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setRanks, counts as empty.
        return ranks != null ? ranks.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 use the top-three layout whatever rank value those entries carry.
        return position <= 2 ? TYPE_TOP3 : TYPE_NORMAL;
    }

    public void setRanks(List<NikoRankBean.Rank> ranks) {
        this.ranks = ranks;
        // A full refresh is used because the new list may differ in size and order.
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemViewClickListener = listener;
    }

    public class TOP3ViewHolder extends AbsViewHolder {
        ImageView placeNumImageView;
        NikoAvatarView avatarView;
        TextView nicknameView;
        TextView countView;
        View rootView;
        ImageView medalView;
        TextView levelView;
        public TOP3ViewHolder(View itemView) {
            super(itemView);
            placeNumImageView = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (NikoAvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname_tv);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            rootView = itemView.findViewById(R.id.root_view);
            medalView = itemView.findViewById(R.id.iv_medal);
            levelView = itemView.findViewById(R.id.tv_level);
            // The Rank is read from the tag at click time, so the handler reports the entry last
            // bound to this row. Nothing happens if no listener is set.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemViewClickListener != null)
                        itemViewClickListener.onItemViewClick((NikoRankBean.Rank) view.getTag());
                }
            });
            //判断纯布局的方向
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                // The direction is decided once at construction from the default locale, not from
                // the view's own resolved direction.
                nicknameView.setGravity(Gravity.RIGHT);
            }else{
                nicknameView.setGravity(Gravity.START);
            }
        }
    }

    public class NormalViewHolder extends AbsViewHolder {
        TextView placeNumView;
        NikoAvatarView avatarView;
        TextView nicknameView;
        TextView countView;
        View rootView;
        ImageView medalView;
        TextView levelView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumView = (TextView) itemView.findViewById(R.id.place_num_tv);
            avatarView = (NikoAvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname_tv);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            rootView = itemView.findViewById(R.id.root_view);
            medalView = itemView.findViewById(R.id.iv_medal);
            levelView = itemView.findViewById(R.id.tv_level);
            // This handler calls the listener without checking it, so a listener must be set
            // before normal rows are tapped.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemViewClickListener.onItemViewClick((NikoRankBean.Rank) view.getTag());
                }
            });
            //判断纯布局的方向
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                nicknameView.setGravity(Gravity.RIGHT);
            }else{
                nicknameView.setGravity(Gravity.START);
            }
        }
    }

    /**
     * Receives the Rank taken from the tag of the tapped row's root view.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(NikoRankBean.Rank rank);
    }
}
