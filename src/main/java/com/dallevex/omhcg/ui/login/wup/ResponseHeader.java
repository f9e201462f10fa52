/*
 * Response header as a JCE struct with uri, version, context, returnCode, message, description and
 * a long currentTime under tags 0 to 6. Fields are set directly: the constructors reset them to
 * defaults (0, empty string, 0L) and then assign the arguments. Tags 0 to 3 are read as required
 * and the last three as optional, and writeTo leaves the two optional strings out when they are
 * null.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ResponseHeader extends JceStruct implements Cloneable {
    public ResponseHeader() {
        this.uri = 0;
        this.version = "";
        this.context = "";
        this.returnCode = 0;
        this.message = "";
        this.description = "";
        this.currentTime = 0L;
    }

    /**
     * Each field is first reset to its default and then overwritten with its argument, so null
     * message or description arguments stay null and are later skipped by writeTo.
     */
    public ResponseHeader(int uri, String version, String context, int returnCode, String message, String description, long currentTime) {
        this.uri = 0;
        this.version = "";
        this.context = "";
        this.returnCode = 0;
        this.message = "";
        this.description = "";
        this.currentTime = 0L;
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
        this.currentTime = currentTime;
    }

    /**
     * Equal only to another ResponseHeader of the same class. JceUtil.equals is applied to all
     * seven fields, including currentTime, so two headers that differ only in time are not equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResponseHeader responseHeader = (ResponseHeader) obj;
        return JceUtil.equals(this.uri, responseHeader.uri) && JceUtil.equals(this.version, responseHeader.version) && JceUtil.equals(this.context, responseHeader.context) && JceUtil.equals(this.returnCode, responseHeader.returnCode) && JceUtil.equals(this.message, responseHeader.message) && JceUtil.equals(this.description, responseHeader.description) && JceUtil.equals(this.currentTime, responseHeader.currentTime);
    }

    /**
     * Constant hash of 0, printed with a stack trace from an exception thrown and caught on each
     * call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone; a CloneNotSupportedException yields null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return obj;
    }

    /**
     * uri, version, context, returnCode and currentTime are always written; message at tag 4 and
     * description at tag 5 are written only when non-null, which matches their optional reads.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uri, 0);
        jceOutputStream.write(this.version, 1);
        jceOutputStream.write(this.context, 2);
        jceOutputStream.write(this.returnCode, 3);
        if (this.message != null) {
            jceOutputStream.write(this.message, 4);
        }
        if (this.description != null) {
            jceOutputStream.write(this.description, 5);
        }
        jceOutputStream.write(this.currentTime, 6);
    }

    /**
     * Tags 0 to 3 are required reads. The optional currentTime passes its present value as the
     * fallback, so on a fresh instance it stays 0L when tag 6 is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.uri = jceInputStream.read(this.uri, 0, true);
        this.version = jceInputStream.readString(1, true);
        this.context = jceInputStream.readString(2, true);
        this.returnCode = jceInputStream.read(this.returnCode, 3, true);
        this.message = jceInputStream.readString(4, false);
        this.description = jceInputStream.readString(5, false);
        this.currentTime = jceInputStream.read(this.currentTime, 6, false);
    }

    /**
     * Appends the seven fields with labels through JceDisplayer at indent level i.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.uri, "uri");
        jceDisplayer.display(this.version, "version");
        jceDisplayer.display(this.context, "context");
        jceDisplayer.display(this.returnCode, "returnCode");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.description, "description");
        jceDisplayer.display(this.currentTime, "currentTime");
    }

    public String className() {
        return "wup.ResponseHeader";
    }

    public String fullClassName() {
        // A fixed literal; it is not derived from getClass(), so renaming the package does not
        // change it.
        return "com.dallevex.omhcg.ui.login.wup.ResponseHeader";
    }

    public int uri;
    public String version;
    public String context;
    public int returnCode;
    public String message;
    public String description;
    public long currentTime;
}
