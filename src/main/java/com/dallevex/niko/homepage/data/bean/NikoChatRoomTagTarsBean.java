/*
 * Wraps a live room tag response, with its name and icon chosen for the current language and an
 * optional gradient built from the tag's colour JSON.
 */
package com.dallevex.niko.homepage.data.bean;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.duowan.Show.LiveRoomTagRsp;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;

import huya.com.libcommon.utils.ColorUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.TagColorInfo;

import java.io.Serializable;

public class NikoChatRoomTagTarsBean extends NikoHomeBaseTarsBean implements Serializable {

    public NikoChatRoomTagTarsBean(LiveRoomTagRsp chatRoomTagRsp) {
        mChatRoomTagRsp = chatRoomTagRsp;
        mTagName = UserRegionLanguageMgr.getMatchedLangValue(chatRoomTagRsp.sTabLang);
        mTagIcon = UserRegionLanguageMgr.getMatchedLangValue(chatRoomTagRsp.sIconLang);
        // With no colour string the constructor returns early. Name and icon are already set, but
        // mGradientDrawable stays null, so readers of this bean can get a null drawable.
        if (TextUtils.isEmpty(chatRoomTagRsp.sColor)) {
            return;
        }
        mGradientDrawable = ColorUtil.getGradientDrawable(GsonUtil.getInstance().fromJson(chatRoomTagRsp.sColor, TagColorInfo.class));
    }

    public LiveRoomTagRsp mChatRoomTagRsp;
    public String mTagName;
    public String mTagIcon;
    public GradientDrawable mGradientDrawable;
}
