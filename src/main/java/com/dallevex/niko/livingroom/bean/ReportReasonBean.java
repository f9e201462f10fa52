/*
 * One report reason with a code, an id, display text and a parent id, which may group it under
 * another reason. It travels both as a Parcelable and as a Serializable.
 */
package com.dallevex.niko.livingroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ReportReasonBean implements Parcelable,Serializable{
    private static final long serialVersionUID = -5322223406308964021L;
    public static final Creator<ReportReasonBean> CREATOR = new Creator<ReportReasonBean>() {
        @Override
        public ReportReasonBean createFromParcel(Parcel in) {
            return new ReportReasonBean(in);
        }

        @Override
        public ReportReasonBean[] newArray(int size) {
            return new ReportReasonBean[size];
        }
    };

    private String code;
    private int id;
    private String text;
    private int parentId;


    /**
     * Reads code, id, text and parentId in the same order writeToParcel writes them; changing
     * either side alone corrupts the fields.
     */
    protected ReportReasonBean(Parcel in) {
        code = in.readString();
        id = in.readInt();
        text = in.readString();
        parentId = in.readInt();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Leaves code null and parentId 0.
     */
    public ReportReasonBean(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is fixed by the Parcel constructor's reads.
        dest.writeString(code);
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeInt(parentId);

    }
}
