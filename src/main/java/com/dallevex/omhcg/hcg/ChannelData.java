/*
 * Describes a channel's existence flag, mode, total and a list of Long values, encoded as a Jce
 * struct under tags 0 to 3. The static cache_users list, seeded with a single 0L in the static
 * block, tells readFrom the element type of the list at tag 3. writeTo and readFrom share the tag
 * numbers, and equals and display walk the same four fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ChannelData extends JceStruct implements Cloneable {

    /**
     * Generic types are erased at runtime, so the stream cannot learn the element type from the
     * declaration. The one seeded element supplies it. The list is shared by all instances.
     */
    static ArrayList<Long> cache_users = new ArrayList<>();
    /**
     * Defaults to true, unlike the other fields. Because readFrom passes the current value as the
     * fallback, a fresh instance read from bytes without tag 0 reports true.
     */
    public boolean channel_exist = true;
    public int mode = 0;
    public int total = 0;
    public ArrayList<Long> users = null;

    static {
        // Runs when the class is initialised, so the template already holds its element before any
        // readFrom call can use it.
        cache_users.add(0L);
    }
    public ChannelData() {
    }

    public ChannelData(boolean channel_exist, int mode, int total, ArrayList<Long> users) {
        this.channel_exist = channel_exist;
        this.mode = mode;
        this.total = total;
        this.users = users;
    }

    public boolean getChannel_exist() {
        return this.channel_exist;
    }

    public void setChannel_exist(boolean channel_exist) {
        this.channel_exist = channel_exist;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<Long> getUsers() {
        return this.users;
    }

    public void setUsers(ArrayList<Long> users) {
        this.users = users;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChannelData other = (ChannelData) o;
        // The list is cast to Object so that the object overload of JceUtil.equals is the one
        // chosen.
        return JceUtil.equals(this.channel_exist, other.channel_exist) && JceUtil.equals(this.mode, other.mode) && JceUtil.equals(this.total, other.total) && JceUtil.equals((Object) this.users, (Object) other.users);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (ChannelData) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.channel_exist, 0);
        _os.write(this.mode, 1);
        _os.write(this.total, 2);
        // users is written only when non-null, while the three scalar fields are written on every
        // call.
        if (this.users != null) {
            _os.write(this.users, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.channel_exist = _is.read(this.channel_exist, 0, false);
        this.mode = _is.read(this.mode, 1, false);
        this.total = _is.read(this.total, 2, false);
        // The object overload of read returns Object, so its result is cast back to
        // ArrayList<Long>.
        this.users = (ArrayList<Long>) _is.read((Object) cache_users, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.channel_exist, "channel_exist");
        _ds.display(this.mode, "mode");
        _ds.display(this.total, "total");
        _ds.display(this.users, "users");
    }

    public String className() {
        return "hcg.ChannelData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ChannelData";
    }
}
