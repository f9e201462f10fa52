/*
 * Holds two strings, an invite code and its explanation, as a JCE struct under tags 0 and 1. Both
 * fields start non-null. writeTo writes each field only when it is non-null, readFrom reads each
 * with readString from the matching tag, and display prints them with labels. equals compares both
 * strings through JceUtil. No template object is needed because strings are read with a dedicated
 * call.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetInviteCodeRsp extends JceStruct implements Cloneable {
    /**
     * Initialised non-null, so a freshly built instance writes both tags.
     */
    public String inviteCode = "";

    public String inviteExplain = "";

    public GetInviteCodeRsp() {
    }

    public GetInviteCodeRsp(String inviteCode, String inviteExplain) {
        // A null passed here makes writeTo skip the matching tag.
        this.inviteCode = inviteCode;
        this.inviteExplain = inviteExplain;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteExplain() {
        return inviteExplain;
    }

    public void setInviteExplain(String inviteExplain) {
        this.inviteExplain = inviteExplain;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetInviteCodeRsp t = (GetInviteCodeRsp) o;
        // Both strings must match, and JceUtil handles the comparison.
        return (JceUtil.equals((Object) (this.inviteCode), (Object) (t.inviteCode)) && JceUtil
                .equals((Object) (this.inviteExplain), (Object) (t.inviteExplain)));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: inviteCode set and inviteExplain null writes only tag 0.
        if (null != inviteCode) {
            _os.write(inviteCode, 0);
        }
        if (null != inviteExplain) {
            _os.write(inviteExplain, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the primitive reads elsewhere, no fallback is passed, so each field is replaced
        // by whatever readString returns, even for an absent tag.
        inviteCode = _is.readString(0, false);
        inviteExplain = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // These labels are used in the debug output.
        _ds.display(inviteCode, "inviteCode");
        _ds.display(inviteExplain, "inviteExplain");
    }

    public String className() {
        // Returns the short name; fullClassName gives the qualified one.
        return "hcg.GetInviteCodeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetInviteCodeRsp";
    }
}
