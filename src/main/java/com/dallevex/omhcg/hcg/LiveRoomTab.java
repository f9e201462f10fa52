/*
 * Holds one live-room tab for the JCE wire format: an int type, a name, a string-to-string map and
 * a list of LiveRoomSubTab entries. writeTo emits the fields under tags 0 to 3 and readFrom reads
 * the same tags back, so the two methods must change together. The static cache fields give
 * readFrom sample types for decoding the map and the list, and display prints every field for
 * logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LiveRoomTab extends JceStruct implements Cloneable {
    public int type = 0;

    public String name = "";

    public Map<String, String> names = null;

    public ArrayList<LiveRoomSubTab> roomSubTabs = null;


    public LiveRoomTab() {
    }


    public LiveRoomTab(int type, String name, Map<String, String> names, ArrayList<LiveRoomSubTab> roomSubTabs) {
        this.type = type;
        this.name = name;
        this.names = names;
        this.roomSubTabs = roomSubTabs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getNames() {
        return names;
    }

    public void setNames(Map<String, String> names) {
        this.names = names;
    }

    public ArrayList<LiveRoomSubTab> getRoomSubTabs() {
        return roomSubTabs;
    }

    public void setRoomSubTabs(ArrayList<LiveRoomSubTab> roomSubTabs) {
        this.roomSubTabs = roomSubTabs;
    }


    /**
     * Compares all four fields with JceUtil.equals in tag order and stops at the first difference;
     * a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        LiveRoomTab t = (LiveRoomTab) o;
        return (JceUtil.equals(this.type, t.type))
                && (JceUtil.equals((Object) this.name, (Object) t.name))
                && (JceUtil.equals(this.names, t.names))
                && (JceUtil.equals((Object) this.roomSubTabs, (Object) t.roomSubTabs));
    }

    /**
     * Every instance hashes to 0: the method throws and catches an exception just to print its
     * stack trace, then returns the constant.
     */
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
     * Object.clone copies fields shallowly, so a clone shares the names map and roomSubTabs list
     * with the original; null comes back if cloning is refused.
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
     * Tag 0 is always written and tags 1 to 3 only when non-null. Example: a default instance has
     * an empty name and null collections, so only tags 0 and 1 reach the stream.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.type, 0);
        if (null != this.name) {
            os.write(this.name, 1);
        }
        if (null != this.names) {
            os.write(this.names, 2);
        }
        if (null != this.roomSubTabs) {
            os.write(this.roomSubTabs, 3);
        }
    }

    /**
     * Sample map passed to is.read so the stream decodes tag 2 as a map of strings; its one entry
     * only gives the stream a key and value to take types from.
     */
    static Map<String, String> cache_names;

    static {
        cache_names = new HashMap<String, String>();
        cache_names.put("", "");
    }

    /**
     * Sample list holding one default LiveRoomSubTab, used the same way so tag 3 decodes as a list
     * of LiveRoomSubTab.
     */
    static ArrayList<LiveRoomSubTab> cache_roomSubTabs;

    static {
        cache_roomSubTabs = new ArrayList<LiveRoomSubTab>();
        LiveRoomSubTab subTab = new LiveRoomSubTab();
        cache_roomSubTabs.add(subTab);
    }


    /**
     * All tags are read as optional; the current type is passed as the fallback, so a missing tag
     * 0 keeps it.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.type = is.read(this.type, 0, false);

        this.name = is.readString(1, false);

        this.names = (Map<String, String>) is.read((Object) cache_names, 2, false);

        this.roomSubTabs = (ArrayList<LiveRoomSubTab>) is.read((Object) cache_roomSubTabs, 3, false);
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.type, "type");
        displayer.display(this.name, "name");
        displayer.display(this.names, "names");
        displayer.display(this.roomSubTabs, "roomSubTabs");
    }


    public String className() {
        return "hcg.LiveRoomTab";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomTab";
    }
}
