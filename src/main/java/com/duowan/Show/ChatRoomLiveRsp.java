/*
 * Groups four lists, vBannerList, vSignAnchorList, vRoomList and vTags, into one struct and
 * converts them to and from the JCE tagged format under tags 0 to 3. Unlike the BlankPage structs
 * it is not Parcelable, so it travels only as JCE data through writeTo and readFrom. Each list is
 * optional: writeTo skips null ones. readFrom reads each with isRequire false, after priming a
 * static one-element prototype list for that field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ChatRoomLiveRsp
		extends JceStruct implements Cloneable {

	/**
	 * Field initializers run first, so these calls leave all four lists null.
	 */
	public ChatRoomLiveRsp() {
		this.setVBannerList(vBannerList);
		this.setVSignAnchorList(vSignAnchorList);
		this.setVRoomList(vRoomList);
		this.setVTags(vTags);
	}

	/**
	 * Stores the caller's list references directly without copying, so later changes the caller
	 * makes to those lists are visible here.
	 */
	public ChatRoomLiveRsp(ArrayList<BannerRsp> vBannerList,
			ArrayList<LiveRoomRsp> vSignAnchorList,
			ArrayList<LiveRoomRsp> vRoomList, ArrayList<LiveRoomTagRsp> vTags) {
		this.setVBannerList(vBannerList);
		this.setVSignAnchorList(vSignAnchorList);
		this.setVRoomList(vRoomList);
		this.setVTags(vTags);
	}

	public ArrayList<BannerRsp> vBannerList = null;

	public ArrayList<BannerRsp> getVBannerList() {
		return vBannerList;
	}

	public void setVBannerList(ArrayList<BannerRsp> vBannerList) {
		this.vBannerList = vBannerList;
	}

	public ArrayList<LiveRoomRsp> vSignAnchorList = null;

	public ArrayList<LiveRoomRsp> getVSignAnchorList() {
		return vSignAnchorList;
	}

	public void setVSignAnchorList(ArrayList<LiveRoomRsp> vSignAnchorList) {
		this.vSignAnchorList = vSignAnchorList;
	}

	/**
	 * Same element type as vSignAnchorList but a separate field under tag 2; the two must not be
	 * swapped in writeTo or readFrom.
	 */
	public ArrayList<LiveRoomRsp> vRoomList = null;

	public ArrayList<LiveRoomRsp> getVRoomList() {
		return vRoomList;
	}

	public void setVRoomList(ArrayList<LiveRoomRsp> vRoomList) {
		this.vRoomList = vRoomList;
	}

	public ArrayList<LiveRoomTagRsp> vTags = null;

	public ArrayList<LiveRoomTagRsp> getVTags() {
		return vTags;
	}

	public void setVTags(ArrayList<LiveRoomTagRsp> vTags) {
		this.vTags = vTags;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Exact runtime class match is required, so a subclass instance is never equal to this
		// class.
		if (null == obj || !(getClass() == obj.getClass()))
			return false;
		ChatRoomLiveRsp other = (ChatRoomLiveRsp) obj;

		return (JceUtil.equals(this.vBannerList, other.vBannerList))
				&& (JceUtil.equals(this.vSignAnchorList, other.vSignAnchorList))
				&& (JceUtil.equals(this.vRoomList, other.vRoomList))
				&& (JceUtil.equals(this.vTags, other.vTags));
	}

	@Override
	public int hashCode() {
		// Hashes the same four lists equals compares, in declaration order, through
		// Arrays.hashCode.
		int[] result = new int[] { JceUtil.hashCode(vBannerList),
				JceUtil.hashCode(vSignAnchorList), JceUtil.hashCode(vRoomList),
				JceUtil.hashCode(vTags) };
		return Arrays.hashCode(result);
	}

	/**
	 * Shallow copy: the clone shares all four list objects with the original. The catch cannot
	 * fire because the class implements Cloneable.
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
	 * Adds nothing to _os for a null list, so an instance whose four lists are all null writes no
	 * fields at all.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.vBannerList) {
			_os.write(vBannerList, 0);
		}
		if (null != this.vSignAnchorList) {
			_os.write(vSignAnchorList, 1);
		}
		if (null != this.vRoomList) {
			_os.write(vRoomList, 2);
		}
		if (null != this.vTags) {
			_os.write(vTags, 3);
		}
	}

	/**
	 * Static prototypes, one per list field and shared by every instance. vSignAnchorList and
	 * vRoomList keep separate caches even though both hold LiveRoomRsp.
	 */
	static ArrayList<BannerRsp> cache_vBannerList;

	static ArrayList<LiveRoomRsp> cache_vSignAnchorList;

	static ArrayList<LiveRoomRsp> cache_vRoomList;

	static ArrayList<LiveRoomTagRsp> cache_vTags;

	/**
	 * Each cache is created on first use with one default element so the reader knows which struct
	 * type to build for list items. The value returned by each read then replaces the field,
	 * overwriting anything set before.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_vBannerList) {
			cache_vBannerList = new ArrayList<BannerRsp>();
			BannerRsp _elem = new BannerRsp();
			cache_vBannerList.add(_elem);
		}
		this.setVBannerList((ArrayList<BannerRsp>) (_is.read(
				(Object) (cache_vBannerList), 0, false)));
		if (null == cache_vSignAnchorList) {
			cache_vSignAnchorList = new ArrayList<LiveRoomRsp>();
			LiveRoomRsp _elem = new LiveRoomRsp();
			cache_vSignAnchorList.add(_elem);
		}
		this.setVSignAnchorList((ArrayList<LiveRoomRsp>) (_is.read(
				(Object) (cache_vSignAnchorList), 1, false)));
		if (null == cache_vRoomList) {
			cache_vRoomList = new ArrayList<LiveRoomRsp>();
			LiveRoomRsp _elem = new LiveRoomRsp();
			cache_vRoomList.add(_elem);
		}
		this.setVRoomList((ArrayList<LiveRoomRsp>) (_is.read(
				(Object) (cache_vRoomList), 2, false)));
		if (null == cache_vTags) {
			cache_vTags = new ArrayList<LiveRoomTagRsp>();
			LiveRoomTagRsp _elem = new LiveRoomTagRsp();
			cache_vTags.add(_elem);
		}
		this.setVTags((ArrayList<LiveRoomTagRsp>) (_is.read(
				(Object) (cache_vTags), 3, false)));
	}

	/**
	 * Appends the four lists under their field names at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vBannerList, "vBannerList");
		_ds.display(vSignAnchorList, "vSignAnchorList");
		_ds.display(vRoomList, "vRoomList");
		_ds.display(vTags, "vTags");
	}

	public String className() {
		return "Show.ChatRoomLiveRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.ChatRoomLiveRsp";
	}

}
