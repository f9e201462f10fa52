/*
 * Jce struct with an int returnCode at tag 0 and strings message and description at tags 1 and 2.
 * The same tag numbers appear in writeTo and readFrom, display follows the same order, and equals
 * and hashCode cover all three fields.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Header of a UDB answer: return code, message, description to show.
 */
public final class CommonResponseHeader extends JceStruct implements Cloneable {

    public int returnCode = 0;
    public String message = "";
    public String description = "";

    public CommonResponseHeader() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommonResponseHeader t = (CommonResponseHeader) o;
        // Equal only when returnCode, message and description all match by JceUtil.equals.
        return JceUtil.equals(this.returnCode, t.returnCode)
                && JceUtil.equals(this.message, t.message)
                && JceUtil.equals(this.description, t.description);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes a, b, c as ((31 + a) * 31 + b) * 31 + c, so
        // field order matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.returnCode), JceUtil.hashCode(this.message), JceUtil.hashCode(this.description)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // returnCode is always written; the two strings are skipped when null, leaving their tags
        // absent.
        _os.write(this.returnCode, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        if (null != this.description) {
            _os.write(this.description, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current returnCode, 0 unless already set, is passed as the value to keep if tag 0 is
        // missing.
        this.returnCode = _is.read(this.returnCode, 0, false);
        this.message = _is.readString(1, false);
        this.description = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.returnCode, "returnCode");
        _ds.display(this.message, "message");
        _ds.display(this.description, "description");
    }

    public String className() {
        return "HUYAOpenUDB.CommonResponseHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.CommonResponseHeader";
    }
}
