/*
 * A FrameLayout that inflates niko_user_info_layout and binds one user to it. That covers owner
 * and admin icons, the name with noble decoration and gender icon, contribution and charm rank
 * labels, the avatar with privilege images, and a medal. User flattens either a RoomListUserInfo
 * or an McUser into one shape, so setData serves both. Every constructor runs initView, so the
 * view fields are looked up before setData is called. Room-dependent details come from
 * LivingRoomManager at bind time, and setLabel is a separate styling helper that setData does not
 * call.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.FP;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

import huya.com.libcommon.http.udb.bean.PrivilegeResBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class UserInfoLayout extends FrameLayout {
    public AvatarViewWithFrame avatar;
    public TextView nameView;
    public ImageView medalView;
    public ImageView ownerIcon;
    public ImageView adminIcon;
    public TextView levelView;
    public TextView topLabel;
    public TextView charmLabel;
    /**
     * Kept from initView for the dimension lookups in setLabel.
     */
    private Context context;

    public UserInfoLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot true makes the inflated layout a child of this FrameLayout, so the
        // findViewById calls below search it.
        LayoutInflater.from(this.context).inflate(R.layout.niko_user_info_layout, this, true);
        avatar = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        medalView = findViewById(R.id.iv_medal);
        levelView = findViewById(R.id.tv_level);
        ownerIcon = findViewById(R.id.iv_room_owner);
        adminIcon = findViewById(R.id.iv_room_admin);
        charmLabel = findViewById(R.id.tv_lable_charm);
        topLabel = findViewById(R.id.tv_lable_top);
    }

    /**
     * Each badge and label is set to VISIBLE or GONE in both cases, so a recycled row does not
     * keep the previous user's icons. An exception in the try block is logged and only the name is
     * set again; views changed before the exception keep their new state, and the avatar and medal
     * steps still run.
     */
    public void setData(User user) {
        try {
            // 主播
            boolean isAnchor = user.userId == LivingRoomManager.getInstance().getAnchorId();
            if (isAnchor) {
                ownerIcon.setVisibility(VISIBLE);
            } else {
                ownerIcon.setVisibility(GONE);
            }
            // 管理员
            if (LivingRoomManager.getInstance().isAdminUser(user.userId)) {
                adminIcon.setVisibility(VISIBLE);
            } else {
                adminIcon.setVisibility(GONE);
            }

            nameView.setText(user.nickName);
            // roomUser is checked first, so it wins when both are set, though each factory sets
            // only one. With neither set, the name's gender icon and noble decoration are left as
            // they were.
            if (user.roomUser != null) {
                int iconId = genderIcon(user.roomUser.iSex);
                LivingRoomManager.getInstance().decorateNobleByLevel(user.roomUser.iVipLev, null, 0, nameView);
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0);
            } else if (user.mcUser != null) {
                int iconId = genderIcon(user.mcUser.iSex);
                LivingRoomManager.getInstance().decorateNobleByLevel(user.mcUser.iVipLev, null, 0, nameView);
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0);
            }

            // 贡献榜第几
            SpannableString topSpannable = LivingRoomManager.getInstance().getTopContributionSpan(user.userId, -1);
            // The inner null branch can't run; the outer else hides the label when there is no
            // contribution span, so a reused row drops the previous user's rank.
            if (topSpannable != null) {
                if (topSpannable != null) {
                    topLabel.setText(topSpannable);
                    topLabel.setVisibility(VISIBLE);
                } else {
                    topLabel.setVisibility(GONE);
                }
            } else {
                topLabel.setVisibility(GONE);
            }

            // 魅力榜第几
            SpannableString charmSpannable = LivingRoomManager.getInstance().getTopCharmSpan(user.userId, -1);
            // Same pattern as the contribution label: a null span hides the label, so a user
            // without a charm rank shows nothing there.
            if (charmSpannable != null) {
                charmLabel.setText(charmSpannable);
                charmLabel.setVisibility(VISIBLE);
            } else {
                charmLabel.setVisibility(GONE);
            }

        } catch (Exception e) {
            LogUtils.e(e);
            nameView.setText(user.nickName);
        }

        // Runs outside the try block, so the avatar is set even when the decoration steps fail.
        // Both privilege URLs are taken from the same privileges list.
        avatar.setAvatar(user.avatarUrl, R.drawable.user_profile_default,
                UIUtil.getAvatarPrivilegeUrl(user.privileges),UIUtil.getPrivilegeUrlType15(user.privileges));

        // The medal image is cleared first. Its visibility changes only when a MEDAL privilege is
        // present, so a user without one gets an empty image in a view that keeps its earlier
        // visibility.
        medalView.setImageResource(0);
        if (user.privileges != null) {
            // Entries are checked in order, so with two MEDAL entries the later one decides the
            // image and visibility. For both types, only the first resource parsed from sPicUrl is
            // used.
            for (UserActivityPrivilege privilege : user.privileges) {
                if (privilege.iTypeId == Constant.PrivilegeType.AVATAR_WIDGET.getType()) {
                    List<PrivilegeResBean> ls = UserActivityPrivilegeUtil.getPrivilegeResList(privilege.sPicUrl);
                    if (!FP.empty(ls)) {
                        avatar.setWidgetUrl(ls.get(0).getUrl());
                    }

                } else if (privilege.iTypeId == Constant.PrivilegeType.MEDAL.getType()) {
                    List<PrivilegeResBean> ls = UserActivityPrivilegeUtil.getPrivilegeResList(privilege.sPicUrl);
                    if (!FP.empty(ls)) {
                        medalView.setVisibility(VISIBLE);
                        ImageUtil.loadImage(ls.get(0).getUrl(), medalView);
                    } else {
                        medalView.setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * The icon is scaled to a dp12 square and placed at the start edge. Text is written only for a
     * ranking above 0, so 0 or a negative value keeps the label's existing text. The layout params
     * are re-applied unchanged, and the text is centred vertically with dp5 left and right padding
     * over the given background.
     */
    public void setLabel(TextView label, int rankingIconId, int ranking,int backgroundResId) {
        int iv_dp = (int) this.context.getResources().getDimension(R.dimen.dp12);
        Drawable drawable = ContextCompat.getDrawable(label.getContext(),rankingIconId);
        drawable.setBounds(0,0,iv_dp,iv_dp);
        label.setCompoundDrawablesRelative(drawable,null,null,null);
        if (ranking>0){
            label.setText(String.valueOf(ranking));
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) label.getLayoutParams();
        label.setLayoutParams(params);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setPadding((int) this.context.getResources().getDimension(R.dimen.dp5), 0,
                (int) this.context.getResources().getDimension(R.dimen.dp5), 0);
        label.setBackgroundResource(backgroundResId);

    }

    /**
     * 1 gives gender_male, 2 gives gender_female, and any other value, such as 0, falls to
     * ic_near_person_sex_secrecy.
     */
    private int genderIcon(int gender) {
        int iconId;
        switch (gender) {
            case 1:
                iconId = R.drawable.gender_male;
                break;
            case 2:
                iconId = R.drawable.gender_female;
                break;
            default:
                iconId = R.drawable.ic_near_person_sex_secrecy;
                break;
        }
        return iconId;
    }

    /**
     * Copies the fields common to both server types. setData reads sex and VIP level from roomUser
     * or mcUser, not from the copied sex field.
     */
    public static class User
    {
        public long userId;
        public int level;
        public int sex;
        public int age;
        public String avatarUrl;
        public String nickName;
        public RoomListUserInfo roomUser;
        public McUser mcUser;
        public ArrayList<UserActivityPrivilege> privileges;

        public static User fromRoomUser(RoomListUserInfo user) {
            User nikoUser = new User();
            nikoUser.userId = user.lUserId;
            nikoUser.level = user.iLevel;
            nikoUser.sex = user.iSex;
            nikoUser.age = user.iAge;
            nikoUser.avatarUrl = user.sAvatarUrl;
            nikoUser.nickName = user.sNickName;
            // The privilege list is shared with the source object, not copied.
            nikoUser.privileges = user.vUserActivityPrivilegeList;
            // Only roomUser is set, leaving mcUser null, so setData takes the roomUser branch.
            nikoUser.roomUser = user;
            return nikoUser;
        }


        /**
         * Same mapping for an McUser, whose fields are named lUid, sImageUrl, sName and
         * vPrivilegeList. Only mcUser is set.
         */
        public static User fromMcUser(McUser user) {
            User nikoUser = new User();
            nikoUser.userId = user.lUid;
            nikoUser.level = user.iLevel;
            nikoUser.sex = user.iSex;
            nikoUser.age = user.iAge;
            nikoUser.avatarUrl = user.sImageUrl;
            nikoUser.nickName = user.sName;
            nikoUser.privileges = user.vPrivilegeList;
            nikoUser.mcUser = user;
            return nikoUser;
        }
    }
}
