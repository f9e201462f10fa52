/*
 * Holds a response made of a sequence string and three lists of UserLiveGradeReward entries, and
 * converts it to and from the JCE tagged binary form. writeTo emits seq, faceFrames, badges and
 * gifts under tags 0 to 3 and leaves out any field that is null. readFrom reads the same four tags
 * back as optional, using the static cache lists built in the static block to tell the decoder
 * what kind of element each list holds. equals and display work on the same four public fields
 * that the getters and setters expose.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserGradePrivilegeRsp extends JceStruct
        implements Cloneable {
    public String seq = "";
    /**
     * Unlike seq, the three lists start as null, so a freshly built instance writes only tag 0.
     */
    public ArrayList<UserLiveGradeReward> faceFrames = null;
    public ArrayList<UserLiveGradeReward> badges = null;
    public ArrayList<UserLiveGradeReward> gifts = null;

    public GetUserGradePrivilegeRsp() {
    }

    public GetUserGradePrivilegeRsp(String seq, ArrayList<UserLiveGradeReward> faceFrames,
                                    ArrayList<UserLiveGradeReward> badges, ArrayList<UserLiveGradeReward> gifts) {
        this.seq = seq;
        this.faceFrames = faceFrames;
        this.badges = badges;
        this.gifts = gifts;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public ArrayList<UserLiveGradeReward> getFaceFrames() {
        return this.faceFrames;
    }

    public void setFaceFrames(ArrayList<UserLiveGradeReward> faceFrames) {
        this.faceFrames = faceFrames;
    }

    public ArrayList<UserLiveGradeReward> getBadges() {
        return this.badges;
    }

    public void setBadges(ArrayList<UserLiveGradeReward> badges) {
        this.badges = badges;
    }

    public ArrayList<UserLiveGradeReward> getGifts() {
        return this.gifts;
    }

    public void setGifts(ArrayList<UserLiveGradeReward> gifts) {
        this.gifts = gifts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Callers must pass a GetUserGradePrivilegeRsp; any other non-null type makes this cast
        // throw ClassCastException instead of returning false.
        GetUserGradePrivilegeRsp other = (GetUserGradePrivilegeRsp) o;
        return (JceUtil.equals((Object) this.seq, (Object) other.seq)) && (JceUtil.equals((Object) this.faceFrames, (Object) other.faceFrames))
                && (JceUtil.equals((Object) this.badges, (Object) other.badges))
                && (JceUtil.equals((Object) this.gifts, (Object) other.gifts));
    }

    @Override
    public int hashCode() {
        // Each call prints the stack trace of this exception and then returns 0, so every instance
        // has the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so it shares the three lists with the original; if cloning is
            // refused, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // These tag numbers must stay the same as in readFrom: 0 seq, 1 faceFrames, 2 badges, 3
        // gifts.
        if (this.seq != null) {
            _os.write(this.seq, 0);
        }
        if (this.faceFrames != null) {
            _os.write(this.faceFrames, 1);
        }
        if (this.badges != null) {
            _os.write(this.badges, 2);
        }
        if (this.gifts != null) {
            _os.write(this.gifts, 3);
        }
    }

    /**
     * Each list gets one UserLiveGradeReward in the static block so the decoder can see the
     * element type, which the generic type cannot supply at run time; these lists are shared by
     * all instances.
     */
    static ArrayList<UserLiveGradeReward> cache_faceFrames;
    static ArrayList<UserLiveGradeReward> cache_badges;
    static ArrayList<UserLiveGradeReward> cache_gifts;

    @Override
    public void readFrom(JceInputStream _is) {
        // The false argument marks each tag as optional, so input without a given tag does not
        // throw here.
        this.seq = _is.readString(0, false);
        this.faceFrames = ((ArrayList<UserLiveGradeReward>) _is.read((Object) cache_faceFrames, 1, false));
        this.badges = ((ArrayList<UserLiveGradeReward>) _is.read((Object) cache_badges, 2, false));
        this.gifts = ((ArrayList<UserLiveGradeReward>) _is.read((Object) cache_gifts, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seq, "seq");
        _ds.display(this.faceFrames, "faceFrames");
        _ds.display(this.badges, "badges");
        _ds.display(this.gifts, "gifts");
    }

    public String className() {
        return "hcg.GetUserGradePrivilegeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserGradePrivilegeRsp";
    }

    static {
        cache_faceFrames = new ArrayList<>();

        UserLiveGradeReward faceFrameReward = new UserLiveGradeReward();
        cache_faceFrames.add(faceFrameReward);

        cache_badges = new ArrayList<>();


        UserLiveGradeReward badgeReward = new UserLiveGradeReward();
        cache_badges.add(badgeReward);

        cache_gifts = new ArrayList<>();

        UserLiveGradeReward giftReward = new UserLiveGradeReward();
        cache_gifts.add(giftReward);
    }
}
