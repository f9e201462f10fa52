/*
 * Maps server punishment codes to user-facing text for the live room. getMsgTxt scans the
 * constants, matching the code without regard to case, and resolves the text from string resources
 * through BaseApp; where both an A- and a B-prefixed code exist for one number, they share one
 * resource.
 */
package com.dallevex.niko.broadcast.bean;

import android.text.TextUtils;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

public enum LivingPunishCodeEnum {

    CODE_1("1", R.string.niko_living_room_punish_1),
    CODE_2("2", R.string.niko_living_room_punish_2),
    CODE_3("3", R.string.niko_living_room_punish_3),
    CODE_4("4", R.string.niko_living_room_punish_4),
    CODE_5("5", R.string.niko_living_room_punish_5),

    CODE_A16001("A16001", R.string.niko_living_room_punish_16001),
    CODE_A16002("A16002", R.string.niko_living_room_punish_16002),
    CODE_A16003("A16003", R.string.niko_living_room_punish_16003),
    CODE_A16004("A16004", R.string.niko_living_room_punish_16004),
    CODE_A16005("A16005", R.string.niko_living_room_punish_16005),
    CODE_A16008("A16008", R.string.niko_living_room_punish_16008),
    CODE_A16010("A16010", R.string.niko_living_room_punish_16010),
    CODE_A16014("A16014", R.string.niko_living_room_punish_16014),
    CODE_A16015("A16015", R.string.niko_living_room_punish_16015),

    CODE_B16001("B16001", R.string.niko_living_room_punish_16001),
    CODE_B16002("B16002", R.string.niko_living_room_punish_16002),
    CODE_B16005("B16005", R.string.niko_living_room_punish_16005),
    CODE_B16008("B16008", R.string.niko_living_room_punish_16008),
    CODE_B16010("B16010", R.string.niko_living_room_punish_16010),
    CODE_B16012("B16012", R.string.niko_living_room_punish_16012),
    CODE_B16014("B16014", R.string.niko_living_room_punish_16014),
    CODE_B16015("B16015", R.string.niko_living_room_punish_16015),
    CODE_B16019("B16019", R.string.niko_living_room_punish_16019),
    ;

    private String code;
    private String msg;
    /**
     * Boxed so it is null for constants made through the String constructor; every constant listed
     * uses the resource constructor, so msg stays null and resId is set.
     */
    private Integer resId;

    LivingPunishCodeEnum(String code, String msg){
        this.code = code;
        this.msg = msg;
    }

    LivingPunishCodeEnum(String code, int resId){
        this.code = code;
        this.resId = resId;
    }

    public String getCode(){
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getResId() {
        return resId;
    }

    /**
     * For "a16001" the match is CODE_A16001 and the text of niko_living_room_punish_16001 is
     * returned, the same as for "B16001". An unknown or null code returns "".
     */
    public static String getMsgTxt(String code){
        for(LivingPunishCodeEnum codeEnum : LivingPunishCodeEnum.values()) {
            if(codeEnum.getCode().equalsIgnoreCase(code)){
                String msg = codeEnum.getMsg();
                if (TextUtils.isEmpty(msg) && codeEnum.getResId() != null) {
                    // If getString throws, the error is printed and msg is returned as it was,
                    // which can be null.
                    try {
                        int resId = codeEnum.getResId();
                        if (resId != 0) {
                            msg = BaseApp.getInstance().getString(resId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return msg;
            }
        }
        return "";
    }
}
