/*
 * Carries one banner group as a JCE struct: a count, a list of room summaries, a position, an icon
 * URL, a title and an order number, at tags 0 through 5. writeTo always writes the three ints but
 * writes the list and both strings only when they are non-null. readFrom reads the six tags back
 * in the same order, taking the list's element type from a static sample list. equals checks all
 * six fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveRoomBannerListRsp extends JceStruct implements Cloneable {

	/**
	 * Sample list for the decoder; the static block adds one element so the reader knows to build
	 * LiveRoomMini entries.
	 */
	static ArrayList<LiveRoomMini> cache_liveRooms = new ArrayList<LiveRoomMini>();

	/**
	 * count is a field of its own; nothing in this class keeps it equal to liveRooms.size().
	 */
	public int count = 0;
	public ArrayList<LiveRoomMini> liveRooms = null;
	public int position = 0;
	/**
	 * The strings start as empty rather than null, so a default object still writes tags 3 and 4;
	 * only an explicit null drops them from the output.
	 */
	public String iconUrl = "";
	public String title = "";
	public int orderNum = 0;

	public GetLiveRoomBannerListRsp() {

	}

	public GetLiveRoomBannerListRsp(int count, ArrayList<LiveRoomMini> liveRooms, int position, String iconUrl, String title, int orderNum) {
		this.count = count;
		this.liveRooms = liveRooms;
		this.position = position;
		this.iconUrl = iconUrl;
		this.title = title;
		this.orderNum = orderNum;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<LiveRoomMini> getLiveRooms() {
		return liveRooms;
	}

	public void setLiveRooms(ArrayList<LiveRoomMini> liveRooms) {
		this.liveRooms = liveRooms;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetLiveRoomBannerListRsp other = (GetLiveRoomBannerListRsp) obj;
		return JceUtil.equals(count, other.count) && JceUtil.equals((Object) liveRooms, (Object) other.liveRooms) && JceUtil.equals(position, other.position) && JceUtil.equals((Object) iconUrl, (Object) other.iconUrl) && JceUtil.equals((Object) title, (Object) other.title) && JceUtil.equals(orderNum, other.orderNum);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags go out in ascending order 0 to 5, with the optional fields interleaved at their own
		// tag numbers rather than grouped at the end.
		_os.write(count, 0);
		if (null != liveRooms) {
			_os.write(liveRooms, 1);
		}
		_os.write(position, 2);
		if (null != iconUrl) {
			_os.write(iconUrl, 3);
		}
		if (null != title) {
			_os.write(title, 4);
		}
		_os.write(orderNum, 5);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		count = _is.read(count, 0, false);
		// The cast is unchecked; it relies on the sample list holding a LiveRoomMini.
		liveRooms = (ArrayList<LiveRoomMini>) _is.read((Object) cache_liveRooms, 1, false);
		position = _is.read(position, 2, false);
		// Strings are read as optional tags, like every other field here.
		iconUrl = _is.readString(3, false);
		title = _is.readString(4, false);
		orderNum = _is.read(orderNum, 5, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(count, "count");
		_ds.display(liveRooms, "liveRooms");
		_ds.display(position, "position");
		_ds.display(iconUrl, "iconUrl");
		_ds.display(title, "title");
		_ds.display(orderNum, "orderNum");
	}

	public String className() {
		return "hcg.GetLiveRoomBannerListRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetLiveRoomBannerListRsp";
	}

	static {
		// Runs at class load, so the sample list already holds its one element before any
		// decoding.
		cache_liveRooms.add(new LiveRoomMini());
	}
}
