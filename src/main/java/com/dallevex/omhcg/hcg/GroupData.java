/*
 * Holds one group chat message: the sender's identity and look, the message type and body, an
 * optional battle payload and group, the send time and id, and two extension strings. These travel
 * as JCE tags 0 through 14. writeTo always emits the numeric fields and emits strings and nested
 * structs only when they are non-null. readFrom decodes the same tags in the same ascending order,
 * with none marked required. The static cacheGroupBattleData and cacheGroup act as decode
 * templates for the nested struct tags 6 and 10. display prints all fifteen fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupData extends JceStruct implements Cloneable {

	static int cacheType;

	/**
	 * Decode template for tag 6, shared by all GroupData instances rather than owned by any one
	 * message.
	 */
	static GroupBattleData cacheGroupBattleData = new GroupBattleData();

	static GroupInfo cacheGroup = new GroupInfo();

	static int cacheMemberType= 0;

	//用户ID
	public long uid= 0L;

	//用户昵称
	public String nickName= "";

	//用户头像地址
	public String avatarUrl= "";

	//性别
	public int sex= 0;

	//消息类型
	public int type= 0;

	//消息内容
	public String value= "";

	/**
	 * Optional nested payload at tag 6; it stays null unless set, and while null nothing is
	 * written for it.
	 */
	public GroupBattleData groupBattleData= null;

	//消息发送时间
	public long sendTime= 0L;

	//消息ID
	public long msgId= 0L;

	//扩展字段
	public String extData= "";

	//群信息
	public GroupInfo group= null;

	//头像框
	public String faceFrame= "";

	//群成员类型
	public int memberType= 0;

	//扩展字段2
	public String extData2= "";

	//vip等级
	public int iVipLev= 0;

	public GroupData() {
	}

	/**
	 * Stores the given references as they are, so nested structs passed in here stay shared with
	 * the caller.
	 */
	public GroupData(long uid, String nickName, String avatarUrl, int sex, int type, String value, GroupBattleData groupBattleData, long sendTime, long msgId, String extData, GroupInfo group, String faceFrame, int memberType, String extData2, int iVipLev) {
		this.uid = uid;
		this.nickName = nickName;
		this.avatarUrl = avatarUrl;
		this.sex = sex;
		this.type = type;
		this.value = value;
		this.groupBattleData = groupBattleData;
		this.sendTime = sendTime;
		this.msgId = msgId;
		this.extData = extData;
		this.group = group;
		this.faceFrame = faceFrame;
		this.memberType = memberType;
		this.extData2 = extData2;
		this.iVipLev = iVipLev;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public GroupBattleData getGroupBattleData() {
		return groupBattleData;
	}

	public void setGroupBattleData(GroupBattleData groupBattleData) {
		this.groupBattleData = groupBattleData;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public GroupInfo getGroup() {
		return group;
	}

	public void setGroup(GroupInfo group) {
		this.group = group;
	}

	public String getFaceFrame() {
		return faceFrame;
	}

	public void setFaceFrame(String faceFrame) {
		this.faceFrame = faceFrame;
	}

	public int getMemberType() {
		return memberType;
	}

	public void setMemberType(int memberType) {
		this.memberType = memberType;
	}

	public String getExtData2() {
		return extData2;
	}

	public void setExtData2(String extData2) {
		this.extData2 = extData2;
	}

	public int getIVipLev() {
		return iVipLev;
	}

	public void setIVipLev(int iVipLev) {
		this.iVipLev = iVipLev;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GroupData other = (GroupData) o;
		// Compares all fifteen fields with JceUtil.equals in tag order and stops at the first
		// mismatch because of the && chain. The string fields are cast to Object so the Object
		// overload is chosen.
		return (JceUtil.equals(uid, other.uid) && JceUtil.equals((Object) nickName, (Object) other.nickName) && JceUtil.equals((Object) avatarUrl, (Object) other.avatarUrl) && JceUtil.equals(sex, other.sex) && JceUtil.equals(type, other.type) && JceUtil.equals((Object) value, (Object) other.value) && JceUtil.equals(groupBattleData, other.groupBattleData) && JceUtil.equals(sendTime, other.sendTime) && JceUtil.equals(msgId, other.msgId) && JceUtil.equals((Object) extData, (Object) other.extData) && JceUtil.equals(group, other.group) && JceUtil.equals((Object) faceFrame, (Object) other.faceFrame) && JceUtil.equals(memberType, other.memberType) && JceUtil.equals((Object) extData2, (Object) other.extData2) && JceUtil.equals(iVipLev, other.iVipLev));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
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
		// The tag numbers used in this method must match those in readFrom, or fields land in the
		// wrong members when a message is decoded.
		_os.write(uid, 0);
		if (null != nickName) {
			_os.write(nickName, 1);
		}
		if (null != avatarUrl) {
			_os.write(avatarUrl, 2);
		}
		// Numeric fields such as sex, type, sendTime and msgId are written on every call, even
		// when they hold 0.
		_os.write(sex, 3);
		_os.write(type, 4);
		if (null != value) {
			_os.write(value, 5);
		}
		// With the default constructor, groupBattleData and group stay null, so only tags 6 and 10
		// are left out. The empty-string defaults are non-null and are still written.
		if (null != groupBattleData ) {
			_os.write(groupBattleData, 6);
		}
		_os.write(sendTime, 7);
		_os.write(msgId, 8);
		if (null != extData) {
			_os.write(extData, 9);
		}
		if (null != group ) {
			_os.write(group, 10);
		}
		if (null != faceFrame) {
			_os.write(faceFrame, 11);
		}
		_os.write(memberType, 12);
		if (null != extData2) {
			_os.write(extData2, 13);
		}
		_os.write(iVipLev, 14);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the field's current value as the fallback for an absent tag, so
		// on a fresh instance a missing uid stays 0.
		uid = _is.read(uid, 0, false);
		// Strings come from readString, which takes no fallback argument, unlike the numeric reads
		// around it.
		nickName = _is.readString(1, false);
		avatarUrl = _is.readString(2, false);
		sex = _is.read(sex, 3, false);
		type = _is.read(type, 4, false);
		value = _is.readString(5, false);
		// Tag 6 is decoded with cacheGroupBattleData as its type template, and tag 10 does the
		// same with cacheGroup.
		groupBattleData = _is.read(cacheGroupBattleData, 6, false);
		sendTime = _is.read(sendTime, 7, false);
		msgId = _is.read(msgId, 8, false);
		extData = _is.readString(9, false);
		group = _is.read(cacheGroup, 10, false);
		faceFrame = _is.readString(11, false);
		memberType = _is.read(memberType, 12, false);
		extData2 = _is.readString(13, false);
		iVipLev = _is.read(iVipLev, 14, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints the fields in tag order at the indent level the caller passes in.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(nickName, "nickName");
		_ds.display(avatarUrl, "avatarUrl");
		_ds.display(sex, "sex");
		_ds.display(type, "type");
		_ds.display(value, "value");
		_ds.display(groupBattleData, "groupBattleData");
		_ds.display(sendTime, "sendTime");
		_ds.display(msgId, "msgId");
		_ds.display(extData, "extData");
		_ds.display(group, "group");
		_ds.display(faceFrame, "faceFrame");
		_ds.display(memberType, "memberType");
		_ds.display(extData2, "extData2");
		_ds.display(iVipLev, "iVipLev");
	}

	/**
	 * Gives the short name with the hcg prefix; fullClassName gives the Java package path.
	 */
	public String className() {
		return "hcg.GroupData";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GroupData";
	}
}
