/*
 * Attaches a list of special prizes and a free-form string to one long uid, and moves them through
 * the JCE tagged format. writeTo uses tags 0, 1 and 3 and leaves tag 2 unused, and readFrom reads
 * exactly those three tags. Both the list and the string are skipped when null, and a static
 * template list tells the reader the list's element type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KoUserSpecialPrizeInfo extends JceStruct implements Cloneable{
    public long uid = 0;
    /**
     * Null by default, so a default instance writes only uid and attachInfo.
     */
    public ArrayList<KoPrizeInfo> specialPrizeList = null;
    public String attachInfo = "";

    public KoUserSpecialPrizeInfo(){
    }

    public KoUserSpecialPrizeInfo(long uid, ArrayList<KoPrizeInfo> specialPrizeList, String attachInfo){
        this.uid = uid;
        this.specialPrizeList = specialPrizeList;
        this.attachInfo = attachInfo;
    }

    public long getUid(){
        return uid;
    }

    public void setUid(long uid){
        this.uid = uid;
    }

    public ArrayList<KoPrizeInfo> getSpecialPrizeList(){
        return specialPrizeList;
    }

    public void setSpecialPrizeList(ArrayList<KoPrizeInfo> specialPrizeList){
        this.specialPrizeList = specialPrizeList;
    }

    public String getAttachInfo(){
        return attachInfo;
    }

    public void setAttachInfo(String attachInfo){
        this.attachInfo = attachInfo;
    }

    public boolean equals(Object o) {
        if (o == null) 
            return false;
        KoUserSpecialPrizeInfo other = (KoUserSpecialPrizeInfo)o;
        // The list and the string go through the Object overload of JceUtil.equals, after the uid
        // values match.
        return JceUtil.equals(uid, other.uid) && JceUtil.equals((Object) specialPrizeList, (Object) other.specialPrizeList) && JceUtil.equals((Object) attachInfo, (Object) other.attachInfo);
    }

    public int hashCode(){
        try{
            throw new Exception("Need define key first!");
        }catch(Exception ex){
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null rather than a copy if the superclass refuses to clone.
     */
    public Object clone(){
        Object o=null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException ex){
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        if (null != specialPrizeList) {
            _os.write(specialPrizeList, 1);
        }
        if (null != attachInfo) {
            // Written under tag 3, not 2, so readFrom must keep reading attachInfo from tag 3, or
            // the value is lost on the round trip.
            _os.write(attachInfo, 3);
        }
    }

    /**
     * Template for decoding tag 1: its one default KoPrizeInfo tells the reader the element type,
     * and every readFrom call shares this same list.
     */
    static ArrayList<KoPrizeInfo> cache_specialPrizeList = new ArrayList<KoPrizeInfo>();
    static {
        cache_specialPrizeList.add(new KoPrizeInfo());
    }

    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(uid, 0, false);
        // The Object-typed read is cast back to the list type.
        this.specialPrizeList = (ArrayList<KoPrizeInfo>) _is.read((Object) cache_specialPrizeList, 1, false);
        // readString takes no fallback, so attachInfo is replaced by whatever the stream gives for
        // tag 3.
        this.attachInfo = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(specialPrizeList, "specialPrizeList");
        _ds.display(attachInfo, "attachInfo");
    }

    public String className(){
        return "hcg.KoUserSpecialPrizeInfo";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.KoUserSpecialPrizeInfo";
    }
}
