/*
 * Holds one request record of 25 user, room, stream and device fields, each bound to a fixed JCE
 * tag from 0 to 24. writeTo emits the fields in ascending tag order, and readFrom reads them back
 * by the same tags. Both methods, and any peer that decodes this message, must agree on every tag
 * number and type. The two nested struct fields are decoded with the help of static prototype
 * instances shared by the class. display renders the same fields as labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPushUrlReq extends JceStruct implements Cloneable {

    /**
     * Shared by every instance: readFrom passes cacheUser and cacheTStreamInfo to the input stream
     * so it knows which nested struct type to decode at tags 0 and 5.
     */
    static YomeUserId cacheUser = new YomeUserId();
    static int cacheEUseType = 0;
    static StreamInfo cacheTStreamInfo = new StreamInfo();
	/**
	 * The nested struct fields start as null, while the string fields start as empty strings;
	 * writeTo leaves out a null field entirely rather than writing a placeholder.
	 */
	public YomeUserId sUser = null;
	public long lRoomId = 0L;
	public boolean bCreateNew = false;
	public boolean bKickOther = false;
	public int eUseType = 0;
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
	 * Unlike the other numeric fields, this one defaults to 1, and readFrom keeps that value when
	 * tag 24 is missing from the input.
	 */
	public int iSdkType = 1;
	
    public GetPushUrlReq() {
    }
	
    /**
     * Assigns every field by position without checks; passing null for sUser, tStreamInfo or any
     * string makes writeTo skip that tag.
     */
    public GetPushUrlReq(final YomeUserId sUser, final long lRoomId, final boolean bCreateNew, final boolean bKickOther, final int eUseType, final StreamInfo tStreamInfo, final String sRegion, final String sNetwork, final String sNetvender, final String sDevice, final String sCpu, final int iMem, final String sGpu, final int iHWACC, final String sModel, final int iPreviewWidth, final int iPreviewHeight, final int iAndroidSdk, final int iFreeMem, final int iCpuUsage, final int iSensetimeSwitch, final int iDevice, final String sVersion, final int iLiveType, final int iSdkType) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
        this.bCreateNew = bCreateNew;
        this.bKickOther = bKickOther;
        this.eUseType = eUseType;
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

	public YomeUserId getSUser() {
		return sUser;
	}

	public void setSUser(YomeUserId sUser) {
		this.sUser = sUser;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public boolean getBCreateNew() {
		return bCreateNew;
	}

	public void setBCreateNew(boolean bCreateNew) {
		this.bCreateNew = bCreateNew;
	}

	public boolean getBKickOther() {
		return bKickOther;
	}

	public void setBKickOther(boolean bKickOther) {
		this.bKickOther = bKickOther;
	}

	public int getEUseType() {
		return eUseType;
	}

	public void setEUseType(int eUseType) {
		this.eUseType = eUseType;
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

    /**
     * A null argument returns false before the cast. Otherwise all 25 fields are compared through
     * JceUtil.equals in declaration order, and the comparison stops at the first mismatch.
     */
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final GetPushUrlReq t = (GetPushUrlReq) o;
        return (
            JceUtil.equals(sUser, t.sUser) && 
            JceUtil.equals(lRoomId, t.lRoomId) && 
            JceUtil.equals(bCreateNew, t.bCreateNew) && 
            JceUtil.equals(bKickOther, t.bKickOther) && 
            JceUtil.equals(eUseType, t.eUseType) && 
            JceUtil.equals(tStreamInfo, t.tStreamInfo) && 
            JceUtil.equals(sRegion, t.sRegion) && 
            JceUtil.equals(sNetwork, t.sNetwork) && 
            JceUtil.equals(sNetvender, t.sNetvender) && 
            JceUtil.equals(sDevice, t.sDevice) && 
            JceUtil.equals(sCpu, t.sCpu) && 
            JceUtil.equals(iMem, t.iMem) && 
            JceUtil.equals(sGpu, t.sGpu) && 
            JceUtil.equals(iHWACC, t.iHWACC) && 
            JceUtil.equals(sModel, t.sModel) && 
            JceUtil.equals(iPreviewWidth, t.iPreviewWidth) && 
            JceUtil.equals(iPreviewHeight, t.iPreviewHeight) && 
            JceUtil.equals(iAndroidSdk, t.iAndroidSdk) && 
            JceUtil.equals(iFreeMem, t.iFreeMem) && 
            JceUtil.equals(iCpuUsage, t.iCpuUsage) && 
            JceUtil.equals(iSensetimeSwitch, t.iSensetimeSwitch) && 
            JceUtil.equals(iDevice, t.iDevice) && 
            JceUtil.equals(sVersion, t.sVersion) && 
            JceUtil.equals(iLiveType, t.iLiveType) && 
            JceUtil.equals(iSdkType, t.iSdkType));
    }

    /**
     * Prints a stack trace on every call and then returns 0. Every instance therefore hashes
     * alike, which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to the superclass clone; o stays null, and null is returned, only if that call
     * throws CloneNotSupportedException.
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
     * Tags go out in ascending order from 0 to 24. Primitive fields are always written; object
     * fields are skipped when null. Example: a default-constructed request has sUser and
     * tStreamInfo set to null, so tags 0 and 5 are absent, while tags 6 to 24 all appear because
     * the strings default to "".
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sUser) {
            _os.write(sUser, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(bCreateNew, 2);
        _os.write(bKickOther, 3);
        _os.write(eUseType, 4);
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
        _os.write(iSdkType, 24);
    }

    /**
     * Every read passes false as the required flag, so a missing tag does not fail the decode. For
     * a primitive, the current field value is passed in and comes back when its tag is absent. For
     * example, iSdkType stays 1 on a fresh instance if tag 24 is missing.
     */
    public void readFrom(JceInputStream _is) {
        // cacheUser only tells the stream which struct type to decode at tag 0; the value the
        // stream returns is what gets assigned to sUser.
        this.sUser = _is.read(cacheUser, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.bCreateNew = _is.read(this.bCreateNew, 2, false);
        this.bKickOther = _is.read(this.bKickOther, 3, false);
        this.eUseType = _is.read(this.eUseType, 4, false);
        this.tStreamInfo = _is.read(cacheTStreamInfo, 5, false);
        // Because the required flag is false, an absent string tag can leave this field null
        // rather than ""; the next writeTo then skips that tag.
        this.sRegion = _is.readString(6, false);
        this.sNetwork = _is.readString(7, false);
        this.sNetvender = _is.readString(8, false);
        this.sDevice = _is.readString(9, false);
        this.sCpu = _is.readString(10, false);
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
     * Appends each field labelled with its name, at the indentation set by _level, in the same
     * order as the wire tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(bCreateNew, "bCreateNew");
        _ds.display(bKickOther, "bKickOther");
        _ds.display(eUseType, "eUseType");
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
         * Returns the name qualified only by the hcg segment, while fullClassName returns the full
         * package path.
         */
        public String className()  {
        return "hcg.GetPushUrlReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetPushUrlReq";
    }
}
