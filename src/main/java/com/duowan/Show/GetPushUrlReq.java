/*
 * Carries 24 fields for a push URL request (a UserId, a room id, two flags, a use type, a
 * StreamInfo and many device and client details) to and from the JCE tag-based format. writeTo
 * emits them as tags 0 through 23 in declaration order, readFrom reads the same tags back as
 * optional, and display prints them in that same order under their field names. The static
 * cache_sUser and cache_tStreamInfo are built on the first readFrom and then shared by every
 * instance as templates for the two nested structs. Adding a field means giving it a new tag in
 * writeTo, readFrom, equals and display together.
 */
package com.duowan.Show;

import com.duowan.Nimo.EPushUrlType;
import com.duowan.Nimo.StreamInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPushUrlReq extends JceStruct implements Cloneable {
	public GetPushUrlReq() {
		// Passing each field its own initializer keeps the defaults: null for sUser and
		// tStreamInfo, "" for strings, 0 or false for the rest, and eUseType set to
		// EPushUrlType.EPUSH_APP.
		this.setSUser(this.sUser);
		this.setLRoomId(this.lRoomId);
		this.setBCreateNew(this.bCreateNew);
		this.setBKickOther(this.bKickOther);
		this.setEUseType(this.eUseType);
		this.setTStreamInfo(this.tStreamInfo);
		this.setSRegion(this.sRegion);
		this.setSNetwork(this.sNetwork);
		this.setSNetvender(this.sNetvender);
		this.setSDevice(this.sDevice);
		this.setSCpu(this.sCpu);
		this.setIMem(this.iMem);
		this.setSGpu(this.sGpu);
		this.setIHWACC(this.iHWACC);
		this.setSModel(this.sModel);
		this.setIPreviewWidth(this.iPreviewWidth);
		this.setIPreviewHeight(this.iPreviewHeight);
		this.setIAndroidSdk(this.iAndroidSdk);
		this.setIFreeMem(this.iFreeMem);
		this.setICpuUsage(this.iCpuUsage);
		this.setISensetimeSwitch(this.iSensetimeSwitch);
		this.setIDevice(this.iDevice);
		this.setSVersion(this.sVersion);
		this.setILiveType(this.iLiveType);
	}

	/**
	 * Stores every argument as given, with no copying or checks; a null String is accepted here,
	 * and writeTo then leaves that tag out instead of writing an empty string.
	 */
	public GetPushUrlReq(final UserId sUser, final long lRoomId,
			final boolean bCreateNew, final boolean bKickOther,
			final int eUseType, final StreamInfo tStreamInfo,
			final String sRegion, final String sNetwork,
			final String sNetvender, final String sDevice, final String sCpu,
			final int iMem, final String sGpu, final int iHWACC,
			final String sModel, final int iPreviewWidth,
			final int iPreviewHeight, final int iAndroidSdk,
			final int iFreeMem, final int iCpuUsage,
			final int iSensetimeSwitch, final int iDevice,
			final String sVersion, final int iLiveType) {
		this.setSUser(sUser);
		this.setLRoomId(lRoomId);
		this.setBCreateNew(bCreateNew);
		this.setBKickOther(bKickOther);
		this.setEUseType(eUseType);
		this.setTStreamInfo(tStreamInfo);
		this.setSRegion(sRegion);
		this.setSNetwork(sNetwork);
		this.setSNetvender(sNetvender);
		this.setSDevice(sDevice);
		this.setSCpu(sCpu);
		this.setIMem(iMem);
		this.setSGpu(sGpu);
		this.setIHWACC(iHWACC);
		this.setSModel(sModel);
		this.setIPreviewWidth(iPreviewWidth);
		this.setIPreviewHeight(iPreviewHeight);
		this.setIAndroidSdk(iAndroidSdk);
		this.setIFreeMem(iFreeMem);
		this.setICpuUsage(iCpuUsage);
		this.setISensetimeSwitch(iSensetimeSwitch);
		this.setIDevice(iDevice);
		this.setSVersion(sVersion);
		this.setILiveType(iLiveType);
	}

	/**
	 * Created by readFrom on first use, then reused by every later read as the template for the
	 * tag 0 UserId.
	 */
	static UserId cache_sUser;
	/**
	 * Null by default, so a fresh request writes no tag 0 until setSUser gives it a value.
	 */
	public UserId sUser = null;

	public UserId getSUser() {
		return this.sUser;
	}

	public void setSUser(final UserId sUser) {
		this.sUser = sUser;
	}

	public long lRoomId = 0L;

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(final long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public boolean bCreateNew = false;

	public boolean getBCreateNew() {
		return this.bCreateNew;
	}

	public void setBCreateNew(final boolean bCreateNew) {
		this.bCreateNew = bCreateNew;
	}

	public boolean bKickOther = false;

	public boolean getBKickOther() {
		return this.bKickOther;
	}

	public void setBKickOther(final boolean bKickOther) {
		this.bKickOther = bKickOther;
	}

	static int cache_eUseType;
	/**
	 * Held as a plain int taken from EPUSH_APP.value() rather than as the enum, so setEUseType
	 * takes any int and nothing here checks it against EPushUrlType.
	 */
	public int eUseType = EPushUrlType.EPUSH_APP.value();

	public int getEUseType() {
		return this.eUseType;
	}

	public void setEUseType(final int eUseType) {
		this.eUseType = eUseType;
	}

	static StreamInfo cache_tStreamInfo;
	/**
	 * Null by default like sUser, so tag 5 is left out of a fresh request's encoding.
	 */
	public StreamInfo tStreamInfo = null;

	public StreamInfo getTStreamInfo() {
		return this.tStreamInfo;
	}

	public void setTStreamInfo(final StreamInfo tStreamInfo) {
		this.tStreamInfo = tStreamInfo;
	}

	/**
	 * Like the other String fields it starts as an empty string, not null, so a default request
	 * still writes tag 6.
	 */
	public String sRegion = "";

	public String getSRegion() {
		return this.sRegion;
	}

	public void setSRegion(final String sRegion) {
		this.sRegion = sRegion;
	}

	public String sNetwork = "";

	public String getSNetwork() {
		return this.sNetwork;
	}

	public void setSNetwork(final String sNetwork) {
		this.sNetwork = sNetwork;
	}

	public String sNetvender = "";

	public String getSNetvender() {
		return this.sNetvender;
	}

	public void setSNetvender(final String sNetvender) {
		this.sNetvender = sNetvender;
	}

	public String sDevice = "";

	public String getSDevice() {
		return this.sDevice;
	}

	public void setSDevice(final String sDevice) {
		this.sDevice = sDevice;
	}

	public String sCpu = "";

	public String getSCpu() {
		return this.sCpu;
	}

	public void setSCpu(final String sCpu) {
		this.sCpu = sCpu;
	}

	public int iMem = 0;

	public int getIMem() {
		return this.iMem;
	}

	public void setIMem(final int iMem) {
		this.iMem = iMem;
	}

	public String sGpu = "";

	public String getSGpu() {
		return this.sGpu;
	}

	public void setSGpu(final String sGpu) {
		this.sGpu = sGpu;
	}

	public int iHWACC = 0;

	public int getIHWACC() {
		return this.iHWACC;
	}

	public void setIHWACC(final int iHWACC) {
		this.iHWACC = iHWACC;
	}

	public String sModel = "";

	public String getSModel() {
		return this.sModel;
	}

	public void setSModel(final String sModel) {
		this.sModel = sModel;
	}

	public int iPreviewWidth = 0;

	public int getIPreviewWidth() {
		return this.iPreviewWidth;
	}

	public void setIPreviewWidth(final int iPreviewWidth) {
		this.iPreviewWidth = iPreviewWidth;
	}

	public int iPreviewHeight = 0;

	public int getIPreviewHeight() {
		return this.iPreviewHeight;
	}

	public void setIPreviewHeight(final int iPreviewHeight) {
		this.iPreviewHeight = iPreviewHeight;
	}

	public int iAndroidSdk = 0;

	public int getIAndroidSdk() {
		return this.iAndroidSdk;
	}

	public void setIAndroidSdk(final int iAndroidSdk) {
		this.iAndroidSdk = iAndroidSdk;
	}

	public int iFreeMem = 0;

	public int getIFreeMem() {
		return this.iFreeMem;
	}

	public void setIFreeMem(final int iFreeMem) {
		this.iFreeMem = iFreeMem;
	}

	public int iCpuUsage = 0;

	public int getICpuUsage() {
		return this.iCpuUsage;
	}

	public void setICpuUsage(final int iCpuUsage) {
		this.iCpuUsage = iCpuUsage;
	}

	public int iSensetimeSwitch = 0;

	public int getISensetimeSwitch() {
		return this.iSensetimeSwitch;
	}

	public void setISensetimeSwitch(final int iSensetimeSwitch) {
		this.iSensetimeSwitch = iSensetimeSwitch;
	}

	public int iDevice = 0;

	public int getIDevice() {
		return this.iDevice;
	}

	public void setIDevice(final int iDevice) {
		this.iDevice = iDevice;
	}

	public String sVersion = "";

	public String getSVersion() {
		return this.sVersion;
	}

	public void setSVersion(final String sVersion) {
		this.sVersion = sVersion;
	}

	public int iLiveType = 0;

	public int getILiveType() {
		return this.iLiveType;
	}

	public void setILiveType(final int iLiveType) {
		this.iLiveType = iLiveType;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		final GetPushUrlReq t = (GetPushUrlReq) o;
		// Compares all 24 fields in tag order and stops at the first mismatch; the (Object) casts
		// send the String fields to the Object overload of JceUtil.equals.
		return ((JceUtil.equals(this.sUser, t.sUser))
				&& (JceUtil.equals(this.lRoomId, t.lRoomId))
				&& (JceUtil.equals(this.bCreateNew, t.bCreateNew))
				&& (JceUtil.equals(this.bKickOther, t.bKickOther))
				&& (JceUtil.equals(this.eUseType, t.eUseType))
				&& (JceUtil.equals(this.tStreamInfo, t.tStreamInfo))
				&& (JceUtil.equals((Object) this.sRegion, (Object) t.sRegion))
				&& (JceUtil.equals((Object) this.sNetwork, (Object) t.sNetwork))
				&& (JceUtil.equals((Object) this.sNetvender, (Object) t.sNetvender))
				&& (JceUtil.equals((Object) this.sDevice, (Object) t.sDevice))
				&& (JceUtil.equals((Object) this.sCpu, (Object) t.sCpu)) && (JceUtil.equals(this.iMem,
						t.iMem))
				&& (JceUtil.equals((Object) this.sGpu, (Object) t.sGpu)) && (JceUtil.equals(this.iHWACC,
						t.iHWACC))
				&& (JceUtil.equals((Object) this.sModel, (Object) t.sModel))
				&& (JceUtil.equals(this.iPreviewWidth, t.iPreviewWidth))
				&& (JceUtil.equals(this.iPreviewHeight, t.iPreviewHeight))
				&& (JceUtil.equals(this.iAndroidSdk, t.iAndroidSdk))
				&& (JceUtil.equals(this.iFreeMem, t.iFreeMem))
				&& (JceUtil.equals(this.iCpuUsage, t.iCpuUsage))
				&& (JceUtil.equals(this.iSensetimeSwitch, t.iSensetimeSwitch))
				&& (JceUtil.equals(this.iDevice, t.iDevice))
				&& (JceUtil.equals((Object) this.sVersion, (Object) t.sVersion)) && (JceUtil.equals(
						this.iLiveType, t.iLiveType)));
	}

	@Override
	public int hashCode() {
		// Prints a stack trace on each call and returns 0, so every request lands in the same
		// bucket of a hash-based collection; this still agrees with equals.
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
			// Object.clone copies field by field, so the clone shares sUser and tStreamInfo with
			// the original and a change inside either struct shows in both; the catch cannot fire
			// because the class implements Cloneable.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(final JceOutputStream _os) {
		// Object fields that are null are skipped and leave a gap in the tag sequence, while
		// primitives and booleans are always written, so tags 1 to 4, 11, 13, 15 to 21 and 23 are
		// present in every encoding.
		if (null != this.sUser) {
			_os.write(this.sUser, 0);
		}
		// Written whatever the value, so a room id of 0 still appears as tag 1.
		_os.write(this.lRoomId, 1);
		_os.write(this.bCreateNew, 2);
		_os.write(this.bKickOther, 3);
		_os.write(this.eUseType, 4);
		if (null != this.tStreamInfo) {
			_os.write(this.tStreamInfo, 5);
		}
		// Only null is skipped; an empty string is still written under its tag.
		if (null != this.sRegion) {
			_os.write(this.sRegion, 6);
		}
		if (null != this.sNetwork) {
			_os.write(this.sNetwork, 7);
		}
		if (null != this.sNetvender) {
			_os.write(this.sNetvender, 8);
		}
		if (null != this.sDevice) {
			_os.write(this.sDevice, 9);
		}
		if (null != this.sCpu) {
			_os.write(this.sCpu, 10);
		}
		_os.write(this.iMem, 11);
		if (null != this.sGpu) {
			_os.write(this.sGpu, 12);
		}
		_os.write(this.iHWACC, 13);
		if (null != this.sModel) {
			_os.write(this.sModel, 14);
		}
		_os.write(this.iPreviewWidth, 15);
		_os.write(this.iPreviewHeight, 16);
		_os.write(this.iAndroidSdk, 17);
		_os.write(this.iFreeMem, 18);
		_os.write(this.iCpuUsage, 19);
		_os.write(this.iSensetimeSwitch, 20);
		_os.write(this.iDevice, 21);
		if (null != this.sVersion) {
			_os.write(this.sVersion, 22);
		}
		_os.write(this.iLiveType, 23);
	}

	@Override
	public void readFrom(final JceInputStream _is) {
		// Built on the first read and shared across instances; each read passes it as the template
		// and stores what comes back through setSUser.
		if (GetPushUrlReq.cache_sUser == null) {
			GetPushUrlReq.cache_sUser = new UserId();
		}
		this.setSUser(_is
				.read(GetPushUrlReq.cache_sUser, 0, false));
		// Each primitive read passes the field's current value along with its tag, and false marks
		// the tag as optional.
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setBCreateNew(_is.read(this.bCreateNew, 2, false));
		this.setBKickOther(_is.read(this.bKickOther, 3, false));
		// On a fresh object the value passed with tag 4 is EPUSH_APP's int, not 0.
		this.setEUseType(_is.read(this.eUseType, 4, false));
		// Built on the first read like cache_sUser and shared by all instances as the template for
		// tag 5.
		if (GetPushUrlReq.cache_tStreamInfo == null) {
			GetPushUrlReq.cache_tStreamInfo = new StreamInfo();
		}
		this.setTStreamInfo(_is
				.read(
						GetPushUrlReq.cache_tStreamInfo, 5, false));
		// Unlike the primitive reads, readString gets no current value, so whatever it returns for
		// a missing tag becomes the field's value.
		this.setSRegion(_is.readString(6, false));
		this.setSNetwork(_is.readString(7, false));
		this.setSNetvender(_is.readString(8, false));
		this.setSDevice(_is.readString(9, false));
		this.setSCpu(_is.readString(10, false));
		this.setIMem(_is.read(this.iMem, 11, false));
		this.setSGpu(_is.readString(12, false));
		this.setIHWACC(_is.read(this.iHWACC, 13, false));
		this.setSModel(_is.readString(14, false));
		this.setIPreviewWidth(_is.read(this.iPreviewWidth, 15, false));
		this.setIPreviewHeight(_is.read(this.iPreviewHeight, 16, false));
		this.setIAndroidSdk(_is.read(this.iAndroidSdk, 17, false));
		this.setIFreeMem(_is.read(this.iFreeMem, 18, false));
		this.setICpuUsage(_is.read(this.iCpuUsage, 19, false));
		this.setISensetimeSwitch(_is.read(
				this.iSensetimeSwitch, 20, false));
		this.setIDevice(_is.read(this.iDevice, 21, false));
		this.setSVersion(_is.readString(22, false));
		// Tag 23 is the highest tag this class reads, matching the last write in writeTo.
		this.setILiveType(_is.read(this.iLiveType, 23, false));
	}

	@Override
	public void display(final StringBuilder _os, final int _level) {
		// Appends each field under its name into _os at indent _level, in the same order as the
		// tags.
		final JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sUser, "sUser");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.bCreateNew, "bCreateNew");
		_ds.display(this.bKickOther, "bKickOther");
		_ds.display(this.eUseType, "eUseType");
		_ds.display(this.tStreamInfo, "tStreamInfo");
		_ds.display(this.sRegion, "sRegion");
		_ds.display(this.sNetwork, "sNetwork");
		_ds.display(this.sNetvender, "sNetvender");
		_ds.display(this.sDevice, "sDevice");
		_ds.display(this.sCpu, "sCpu");
		_ds.display(this.iMem, "iMem");
		_ds.display(this.sGpu, "sGpu");
		_ds.display(this.iHWACC, "iHWACC");
		_ds.display(this.sModel, "sModel");
		_ds.display(this.iPreviewWidth, "iPreviewWidth");
		_ds.display(this.iPreviewHeight, "iPreviewHeight");
		_ds.display(this.iAndroidSdk, "iAndroidSdk");
		_ds.display(this.iFreeMem, "iFreeMem");
		_ds.display(this.iCpuUsage, "iCpuUsage");
		_ds.display(this.iSensetimeSwitch, "iSensetimeSwitch");
		_ds.display(this.iDevice, "iDevice");
		_ds.display(this.sVersion, "sVersion");
		_ds.display(this.iLiveType, "iLiveType");
	}

	/**
	 * Returns the name without the com.duowan prefix, while fullClassName below includes it.
	 */
	public String className() {
		return "Show.GetPushUrlReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetPushUrlReq";
	}
}
