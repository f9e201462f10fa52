/*
 * Carries a hot-word query result, a list of strings, as a Jce struct. The list sits at tag 0 in
 * both writeTo and readFrom, and equals and hashCode both derive from that one list through
 * JceUtil.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 热词查询返回
 */
public class HotWordsRsp extends JceStruct implements Cloneable {

    public ArrayList<String> vHotWords = null;//热词

    public HotWordsRsp() {
        this.setVHotWords(this.vHotWords);
    }

    public HotWordsRsp(ArrayList<String> vHotWords) {
        this.setVHotWords(vHotWords);
    }

    public ArrayList<String> getVHotWords() {
        return vHotWords;
    }

    public void setVHotWords(ArrayList<String> vHotWords) {
        this.vHotWords = vHotWords;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        HotWordsRsp t = (HotWordsRsp) o;
        return (JceUtil.equals((Object) this.vHotWords, (Object) t.vHotWords));
    }

    @Override
    public int hashCode() {
        // Wraps the list hash h in a one-element array, so Arrays.hashCode returns 31 + h; for h =
        // 5 the result is 36.
        int[] x = new int[1];
        x[0] = JceUtil.hashCode(this.vHotWords);
        return Arrays.hashCode(x);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is not written, so a reader finds no tag 0.
        if (null != this.vHotWords) {
            _os.write(this.vHotWords, 0);
        }
    }

    static ArrayList<String> cache_vHotWords;


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vHotWords) {
            // The single empty-string entry gives the reader an element sample, so decoded entries
            // are read as strings; the list is built once and shared.
            cache_vHotWords = new ArrayList<String>();
            cache_vHotWords.add("");
        }
        // The cast is needed because read is called through its Object overload.
        this.setVHotWords((ArrayList<String>) _is.read((Object) cache_vHotWords, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vHotWords, "vHotWords");
    }
}
