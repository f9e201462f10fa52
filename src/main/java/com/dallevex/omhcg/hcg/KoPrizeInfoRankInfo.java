/*
 * Groups an int id, a start rank, an end rank and a list of KoPrizeInfo, and moves them through
 * the JCE tagged format under tags 0 to 3. The three ints are always written, while the list is
 * written only when it is non-null. readFrom relies on a static template list holding one element
 * to learn which element type to decode for tag 3. Nothing checks that startRank is no greater
 * than endRank.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KoPrizeInfoRankInfo extends JceStruct implements Cloneable{
    public int modId = 0;
    public int startRank = 0;
    public int endRank = 0;
    /**
     * Null by default, so an instance built with the no-argument constructor serializes without
     * tag 3.
     */
    public ArrayList<KoPrizeInfo> prizeList = null;

    public KoPrizeInfoRankInfo(){
    }

    public KoPrizeInfoRankInfo(int modId, int startRank, int endRank, ArrayList<KoPrizeInfo> prizeList){
        this.modId = modId;
        this.startRank = startRank;
        this.endRank = endRank;
        this.prizeList = prizeList;
    }

    public int getModId(){
        return modId;
    }

    public void setModId(int modId){
        this.modId = modId;
    }

    public int getStartRank(){
        return startRank;
    }

    public void setStartRank(int startRank){
        this.startRank = startRank;
    }

    public int getEndRank(){
        return endRank;
    }

    public void setEndRank(int endRank){
        this.endRank = endRank;
    }

    public ArrayList<KoPrizeInfo> getPrizeList(){
        return prizeList;
    }

    public void setPrizeList(ArrayList<KoPrizeInfo> prizeList){
        this.prizeList = prizeList;
    }

    public boolean equals(Object o) {
        if (o == null) 
            return false;
        KoPrizeInfoRankInfo other = (KoPrizeInfoRankInfo)o;
        // The list is compared through the Object overload of JceUtil.equals, after the three ints
        // match.
        return JceUtil.equals(modId, other.modId) && JceUtil.equals(startRank, other.startRank) && JceUtil.equals(endRank, other.endRank) && JceUtil.equals((Object) prizeList, (Object) other.prizeList);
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
        _os.write(modId, 0);
        _os.write(startRank, 1);
        _os.write(endRank, 2);
        // A null list leaves tag 3 out, while an empty list is non-null and is still written.
        if (null != prizeList) {
            _os.write(prizeList, 3);
        }
    }

    /**
     * Template list for decoding tag 3: the reader uses its single KoPrizeInfo to learn the
     * element type. The static block fills it once, and every readFrom call shares it.
     */
    static ArrayList<KoPrizeInfo> cache_prizeList = new ArrayList<KoPrizeInfo>();
    static {
        cache_prizeList.add(new KoPrizeInfo());
    }

    public void readFrom(JceInputStream _is) {
        this.modId = _is.read(modId, 0, false);
        this.startRank = _is.read(startRank, 1, false);
        this.endRank = _is.read(endRank, 2, false);
        // The Object-typed read returns Object, which is why the result is cast back to the list
        // type.
        this.prizeList = (ArrayList<KoPrizeInfo>) _is.read((Object) cache_prizeList, 3, false);
    }

    /**
     * Appends the ints and the list with their names as labels to the builder at the given indent
     * level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(modId, "modId");
        _ds.display(startRank, "startRank");
        _ds.display(endRank, "endRank");
        _ds.display(prizeList, "prizeList");
    }

    public String className(){
        return "hcg.KoPrizeInfoRankInfo";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.KoPrizeInfoRankInfo";
    }
}
