/*
 * Carries one notice that a knockout competition's schedule changed: a boolean flag, an int id, a
 * KoCompetitionSchedule struct and a long timestamp, moved through the JCE tagged format. writeTo
 * emits the fields under tags 0 to 3, and readFrom reads the same tags back in the same order, so
 * both methods and any peer must agree on every tag number. equals, display and clone all work
 * field by field over the same four fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KoCompetitionScheduleUpdateNotice extends JceStruct implements Cloneable{
    /**
     * Defaults to true, and readFrom keeps this value when tag 0 is absent from the stream,
     * because the current field is passed to the reader as the fallback.
     */
    public boolean indieGame = true;
    public int modId = 0;
    public KoCompetitionSchedule schedule = null;
    public long timestamp = 0;

    public KoCompetitionScheduleUpdateNotice(){
    }

    public KoCompetitionScheduleUpdateNotice(boolean indieGame, int modId, KoCompetitionSchedule schedule, long timestamp){
        this.indieGame = indieGame;
        this.modId = modId;
        this.schedule = schedule;
        this.timestamp = timestamp;
    }

    public boolean getIndieGame(){
        return indieGame;
    }

    public void setIndieGame(boolean indieGame){
        this.indieGame = indieGame;
    }

    public int getModId(){
        return modId;
    }

    public void setModId(int modId){
        this.modId = modId;
    }

    public KoCompetitionSchedule getSchedule(){
        return schedule;
    }

    public void setSchedule(KoCompetitionSchedule schedule){
        this.schedule = schedule;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    /**
     * Compares all four fields through JceUtil.equals, so schedule equality rests on
     * KoCompetitionSchedule's own equals.
     */
    public boolean equals(Object o) {
        if (o == null) 
            return false;
        KoCompetitionScheduleUpdateNotice other = (KoCompetitionScheduleUpdateNotice)o;
        return JceUtil.equals(indieGame, other.indieGame) && JceUtil.equals(modId, other.modId) && JceUtil.equals(schedule, other.schedule) && JceUtil.equals(timestamp, other.timestamp);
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
     * If the superclass refuses to clone, the exception is dropped and null is returned instead of
     * a copy.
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
        _os.write(indieGame, 0);
        _os.write(modId, 1);
        // A null schedule is left out of the stream, so tag 2 is simply missing for the reader.
        if (null != schedule) {
            _os.write(schedule, 2);
        }
        _os.write(timestamp, 3);
    }

    /**
     * Shared template instance that tells the JCE reader which struct type to decode for tag 2; it
     * is created once and passed to every readFrom call.
     */
    static KoCompetitionSchedule cache_schedule = new KoCompetitionSchedule();

    /**
     * Reads tags in ascending order, matching writeTo; every read is optional, so a stream lacking
     * a primitive tag leaves that field at its current value, which is the field default on a
     * fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.indieGame = _is.read(indieGame, 0, false);
        this.modId = _is.read(modId, 1, false);
        this.schedule = _is.read(cache_schedule, 2, false);
        this.timestamp = _is.read(timestamp, 3, false);
    }

    /**
     * Appends each field with its name as the label to the builder, indented by the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(indieGame, "indieGame");
        _ds.display(modId, "modId");
        _ds.display(schedule, "schedule");
        _ds.display(timestamp, "timestamp");
    }

    /**
     * Short name with an hcg prefix, unlike fullClassName, which returns the full Java package
     * path.
     */
    public String className(){
        return "hcg.KoCompetitionScheduleUpdateNotice";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.KoCompetitionScheduleUpdateNotice";
    }
}
