/*
 * Holds a response list of UserRelaMini entries under JCE tag 0. writeTo emits the list only when
 * it is not null, and readFrom decodes it back using a shared prototype list. Each instance owns
 * only its own list reference; the prototype is common to all instances.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserRelasRsp extends JceStruct implements Cloneable {
    /**
     * Shared prototype for decoding tag 0. Its single element, added in the static block, tells
     * the stream to build UserRelaMini objects for each entry.
     */
    static ArrayList<UserRelaMini> cache_userRelaMinis = new ArrayList();
    public ArrayList<UserRelaMini> userRelaMinis = null;

    static {
        cache_userRelaMinis.add(new UserRelaMini());
    }

    public GetUserRelasRsp() {
    }

    public GetUserRelasRsp(ArrayList<UserRelaMini> userRelaMinis) {
        this.userRelaMinis = userRelaMinis;
    }

    public ArrayList<UserRelaMini> getUserRelaMinis() {
        return this.userRelaMinis;
    }

    public void setUserRelaMinis(ArrayList<UserRelaMini> userRelaMinis) {
        this.userRelaMinis = userRelaMinis;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetUserRelasRsp that = (GetUserRelasRsp) o;
        if (JceUtil.equals((Object) this.userRelaMinis, (Object) that.userRelaMinis)) {
            return true;
        }
        return false;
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

    public void writeTo(JceOutputStream os) {
        if (this.userRelaMinis != null) {
            // Tag 0 here must match the tag read in readFrom. A null list writes nothing rather
            // than an empty list.
            os.write(this.userRelaMinis, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // Casting the prototype to Object selects the stream's generic read. Its Object result is
        // then cast back to a list of UserRelaMini.
        this.userRelaMinis = (ArrayList) is.read((Object) cache_userRelaMinis, 0, false);
    }

    /**
     * Appends the list to sb, labelled userRelaMinis, with indentation set by _level through
     * JceDisplayer.
     */
    public void display(StringBuilder sb, int _level) {
        new JceDisplayer(sb, _level).display(this.userRelaMinis, "userRelaMinis");
    }

    public String className() {
        return "hcg.GetUserRelasRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserRelasRsp";
    }
}
