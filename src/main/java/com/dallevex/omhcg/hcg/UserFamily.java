/*
 * Holds a family id, a uid, a family name, an icon URL and a background colour string, and
 * converts them to and from JCE tagged binary form under tags 0 to 4. The two longs are always
 * written. The three strings are written only when non-null and read back with readString. equals
 * and display cover the same five fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserFamily extends JceStruct implements Cloneable {

    // 用户家族ID
    public long familyId = 0;

    // 用户家族uid
    public long uid = 0;

    // 用户家族名
    public String familyName = "";

    // 家族等级图标
    public String levelIconUrl = "";

    // 家族背景色
    public String bgColor = "";

    public UserFamily() {

    }

    /**
     * Stores the arguments as given; null strings are allowed and make writeTo skip their tags.
     */
    public UserFamily(long familyId, long uid, String familyName, String levelIconUrl, String bgColor) {
        this.familyId = familyId;
        this.uid = uid;
        this.familyName = familyName;
        this.levelIconUrl = levelIconUrl;
        this.bgColor = bgColor;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getLevelIconUrl() {
        return levelIconUrl;
    }

    public void setLevelIconUrl(String levelIconUrl) {
        this.levelIconUrl = levelIconUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Compares the two ids by value and the three strings through JceUtil's Object overload.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserFamily t = (UserFamily) o;
        return (JceUtil.equals(familyId, t.familyId)) && (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals((Object) familyName, (Object) t.familyName))
                && (JceUtil.equals((Object) levelIconUrl, (Object) t.levelIconUrl))
                && (JceUtil.equals((Object) bgColor, (Object) t.bgColor));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the fields shallowly, so the clone shares the same String references
     * with this instance.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tags 0 and 1 always appear in the output; tags 2 to 4 appear only for non-null strings.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(familyId, 0);
        _os.write(uid, 1);
        if (null != familyName) {
            _os.write(familyName, 2);
        }
        if (null != levelIconUrl) {
            _os.write(levelIconUrl, 3);
        }
        if (null != bgColor) {
            _os.write(bgColor, 4);
        }
    }

    /**
     * The id reads pass the current values as fallbacks for missing tags; the string reads use
     * readString, which takes no fallback argument.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.familyId = _is.read(familyId, 0, false);
        this.uid = _is.read(uid, 1, false);
        this.familyName = _is.readString(2, false);
        this.levelIconUrl = _is.readString(3, false);
        this.bgColor = _is.readString(4, false);
    }

    /**
     * Appends the five fields by name in tag order at the given indent level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(familyId, "familyId");
        _ds.display(uid, "uid");
        _ds.display(familyName, "familyName");
        _ds.display(levelIconUrl, "levelIconUrl");
        _ds.display(bgColor, "bgColor");
    }

    public String className() {
        return "hcg.UserFamily";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserFamily";
    }
}
