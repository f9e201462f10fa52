/*
 * Holds a protocol name and an opaque byte payload as a JCE struct. writeTo puts them on the wire
 * under tags 0 and 1, and readFrom rebuilds them from the same tags. equals, clone and display all
 * work over just these two fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TestMsg extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and passed to the reader in readFrom as the prototype for tag 1.
     */
    static byte[] cacheBody = new byte[1];

    static {
        cacheBody[0] = 0;
    }

    public String protoName = "";
    public byte[] body = null;

    public TestMsg() {
    }


    public TestMsg(String protoName, byte[] body) {
        this.protoName = protoName;
        this.body = body;
    }


    public String getProtoName() {
        return protoName;
    }

    public void setProtoName(String protoName) {
        this.protoName = protoName;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }


    /**
     * Compares protoName and body through JceUtil.equals, and a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TestMsg t = (TestMsg) o;
        return (JceUtil.equals((Object) this.protoName, (Object) t.protoName))
                && (JceUtil.equals((Object) this.body, (Object) t.body));
    }


    /**
     * Every call prints a stack trace of a locally thrown exception and returns 0, whatever the
     * field values.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Shallow copy: the clone shares the same body array, so writing into that array changes both
     * objects.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * A null field is skipped, so its tag is absent from the stream; readFrom must keep using tags
     * 0 and 1 to match.
     */
    public void writeTo(JceOutputStream _os) {
        if (protoName != null) {
            _os.write(protoName, 0);
        }
        if (body != null) {
            _os.write(body, 1);
        }
    }


    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so a stream written with a null protoName is still accepted.
        this.protoName = _is.readString(0, false);

        // Tag 1 is optional; the implicit cast relies on cacheBody being a byte array.
        this.body = _is.read(cacheBody, 1, false);
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(protoName, "protoName");
        _ds.display(body, "body");
    }

    public String className() {
        return "hcg.TestMsg";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TestMsg";
    }
}
