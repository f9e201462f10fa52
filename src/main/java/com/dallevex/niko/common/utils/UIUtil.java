/*
 * Picks a picture url out of a user's privilege list by privilege kind and binds it to views.
 * findUrl does the lookup, the public getters fix the kind, and the apply and load methods push
 * the result into a NikoAvatarView or an ImageView. Every lookup walks the list in order, so the
 * first usable match wins.
 */
package com.dallevex.niko.common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import java.util.List;

/**
 * Helpers that show a user's privileges (UserActivityPrivilege lists): the avatar frame, the
 * dynamic frame and the medal. A privilege's sPicUrl holds its resources as a JSON list; the
 * first resource's url is the picture.
 */
public class UIUtil {

    /**
     * The picture of the first privilege of the kind, or null when the list has none.
     */
    private static String findUrl(List<UserActivityPrivilege> privileges, int typeId) {
        if (privileges == null) {
            return null;
        }
        for (UserActivityPrivilege privilege : privileges) {
            // Null entries and privileges of other kinds are passed over; they do not end the
            // search.
            if (privilege == null || privilege.iTypeId != typeId) {
                continue;
            }
            List<PrivilegeResBean> res = UserActivityPrivilegeUtil.getPrivilegeResList(privilege.sPicUrl);
            // A privilege of the right kind is also skipped when its resource list is null or
            // empty or its first url is empty, and the loop goes on to later entries. For example,
            // [medal with empty url, medal with url A] yields A.
            if (res != null && !res.isEmpty() && !TextUtils.isEmpty(res.get(0).getUrl())) {
                return res.get(0).getUrl();
            }
        }
        return null;
    }

    /** The avatar frame's picture. */
    public static String getAvatarPrivilegeUrl(List<UserActivityPrivilege> privileges) {
        return findUrl(privileges, Constant.PrivilegeType.AVATAR_WIDGET.getType());
    }

    /** The dynamic avatar frame's picture (privilege kind 15). */
    public static String getPrivilegeUrlType15(List<UserActivityPrivilege> privileges) {
        return findUrl(privileges, Constant.PrivilegeType.DYNAMIC_AVATAR_WIDGET.getType());
    }

    /** The medal's picture. */
    public static String findPrivilegeUrl(List<UserActivityPrivilege> privileges) {
        return findUrl(privileges, Constant.PrivilegeType.MEDAL.getType());
    }

    /** Same as findPrivilegeUrl. */
    public static String getPrivilegeIconUrl(List<UserActivityPrivilege> privileges) {
        return findPrivilegeUrl(privileges);
    }

    /**
     * Shows the avatar with the avatar frame of the privileges (no frame when there is none).
     */
    public static void applyPrivilegeWidget(NikoAvatarView avatarView, String avatarUrl, List<UserActivityPrivilege> privileges) {
        if (avatarView == null) {
            return;
        }
        // The avatar is set before the frame is looked up, so it is shown even when the privilege
        // list is null.
        avatarView.setAvatarUrl(avatarUrl);
        String widgetUrl = getAvatarPrivilegeUrl(privileges);
        if (widgetUrl != null) {
            avatarView.setWidgetUrl(widgetUrl);
        } else {
            // Without a frame url, resource id 0 is passed, so a frame value is set on every call
            // and not only when a frame exists.
            avatarView.setWidgetResId(0);
        }
    }

    /** Same as applyPrivilegeWidget. */
    public static void bindAvatarWithWidget(NikoAvatarView avatarView, String avatarUrl, List<UserActivityPrivilege> privileges) {
        applyPrivilegeWidget(avatarView, avatarUrl, privileges);
    }

    /**
     * Shows the medal in the image view; answers whether there was one (the view is hidden
     * otherwise).
     */
    public static boolean loadPrivilegeIntoImage(ImageView imageView, List<UserActivityPrivilege> privileges) {
        String url = findPrivilegeUrl(privileges);
        if (url == null) {
            // Visibility is set on both paths, so a view reused for a user without a medal is
            // hidden again.
            imageView.setVisibility(ImageView.GONE);
            return false;
        }
        imageView.setVisibility(ImageView.VISIBLE);
        ImageUtil.loadImage(url, imageView);
        return true;
    }
}
