/*
 * Announces that a knockout competition moves to its next stage, carrying the competition id
 * string, a countdown and the next stage number. writeTo puts these fields under tags 0 to 2, and
 * readFrom reads those same tags back in the same order. The id is optional on the wire, because a
 * null id is skipped, while the two ints are always sent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KoNextStageNotice extends JceStruct implements Cloneable{
    public String koCompetitionId = "";
    public int countDown = 0;
    public int nextStage = 0;

    public KoNextStageNotice(){
    }

    public KoNextStageNotice(String koCompetitionId, int countDown, int nextStage){
        this.koCompetitionId = koCompetitionId;
        this.countDown = countDown;
        this.nextStage = nextStage;
    }

    public String getKoCompetitionId(){
        return koCompetitionId;
    }

    public void setKoCompetitionId(String koCompetitionId){
        this.koCompetitionId = koCompetitionId;
    }

    public int getCountDown(){
        return countDown;
    }

    public void setCountDown(int countDown){
        this.countDown = countDown;
    }

    public int getNextStage(){
        return nextStage;
    }

    public void setNextStage(int nextStage){
        this.nextStage = nextStage;
    }

    /**
     * The id goes through the Object overload of JceUtil.equals, while both ints use value
     * comparison.
     */
    public boolean equals(Object o) {
        if (o == null) 
            return false;
        KoNextStageNotice other = (KoNextStageNotice)o;
        return JceUtil.equals((Object) koCompetitionId, (Object) other.koCompetitionId) && JceUtil.equals(countDown, other.countDown) && JceUtil.equals(nextStage, other.nextStage);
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
        // A null id is skipped, leaving tag 0 absent; the empty-string default is non-null and is
        // still written.
        if (null != koCompetitionId) {
            _os.write(koCompetitionId, 0);
        }
        _os.write(countDown, 1);
        _os.write(nextStage, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Unlike the int reads below, readString takes no fallback, so the id is replaced by
        // whatever the stream gives for tag 0.
        this.koCompetitionId = _is.readString(0, false);
        // Both ints fall back to their current values when the tag is missing, which is 0 on a
        // fresh instance.
        this.countDown = _is.read(countDown, 1, false);
        this.nextStage = _is.read(nextStage, 2, false);
    }

    /**
     * Appends each field with its name as the label to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(koCompetitionId, "koCompetitionId");
        _ds.display(countDown, "countDown");
        _ds.display(nextStage, "nextStage");
    }

    public String className(){
        return "hcg.KoNextStageNotice";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.KoNextStageNotice";
    }
}
