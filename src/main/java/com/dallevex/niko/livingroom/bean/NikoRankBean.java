/*
 * Gson fills the nested lists. ranks holds one Rank per ranked user, and each Rank's privilege
 * list holds PrivilegeBean entries. Their sPicUrl text is turned into resource objects only on
 * demand, by getPrivilegeResList. Any list or string is null when its key is missing from the
 * JSON.
 */
package com.dallevex.niko.livingroom.bean;

import com.duowan.Show.UserActivityPrivilegeUtil;

import huya.com.libcommon.http.udb.bean.PrivilegeResBean;

import java.util.List;

/**
 * A room's ranking as the server sends it: JSON text inside QueryRankingRsp.sRankJson, parsed with
 * Gson, so the field names are the JSON keys.
 */
public class NikoRankBean {

    public List<Rank> ranks;

    public static class Rank {

        public int rank;

        public long lUid;

        public String sNickname;

        public String sAvatarUrl;

        public double consumption;

        public List<PrivilegeBean> privilege;

        public List<PrivilegeBean> getPrivilege() {
            return privilege;
        }

        public static class PrivilegeBean {

            public int type;

            /**
             * JSON array of the privilege's resources, as in UserActivityPrivilege.sPicUrl.
             */
            public String sPicUrl;

            public int getType() {
                return type;
            }

            /**
             * Null when the resource text is empty or can't be parsed.
             */
            public List<PrivilegeResBean> getPrivilegeResList() {
                // Parses sPicUrl anew on each call; nothing is cached.
                return UserActivityPrivilegeUtil.getPrivilegeResList(sPicUrl);
            }
        }
    }
}
