/*
 * Holds one page of BlankPageUserRsp entries plus four paging integers, and converts them to and
 * from the JCE tagged binary format. writeTo and readFrom share the tag numbers: 0 for the list,
 * and 1 to 4 for iPage, iPageSize, iMaxPage and iTotalCount. The Parcelable path reuses the same
 * encoding. writeToParcel stores the JCE bytes as one Parcel byte array, and CREATOR rebuilds a
 * fresh instance from them through readFrom.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BlankPageUserListRsp
		extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Field initializers run before this body, so each setter only stores the field's own default
	 * back: the list stays null and the four counts stay 0.
	 */
	public BlankPageUserListRsp() {
		this.setVUserList(vUserList);
		this.setIPage(iPage);
		this.setIPageSize(iPageSize);
		this.setIMaxPage(iMaxPage);
		this.setITotalCount(iTotalCount);
	}

	public BlankPageUserListRsp(ArrayList<BlankPageUserRsp> vUserList,
			int iPage, int iPageSize, int iMaxPage, int iTotalCount) {
		this.setVUserList(vUserList);
		this.setIPage(iPage);
		this.setIPageSize(iPageSize);
		this.setIMaxPage(iMaxPage);
		this.setITotalCount(iTotalCount);
	}

	/**
	 * May be null; writeTo then leaves tag 0 out of the output entirely instead of writing an
	 * empty list.
	 */
	public ArrayList<BlankPageUserRsp> vUserList = null;

	public ArrayList<BlankPageUserRsp> getVUserList() {
		return vUserList;
	}

	public void setVUserList(ArrayList<BlankPageUserRsp> vUserList) {
		this.vUserList = vUserList;
	}

	public int iPage = 0;

	public int getIPage() {
		return iPage;
	}

	public void setIPage(int iPage) {
		this.iPage = iPage;
	}

	public int iPageSize = 0;

	public int getIPageSize() {
		return iPageSize;
	}

	public void setIPageSize(int iPageSize) {
		this.iPageSize = iPageSize;
	}

	public int iMaxPage = 0;

	public int getIMaxPage() {
		return iMaxPage;
	}

	public void setIMaxPage(int iMaxPage) {
		this.iMaxPage = iMaxPage;
	}

	public int iTotalCount = 0;

	public int getITotalCount() {
		return iTotalCount;
	}

	public void setITotalCount(int iTotalCount) {
		this.iTotalCount = iTotalCount;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Requires the exact same runtime class, so an instance of a subclass is never equal to an
		// instance of this class.
		if (null == obj || !(getClass() == obj.getClass()))
			return false;
		BlankPageUserListRsp other = (BlankPageUserListRsp) obj;

		return (JceUtil.equals(this.vUserList, other.vUserList))
				&& (JceUtil.equals(this.iPage, other.iPage))
				&& (JceUtil.equals(this.iPageSize, other.iPageSize))
				&& (JceUtil.equals(this.iMaxPage, other.iMaxPage))
				&& (JceUtil.equals(this.iTotalCount, other.iTotalCount));
	}

	@Override
	public int hashCode() {
		// Hashes exactly the five fields that equals compares, combined in declaration order by
		// Arrays.hashCode.
		int[] result = new int[] { JceUtil.hashCode(vUserList),
				JceUtil.hashCode(iPage), JceUtil.hashCode(iPageSize), JceUtil.hashCode(iMaxPage),
				JceUtil.hashCode(iTotalCount) };
		return Arrays.hashCode(result);
	}

	/**
	 * Shallow copy through Object.clone, so the copy shares the same vUserList object and an
	 * element added through one instance is visible in the other. The catch cannot fire because
	 * the class implements Cloneable.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Serializes through writeTo and stores the result as a single byte array; _flag is ignored.
	 * createFromParcel expects exactly this one-array layout.
	 */
	public void writeToParcel(Parcel _out, int _flag) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		byte temp[] = _os.toByteArray();
		_out.writeByteArray(temp);
	}

	public static final Parcelable.Creator<BlankPageUserListRsp> CREATOR = new Parcelable.Creator<BlankPageUserListRsp>() {
		public BlankPageUserListRsp createFromParcel(Parcel _in) {
			byte temp[] = _in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(temp);
			BlankPageUserListRsp rsp = new BlankPageUserListRsp();
			rsp.readFrom(_is);
			return rsp;
		}

		public BlankPageUserListRsp[] newArray(int size) {
			return new BlankPageUserListRsp[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * The tag numbers here must match the ones readFrom uses, or data written by one side will be
	 * decoded into the wrong fields.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.vUserList) {
			_os.write(vUserList, 0);
		}
		_os.write(iPage, 1);
		_os.write(iPageSize, 2);
		_os.write(iMaxPage, 3);
		_os.write(iTotalCount, 4);
	}

	/**
	 * Prototype list shared by all instances and built on the first readFrom call; its single
	 * default element gives the stream reader the element type to decode into.
	 */
	static ArrayList<BlankPageUserRsp> cache_vUserList;

	/**
	 * Every field is read with isRequire false. Each int read passes the field's current value as
	 * the default, so on a fresh instance a missing tag leaves 0.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_vUserList) {
			cache_vUserList = new ArrayList<BlankPageUserRsp>();
			BlankPageUserRsp _elem = new BlankPageUserRsp();
			cache_vUserList.add(_elem);
		}
		this.setVUserList((ArrayList<BlankPageUserRsp>) (_is.read(
				(Object) (cache_vUserList), 0, false)));
		this.setIPage(_is.read(iPage, 1, false));
		this.setIPageSize(_is.read(iPageSize, 2, false));
		this.setIMaxPage(_is.read(iMaxPage, 3, false));
		this.setITotalCount(_is.read(iTotalCount, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vUserList, "vUserList");
		_ds.display(iPage, "iPage");
		_ds.display(iPageSize, "iPageSize");
		_ds.display(iMaxPage, "iMaxPage");
		_ds.display(iTotalCount, "iTotalCount");
	}

	public String className() {
		return "Show.BlankPageUserListRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.BlankPageUserListRsp";
	}

}
