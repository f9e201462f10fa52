/*
 * Holds a broadcast message carried as a JCE struct: an integer operation type at tag 0, a
 * string-to-string parameter map at tag 1 and a string operation type at tag 2. writeTo and
 * readFrom must use the same tag for each field, and readFrom decodes the map against a static
 * template shared by every instance. parseNotice turns the parameter map into an
 * ActivityBannerNotice, converting numeric entries through parseInt with fixed defaults.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class ActivityBroadcast extends JceStruct implements Cloneable {
    public static final int NOTICE_OPERATION_TYPE_BROADCAST = 0;
    public static final int NOTICE_OPERATION_TYPE_MESSAGE = 1;
    /**
     * Template map for decoding tag 1. It is created on the first readFrom call and shared by all
     * instances, and its single entry is there only so the decoder knows that keys and values are
     * strings.
     */
    static Map<String, String> cache_mParamMap;
    public int iOperationType = 0;
    public Map<String, String> mParamMap = null;
    public String sOperationType = "";

    public ActivityBroadcast() {
        setIOperationType(this.iOperationType);
        setMParamMap(this.mParamMap);
        setSOperationType(this.sOperationType);
    }

    public ActivityBroadcast(int iOperationType2, Map<String, String> mParamMap2, String sOperationType2) {
        setIOperationType(iOperationType2);
        setMParamMap(mParamMap2);
        setSOperationType(sOperationType2);
    }

    public int getIOperationType() {
        return this.iOperationType;
    }

    public void setIOperationType(int iOperationType2) {
        this.iOperationType = iOperationType2;
    }

    public Map<String, String> getMParamMap() {
        return this.mParamMap;
    }

    public void setMParamMap(Map<String, String> mParamMap2) {
        this.mParamMap = mParamMap2;
    }

    public String getSOperationType() {
        return this.sOperationType;
    }

    public void setSOperationType(String sOperationType2) {
        this.sOperationType = sOperationType2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityBroadcast t = (ActivityBroadcast) o;
        if (!JceUtil.equals(this.iOperationType, t.iOperationType) || !JceUtil.equals(this.mParamMap, t.mParamMap) || !JceUtil.equals((Object) this.sOperationType, (Object) t.sOperationType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes the fields at tags 0, 1 and 2, which readFrom must use for the same fields. A null
     * map or string is left out of the stream rather than written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iOperationType, 0);
        if (this.mParamMap != null) {
            _os.write((Map) this.mParamMap, 1);
        }
        if (this.sOperationType != null) {
            _os.write(this.sOperationType, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, and false marks each tag as optional.
        setIOperationType(_is.read(this.iOperationType, 0, false));
        if (cache_mParamMap == null) {
            cache_mParamMap = new HashMap();
            cache_mParamMap.put("", "");
        }
        setMParamMap((Map) _is.read((Object) cache_mParamMap, 1, false));
        setSOperationType(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iOperationType, "iOperationType");
        _ds.display((Map) this.mParamMap, "mParamMap");
        _ds.display(this.sOperationType, "sOperationType");
    }

    /**
     * Builds a banner whose operation type is set to 0. When the parameter map exists, it copies
     * the URL fields and hands the map itself to the banner; with a null map, only the operation
     * type is set here.
     */
    public ActivityBannerNotice parseNotice() {
        ActivityBannerNotice banner = new ActivityBannerNotice();
        banner.iOperationType = 0;
        if (this.mParamMap != null) {
            banner.setSBgimageURL(this.mParamMap.get("sBgimageURL"));
            banner.setSIconUrl(this.mParamMap.get("sIconUrl"));
            banner.setIIconPosition(parseInt(this.mParamMap.get("iIconPosition"), 0));
            // A missing, empty or non-numeric "iShowTime" gives 5, so "12" yields 12 and "abc"
            // yields 5 after a printed stack trace.
            banner.setIShowTime(parseInt(this.mParamMap.get("iShowTime"), 5));
            banner.setSActionUrl(this.mParamMap.get("sActionUrl"));
            banner.setMParamMap(this.mParamMap);
        }
        return banner;
    }

    /**
     * Returns the default for null or empty input without throwing. Integer.parseInt does no
     * trimming, so " 7" also falls back to the default, as does any value outside the int range.
     */
    public static int parseInt(String num, int defaultValue) {
        int result;
        if (num == null || num.length() <= 0) {
            return defaultValue;
        }
        try {
            result = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }

    public String className() {
        return "Show.ActivityBroadcast";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActivityBroadcast";
    }
}
