/*
 * Holds a report of stream and device details (region, network, CPU, GPU, memory, preview size,
 * SDK and version values) as a JCE struct that is sent as tagged fields. writeTo puts each field
 * under a fixed tag from 5 to 24, and readFrom pulls the same tags back in the same order, so the
 * two tag tables must change together or values will land in the wrong fields. display prints the
 * same fields by name. The getters and setters read and write the public fields directly with no
 * checks. Every instance shares one static StreamInfo, which readFrom hands to the stream when it
 * reads tag 5.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ClientPushInfo extends JceStruct implements Cloneable {

	/**
	 * Nested struct sent under tag 5; it is null by default, and while it stays null writeTo
	 * leaves tag 5 out.
	 */
	public StreamInfo tStreamInfo = null;
	public String sRegion = "";
	public String sNetwork = "";
	public String sNetvender = "";
	public String sDevice = "";
	public String sCpu = "";
	public int iMem = 0;
	public String sGpu = "";
	public int iHWACC = 0;
	public String sModel = "";
	public int iPreviewWidth = 0;
	public int iPreviewHeight = 0;
	public int iAndroidSdk = 0;
	public int iFreeMem = 0;
	public int iCpuUsage = 0;
	public int iSensetimeSwitch = 0;
	public int iDevice = 0;
	public String sVersion = "";
	public int iLiveType = 0;
	/**
	 * The only field that starts at 1 rather than 0 or empty, so an instance built with no
	 * arguments still writes 1 under tag 24.
	 */
	public int iSdkType = 1;

	public ClientPushInfo() {
	}

	/**
	 * Stores every argument as given, with no null or range checks; a null String passed here is
	 * later skipped by writeTo rather than written as empty.
	 */
	public ClientPushInfo(StreamInfo tStreamInfo, String sRegion,
			String sNetwork, String sNetvender, String sDevice, String sCpu,
			int iMem, String sGpu, int iHWACC, String sModel,
			int iPreviewWidth, int iPreviewHeight, int iAndroidSdk,
			int iFreeMem, int iCpuUsage, int iSensetimeSwitch, int iDevice,
			String sVersion, int iLiveType, int iSdkType) {
		// Keeps the caller's StreamInfo reference itself, so later changes to that object show up
		// through this one too.
		this.tStreamInfo = tStreamInfo;
		this.sRegion = sRegion;
		this.sNetwork = sNetwork;
		this.sNetvender = sNetvender;
		this.sDevice = sDevice;
		this.sCpu = sCpu;
		this.iMem = iMem;
		this.sGpu = sGpu;
		this.iHWACC = iHWACC;
		this.sModel = sModel;
		this.iPreviewWidth = iPreviewWidth;
		this.iPreviewHeight = iPreviewHeight;
		this.iAndroidSdk = iAndroidSdk;
		this.iFreeMem = iFreeMem;
		this.iCpuUsage = iCpuUsage;
		this.iSensetimeSwitch = iSensetimeSwitch;
		this.iDevice = iDevice;
		this.sVersion = sVersion;
		this.iLiveType = iLiveType;
		this.iSdkType = iSdkType;
	}

	public StreamInfo getTStreamInfo() {
		return tStreamInfo;
	}

	public void setTStreamInfo(StreamInfo tStreamInfo) {
		this.tStreamInfo = tStreamInfo;
	}

	public String getSRegion() {
		return sRegion;
	}

	public void setSRegion(String sRegion) {
		this.sRegion = sRegion;
	}

	public String getSNetwork() {
		return sNetwork;
	}

	public void setSNetwork(String sNetwork) {
		this.sNetwork = sNetwork;
	}

	public String getSNetvender() {
		return sNetvender;
	}

	public void setSNetvender(String sNetvender) {
		this.sNetvender = sNetvender;
	}

	public String getSDevice() {
		return sDevice;
	}

	public void setSDevice(String sDevice) {
		this.sDevice = sDevice;
	}

	public String getSCpu() {
		return sCpu;
	}

	public void setSCpu(String sCpu) {
		this.sCpu = sCpu;
	}

	public int getIMem() {
		return iMem;
	}

	public void setIMem(int iMem) {
		this.iMem = iMem;
	}

	public String getSGpu() {
		return sGpu;
	}

	public void setSGpu(String sGpu) {
		this.sGpu = sGpu;
	}

	public int getIHWACC() {
		return iHWACC;
	}

	public void setIHWACC(int iHWACC) {
		this.iHWACC = iHWACC;
	}

	public String getSModel() {
		return sModel;
	}

	public void setSModel(String sModel) {
		this.sModel = sModel;
	}

	public int getIPreviewWidth() {
		return iPreviewWidth;
	}

	public void setIPreviewWidth(int iPreviewWidth) {
		this.iPreviewWidth = iPreviewWidth;
	}

	public int getIPreviewHeight() {
		return iPreviewHeight;
	}

	public void setIPreviewHeight(int iPreviewHeight) {
		this.iPreviewHeight = iPreviewHeight;
	}

	public int getIAndroidSdk() {
		return iAndroidSdk;
	}

	public void setIAndroidSdk(int iAndroidSdk) {
		this.iAndroidSdk = iAndroidSdk;
	}

	public int getIFreeMem() {
		return iFreeMem;
	}

	public void setIFreeMem(int iFreeMem) {
		this.iFreeMem = iFreeMem;
	}

	public int getICpuUsage() {
		return iCpuUsage;
	}

	public void setICpuUsage(int iCpuUsage) {
		this.iCpuUsage = iCpuUsage;
	}

	public int getISensetimeSwitch() {
		return iSensetimeSwitch;
	}

	public void setISensetimeSwitch(int iSensetimeSwitch) {
		this.iSensetimeSwitch = iSensetimeSwitch;
	}

	public int getIDevice() {
		return iDevice;
	}

	public void setIDevice(int iDevice) {
		this.iDevice = iDevice;
	}

	public String getSVersion() {
		return sVersion;
	}

	public void setSVersion(String sVersion) {
		this.sVersion = sVersion;
	}

	public int getILiveType() {
		return iLiveType;
	}

	public void setILiveType(int iLiveType) {
		this.iLiveType = iLiveType;
	}

	public int getISdkType() {
		return iSdkType;
	}

	public void setISdkType(int iSdkType) {
		this.iSdkType = iSdkType;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ClientPushInfo t = (ClientPushInfo) o;
		// Compares all twenty fields through JceUtil.equals: the strings and the nested StreamInfo
		// as objects, the ints by value; the && chain stops at the first mismatch.
		return (JceUtil.equals(tStreamInfo, t.tStreamInfo)
				&& JceUtil.equals((Object) sRegion, (Object) t.sRegion)
				&& JceUtil.equals((Object) sNetwork, (Object) t.sNetwork)
				&& JceUtil.equals((Object) sNetvender, (Object) t.sNetvender)
				&& JceUtil.equals((Object) sDevice, (Object) t.sDevice) && JceUtil.equals((Object) sCpu, (Object) t.sCpu)
				&& JceUtil.equals(iMem, t.iMem) && JceUtil.equals((Object) sGpu, (Object) t.sGpu)
				&& JceUtil.equals(iHWACC, t.iHWACC) && JceUtil.equals((Object) sModel, (Object) t.sModel)
				&& JceUtil.equals(iPreviewWidth, t.iPreviewWidth)
				&& JceUtil.equals(iPreviewHeight, t.iPreviewHeight)
				&& JceUtil.equals(iAndroidSdk, t.iAndroidSdk)
				&& JceUtil.equals(iFreeMem, t.iFreeMem)
				&& JceUtil.equals(iCpuUsage, t.iCpuUsage)
				&& JceUtil.equals(iSensetimeSwitch, t.iSensetimeSwitch)
				&& JceUtil.equals(iDevice, t.iDevice)
				&& JceUtil.equals((Object) sVersion, (Object) t.sVersion)
				&& JceUtil.equals(iLiveType, t.iLiveType) && JceUtil.equals(iSdkType, t.iSdkType));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Object fields are written only when non-null, while each int is always written, even when it
	 * is 0; tags climb from 5 to 24 in field order.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tStreamInfo) {
			_os.write(tStreamInfo, 5);
		}
		if (null != sRegion) {
			_os.write(sRegion, 6);
		}
		if (null != sNetwork) {
			_os.write(sNetwork, 7);
		}
		if (null != sNetvender) {
			_os.write(sNetvender, 8);
		}
		if (null != sDevice) {
			_os.write(sDevice, 9);
		}
		if (null != sCpu) {
			_os.write(sCpu, 10);
		}
		_os.write(iMem, 11);
		if (null != sGpu) {
			_os.write(sGpu, 12);
		}
		_os.write(iHWACC, 13);
		if (null != sModel) {
			_os.write(sModel, 14);
		}
		_os.write(iPreviewWidth, 15);
		_os.write(iPreviewHeight, 16);
		_os.write(iAndroidSdk, 17);
		_os.write(iFreeMem, 18);
		_os.write(iCpuUsage, 19);
		_os.write(iSensetimeSwitch, 20);
		_os.write(iDevice, 21);
		if (null != sVersion) {
			_os.write(sVersion, 22);
		}
		_os.write(iLiveType, 23);
		// Last tag written; readFrom also ends on tag 24, and any new field needs a matching tag
		// on both sides.
		_os.write(iSdkType, 24);
	}

	/**
	 * One StreamInfo shared by every ClientPushInfo; readFrom passes it to the stream for tag 5
	 * and assigns the stream's return value to tStreamInfo.
	 */
	static StreamInfo tStreamInfoCache = new StreamInfo();

	public void readFrom(JceInputStream _is) {
		// Every tag is read with the required flag set to false, which marks it optional.
		this.tStreamInfo = _is.read(ClientPushInfo.tStreamInfoCache,
				5, false);
		this.sRegion = _is.readString(6, false);
		this.sNetwork = _is.readString(7, false);
		this.sNetvender = _is.readString(8, false);
		this.sDevice = _is.readString(9, false);
		this.sCpu = _is.readString(10, false);
		// Passing this.iMem gives the read call the int type and the current value; tag 11 must
		// match the one used in writeTo.
		this.iMem = _is.read(this.iMem, 11, false);
		this.sGpu = _is.readString(12, false);
		this.iHWACC = _is.read(this.iHWACC, 13, false);
		this.sModel = _is.readString(14, false);
		this.iPreviewWidth = _is.read(this.iPreviewWidth, 15, false);
		this.iPreviewHeight = _is.read(this.iPreviewHeight, 16, false);
		this.iAndroidSdk = _is.read(this.iAndroidSdk, 17, false);
		this.iFreeMem = _is.read(this.iFreeMem, 18, false);
		this.iCpuUsage = _is.read(this.iCpuUsage, 19, false);
		this.iSensetimeSwitch = _is.read(this.iSensetimeSwitch, 20, false);
		this.iDevice = _is.read(this.iDevice, 21, false);
		this.sVersion = _is.readString(22, false);
		this.iLiveType = _is.read(this.iLiveType, 23, false);
		this.iSdkType = _is.read(this.iSdkType, 24, false);
	}

	/**
	 * Prints each field with its name through one JceDisplayer at indent level _level, in tag
	 * order, with tStreamInfo first.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tStreamInfo, "tStreamInfo");
		_ds.display(sRegion, "sRegion");
		_ds.display(sNetwork, "sNetwork");
		_ds.display(sNetvender, "sNetvender");
		_ds.display(sDevice, "sDevice");
		_ds.display(sCpu, "sCpu");
		_ds.display(iMem, "iMem");
		_ds.display(sGpu, "sGpu");
		_ds.display(iHWACC, "iHWACC");
		_ds.display(sModel, "sModel");
		_ds.display(iPreviewWidth, "iPreviewWidth");
		_ds.display(iPreviewHeight, "iPreviewHeight");
		_ds.display(iAndroidSdk, "iAndroidSdk");
		_ds.display(iFreeMem, "iFreeMem");
		_ds.display(iCpuUsage, "iCpuUsage");
		_ds.display(iSensetimeSwitch, "iSensetimeSwitch");
		_ds.display(iDevice, "iDevice");
		_ds.display(sVersion, "sVersion");
		_ds.display(iLiveType, "iLiveType");
		_ds.display(iSdkType, "iSdkType");
	}
	
	/**
	 * Short name in the hcg namespace; fullClassName returns the Java package path instead.
	 */
	public String className() {
		return "hcg.ClientPushInfo";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.ClientPushInfo";
	}


}
