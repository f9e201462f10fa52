/*
 * Shows a growing list of profile visitors: each row has an avatar, an online dot, a nickname,
 * gender with age, a city and the visit time, and tapping the avatar opens that visitor's profile.
 * addVisitors appends pages, and rows are bound from that list by position.
 */
package com.dallevex.omhcg.ui.user.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.VisitorUser;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyHisitoryAdapter extends RecyclerView.Adapter {
    private FragmentActivity activity;
    private List<VisitorUser> visitors = new ArrayList<>();

    public MyHisitoryAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends rather than replaces; a null list is ignored and causes no refresh.
     */
    public void addVisitors(List<VisitorUser> visitorUsers) {
        if (visitorUsers != null) {
            visitors.addAll(visitorUsers);
            notifyDataSetChanged();
        }
    }

    @NonNull
    public RecyclerViewHolder createVisitorViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_visitors_history, parent, false);
        return new RecyclerViewHolder(activity, view);
    }

    public void bindVisitor(@NonNull RecyclerViewHolder holder, int position) {
        VisitorUser visitor = visitors.get(position);

        final UserInfo userInfo;
        // Only visitors that carry a user object get their row filled in.
        if (visitor.user != null) {
            userInfo = visitor.user;
            GlideImageLoader.loadAvatar(holder.getImageView(R.id.iv_head), userInfo.avatarUrl, R.drawable.user_profile_default);

            View onlineView = holder.getView(R.id.iv_online);
            // Only an onlineStatus of 1 shows the online indicator.
            onlineView.setVisibility(userInfo.onlineStatus == 1 ? View.VISIBLE : View.GONE);
            holder.getTextView(R.id.tv_name).setText(userInfo.nickName);

            // The age comes from the birthday after it is formatted to a string, and goes to the
            // gender badge as text.
            String birthdayStr = DateTime.formatBirthday(userInfo.getBirthday());
            String ageText = String.valueOf(DateTime.getAge(birthdayStr));

            UIUtil.setGenderView(holder.getTextView(R.id.tv_gender), userInfo.sex, ageText);

            if (!StringUtil.isEmpty(userInfo.locateCity)) {
                holder.getTextView(R.id.tv_location).setText(userInfo.locateCity);

            } else {
                // An empty city falls back to the default location label.
                holder.getTextView(R.id.tv_location).setText(R.string.lable_me_location_default);
            }
            holder.getTextView(R.id.tv_time).setText(DateTime.formatTime(visitor.ts));
            // userInfo is final so the click listener can capture it and open the profile for that
            // uid.
            holder.getImageView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalHomeActivity.startWithoutIm(activity, userInfo.uid);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindVisitor((RecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createVisitorViewHolder(parent, viewType);
    }
}
