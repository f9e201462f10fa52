/*
 * Describes a media stream by width, height, frame rate, bandwidth, and video and audio code
 * strings, and converts it to and from the Jce tagged binary format. The four integers use tags 0
 * to 3 and the two strings use tags 4 and 5. This follows the constructor's parameter order rather
 * than the order the fields are declared in. writeTo and readFrom use the same numbering. There is
 * no nested struct, so readFrom needs no static sample.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class StreamInfo extends JceStruct implements Cloneable {
    /**
     * Declared first but sent at tag 3; the fields are declared alphabetically, while the tags
     * follow the constructor.
     */
    public int iBandWidth = 0;
    public int iFrameRate = 0;
    public int iHeight = 0;
    public int iWidth = 0;
    /**
     * Declared before sVideoCode but written after it, at tag 5.
     */
    public String sAudioCode = "";
    public String sVideoCode = "";

    /**
     * Puts each default through its setter, so all four integers are 0 and both strings are empty.
     */
    public StreamInfo() {
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
        setIFrameRate(this.iFrameRate);
        setIBandWidth(this.iBandWidth);
        setSVideoCode(this.sVideoCode);
        setSAudioCode(this.sAudioCode);
    }

    /**
     * Argument order matches tag order, so new StreamInfo(1280, 720, 30, 2000, v, a) writes 1280
     * at tag 0, 720 at tag 1, 30 at tag 2, 2000 at tag 3, v at tag 4 and a at tag 5.
     */
    public StreamInfo(int iWidth, int iHeight, int iFrameRate, int iBandWidth, String sVideoCode, String sAudioCode) {
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFrameRate(iFrameRate);
        setIBandWidth(iBandWidth);
        setSVideoCode(sVideoCode);
        setSAudioCode(sAudioCode);
    }

    public int getIWidth() {
        return this.iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return this.iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getIFrameRate() {
        return this.iFrameRate;
    }

    public void setIFrameRate(int iFrameRate) {
        this.iFrameRate = iFrameRate;
    }

    public int getIBandWidth() {
        return this.iBandWidth;
    }

    public void setIBandWidth(int iBandWidth) {
        this.iBandWidth = iBandWidth;
    }

    public String getSVideoCode() {
        return this.sVideoCode;
    }

    public void setSVideoCode(String sVideoCode) {
        this.sVideoCode = sVideoCode;
    }

    public String getSAudioCode() {
        return this.sAudioCode;
    }

    public void setSAudioCode(String sAudioCode) {
        this.sAudioCode = sAudioCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StreamInfo s = (StreamInfo) obj;
        // Two instances are equal only when all six fields match through JceUtil.equals.
        if (!JceUtil.equals(this.iWidth, s.iWidth) || !JceUtil.equals(this.iHeight, s.iHeight) || !JceUtil.equals(this.iFrameRate, s.iFrameRate) || !JceUtil.equals(this.iBandWidth, s.iBandWidth) || !JceUtil.equals((Object) this.sVideoCode, (Object) s.sVideoCode) || !JceUtil.equals((Object) this.sAudioCode, (Object) s.sAudioCode)) {
            return false;
        }
        return true;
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

    public void writeTo(JceOutputStream jceOutputStream) {
        // The integers are always written, even when they are 0, so tags 0 to 3 are present in
        // every encoding.
        jceOutputStream.write(this.iWidth, 0);
        jceOutputStream.write(this.iHeight, 1);
        jceOutputStream.write(this.iFrameRate, 2);
        jceOutputStream.write(this.iBandWidth, 3);
        // Null strings are skipped, so tags 4 and 5 can be missing even though tags 0 to 3 never
        // are.
        if (this.sVideoCode != null) {
            jceOutputStream.write(this.sVideoCode, 4);
        }
        if (this.sAudioCode != null) {
            jceOutputStream.write(this.sAudioCode, 5);
        }
    }

    /**
     * Each tag is read as optional, in ascending order, and each integer passes its current value
     * to the stream with its tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIWidth(jceInputStream.read(this.iWidth, 0, false));
        setIHeight(jceInputStream.read(this.iHeight, 1, false));
        setIFrameRate(jceInputStream.read(this.iFrameRate, 2, false));
        setIBandWidth(jceInputStream.read(this.iBandWidth, 3, false));
        setSVideoCode(jceInputStream.readString(4, false));
        setSAudioCode(jceInputStream.readString(5, false));
    }

    /**
     * Prints the fields in tag order, passing sb and the level i to the displayer.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iWidth, "iWidth");
        jceDisplayer.display(this.iHeight, "iHeight");
        jceDisplayer.display(this.iFrameRate, "iFrameRate");
        jceDisplayer.display(this.iBandWidth, "iBandWidth");
        jceDisplayer.display(this.sVideoCode, "sVideoCode");
        jceDisplayer.display(this.sAudioCode, "sAudioCode");
    }

    public String className() {
        return "Nimo.StreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.StreamInfo";
    }
}
