/*
 * Pairs an int language id with a string value and moves them through the JCE tagged format. The
 * id goes under tag 0 and the string under tag 2, with tag 1 unused, and readFrom reads the same
 * two tags back.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Lang extends JceStruct implements Cloneable{
    public int iLangId = 0;
    public String sValue = "";

    public Lang(){
    }

    public Lang(int iLangId, String sValue){
        this.iLangId = iLangId;
        this.sValue = sValue;
    }

    public int getILangId(){
        return iLangId;
    }

    public void setILangId(int iLangId){
        this.iLangId = iLangId;
    }

    public String getSValue(){
        return sValue;
    }

    public void setSValue(String sValue){
        this.sValue = sValue;
    }

    public boolean equals(Object o) {
        if (o == null) 
            return false;
        Lang other = (Lang)o;
        // Both the id and the string must match, and the string goes through the Object overload
        // of JceUtil.equals.
        return JceUtil.equals(iLangId, other.iLangId) && JceUtil.equals((Object) sValue, (Object) other.sValue);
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
        _os.write(iLangId, 0);
        // A null value is left out, so tag 2 is absent; readFrom must also use tag 2 for the round
        // trip to work.
        if (null != sValue) {
            _os.write(sValue, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The id falls back to its current value when tag 0 is missing, which is 0 on a fresh
        // instance.
        this.iLangId = _is.read(iLangId, 0, false);
        this.sValue = _is.readString(2, false);
    }

    /**
     * Appends both fields with their names as labels to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iLangId, "iLangId");
        _ds.display(sValue, "sValue");
    }

    public String className(){
        return "hcg.Lang";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.Lang";
    }
}
