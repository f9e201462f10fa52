/*
 * Holds a string payload, two ints and a message string, and encodes them to and from JCE binary
 * form under tags 0 to 3. It also makes the object an Android Parcelable. The Parcelable side does
 * not copy fields one by one: writeToParcel encodes the whole object with writeTo and stores the
 * bytes as one array, and CREATOR reads that array back and decodes it with readFrom. A new field
 * therefore only needs a tag in writeTo and readFrom to survive a trip through a Parcel.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 首页
 */
public class ExplorerPageRsp extends JceStruct implements Parcelable, Cloneable {

    public String sData = "";
    public int iKeyType = 0;
    public int iCode = 0;
    public String sMessage = "";

    public ExplorerPageRsp() {
        setSData(sData);
        setIKeyType(iKeyType);
        setICode(iCode);
        setSMessage(sMessage);
    }

    public ExplorerPageRsp(String sData, int iKeyType, int iCode, String sMessage) {
        setSData(sData);
        setIKeyType(iKeyType);
        setICode(iCode);
        setSMessage(sMessage);
    }

    public String getSData() {
        return sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    public int getIKeyType() {
        return iKeyType;
    }

    public void setIKeyType(int iKeyType) {
        this.iKeyType = iKeyType;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }
        ExplorerPageRsp p = (ExplorerPageRsp) obj;
        return (JceUtil.equals(sData, p.sData)
                && JceUtil.equals(iKeyType, p.iKeyType)
                && JceUtil.equals(iCode, p.iCode)
                && JceUtil.equals(sMessage, p.sMessage));
    }

    @Override
    public int hashCode() {
        // Folds the four per-field hashes with Arrays.hashCode, over the same fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sData), JceUtil.hashCode(iKeyType), JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage)});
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
        // A null string is skipped, leaving tag 0 or 3 absent from the output. The ints at tags 1
        // and 2 are always written.
        if (null != sData) {
            _os.write(sData, 0);
        }
        _os.write(iKeyType, 1);
        _os.write(iCode, 2);
        if (null != sMessage) {
            _os.write(sMessage, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the tags in the same ascending order that writeTo uses.
        setSData(_is.readString(0, false));
        setIKeyType(_is.read(iKeyType, 1, false));
        setICode(_is.read(iCode, 2, false));
        setSMessage(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sData, "sData");
        _ds.display(iKeyType, "iKeyType");
        _ds.display(iCode, "iCode");
        _ds.display(sMessage, "sMessage");
    }

    public String className() {
        return "Show.ExplorerPageRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.ExplorerPageRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The null start value is replaced right away by the result of toByteArray. The parcel
        // receives exactly the JCE encoding, with nothing added around it here.
        byte[] data = null;
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        data = jos.toByteArray();
        parcel.writeByteArray(data);
    }

    /**
     * Parcelable needs this to rebuild instances. It must read the parcel in the exact form
     * writeToParcel wrote it, which is a single byte array.
     */
    public static final Creator<ExplorerPageRsp> CREATOR = new Creator<ExplorerPageRsp>() {
        @Override
        public ExplorerPageRsp createFromParcel(Parcel parcel) {
            // createByteArray pairs with the writeByteArray call in writeToParcel.
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.wrap(bytes);
            // A fresh instance starts from the constructor defaults, and readFrom then overwrites
            // its fields from the decoded tags.
            final ExplorerPageRsp rsp = new ExplorerPageRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public ExplorerPageRsp[] newArray(int size) {
            return new ExplorerPageRsp[size];
        }
    };
}
