/*
 * Describes one stage of a knockout competition as four ints (stage, player total, next stage and
 * status) and moves them through the JCE tagged format. writeTo emits every field unconditionally
 * under tags 0 to 3, and readFrom reads the same tags back in the same order. equals, display and
 * clone all work field by field, and no method relates one field to another, so nothing keeps
 * nextStage consistent with stage.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KoCompetitionStage extends JceStruct implements Cloneable{
    static int cache_status;
    public int stage = 0;
    public int totalPlayer = 0;
    public int nextStage = 0;
    /**
     * Any int is accepted here; neither the setter nor readFrom checks it against a fixed set of
     * codes.
     */
    public int status = 0;

    public KoCompetitionStage(){
    }

    public KoCompetitionStage(int stage, int totalPlayer, int nextStage, int status){
        this.stage = stage;
        this.totalPlayer = totalPlayer;
        this.nextStage = nextStage;
        this.status = status;
    }

    public int getStage(){
        return stage;
    }

    public void setStage(int stage){
        this.stage = stage;
    }

    public int getTotalPlayer(){
        return totalPlayer;
    }

    public void setTotalPlayer(int totalPlayer){
        this.totalPlayer = totalPlayer;
    }

    public int getNextStage(){
        return nextStage;
    }

    public void setNextStage(int nextStage){
        this.nextStage = nextStage;
    }

    public int getStatus(){
        return status;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public boolean equals(Object o) {
        if (o == null) 
            return false;
        KoCompetitionStage other = (KoCompetitionStage)o;
        // Equal only when all four ints match exactly.
        return JceUtil.equals(this.stage, other.stage) && JceUtil.equals(totalPlayer, other.totalPlayer) && JceUtil.equals(nextStage, other.nextStage) && JceUtil.equals(status, other.status);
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

    /**
     * Primitive fields are always written, even when zero, so a reader of this output always finds
     * tags 0 to 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(stage, 0);
        _os.write(totalPlayer, 1);
        _os.write(nextStage, 2);
        _os.write(status, 3);
    }

    /**
     * Each read passes the current field as the fallback, so on a fresh instance a missing tag
     * leaves 0.
     */
    public void readFrom(JceInputStream _is) {
        this.stage = _is.read(stage, 0, false);
        this.totalPlayer = _is.read(totalPlayer, 1, false);
        this.nextStage = _is.read(nextStage, 2, false);
        this.status = _is.read(status, 3, false);
    }

    /**
     * Appends each field with its name as the label to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stage, "stage");
        _ds.display(totalPlayer, "totalPlayer");
        _ds.display(nextStage, "nextStage");
        _ds.display(status, "status");
    }

    public String className(){
        return "hcg.KoCompetitionStage";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.KoCompetitionStage";
    }
}
