/*
 * Carries a burst broadcast's user name, bonus text, count and expiry. buildBonusStr turns a bonus
 * type and raw value into display text, using string resources for diamonds and gold coins, and a
 * per-language JSON map for custom gifts.
 */
package com.dallevex.niko.livingroom.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.Map;

public class NikoLivingRoomBurstBroadcastBean {

    public static final int TYPE_DIAMOND = 1;           // 钻石
    public static final int TYPE_GOLD_COIN = 2;         // 金币
    public static final int TYPE_NORMAL_GIFT = 3;       // 普通礼物
    public static final int TYPE_CUSTOM_GIFT = 4;       // 虚拟礼物

    private String userName;
    private String bonusName;
    private int iType;
    private int iNum;
    private int iExpire;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBonusName() {
        return bonusName;
    }

    /**
     * The type is used only to build the text; it is not stored.
     */
    public void setBonusName(int iType, String bonusName) {
        this.bonusName = buildBonusStr(iType, bonusName);
    }

    /**
     * Normal gifts and unknown types pass strBonus through unchanged, and every path returns "" in
     * place of null or empty.
     */
    public static String buildBonusStr(int iType, String strBonus) {
        if (iType == TYPE_DIAMOND) {
            strBonus = ResourceUtils.getString(R.string.account_unit_diamond);
        } else if (iType == TYPE_GOLD_COIN) {
            strBonus = ResourceUtils.getString(R.string.gemstore_text);
        } else if (iType == TYPE_NORMAL_GIFT) {

        } else if (iType == TYPE_CUSTOM_GIFT) {
            // For custom gifts, strBonus holds JSON mapping a language id to a name; a parse
            // failure leaves map null, and the result becomes "".
            Map<Integer, String> map = null;
            try {
                map = GsonUtil.fromJson(strBonus, new TypeToken<Map<Integer, String>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Parses the app language id as an integer; a non-numeric id throws
            // NumberFormatException, which is not caught here.
            int languageId = Integer.parseInt(UserRegionLanguageMgr.getAppLanguageId());
            strBonus = map == null ? null : map.get(languageId);

            // When the current language has no name, falls back to the entry under key 1033.
            if (TextUtils.isEmpty(strBonus)) {
                strBonus = map == null ? "" : map.get(1033);
            }
        }

        return TextUtils.isEmpty(strBonus) ? "" : strBonus;
    }

    public int getiNum() {
        return iNum;
    }

    public void setiNum(int iNum) {
        this.iNum = iNum;
    }

    public int getiExpire() {
        return iExpire;
    }

    public void setiExpire(int iExpire) {
        this.iExpire = iExpire;
    }
}
