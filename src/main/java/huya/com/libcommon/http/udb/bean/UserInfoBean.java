/*
 * Public mutable fields with no logic. The ids are boxed Long and stay null when unset, while sex,
 * sexSecrecy and nobleLevel default to 0.
 */
package huya.com.libcommon.http.udb.bean;

import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import java.util.ArrayList;

/**
 * A snapshot of the logged-in user's profile, as UserManager hands it to the live module.
 */
public class UserInfoBean {

    public Long udbUserId;
    public Long userId;
    public String avatarUrl;
    public String nickName;
    public int sex;
    /**
     * 1 when the user keeps the gender private.
     */
    public int sexSecrecy;
    public String address;
    public ArrayList<UserActivityPrivilege> privilegeList;
    public String bizToken;
    public int nobleLevel;
}
