/*
 * Describes a device as a JCE struct: an int terminal type and six strings, which writeTo encodes
 * under fixed tags and readFrom decodes from the same tags. Both constructors and readFrom store
 * values through the setters. equals compares all seven fields with JceUtil, and display prints
 * them in field order.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DeviceInfo extends JceStruct implements Cloneable {
    /**
     * Each field gets its default, then the setters store the same value again, so terminalType is
     * 0 and every string is empty rather than null.
     */
    public DeviceInfo() {
        this.terminalType = 0;
        this.deviceName = "";
        this.deviceId = "";
        this.systemInfo = "";
        this.systemVer = "";
        this.widthPixels = "";
        this.heightPixels = "";
        setTerminalType(this.terminalType);
        setDeviceName(this.deviceName);
        setDeviceId(this.deviceId);
        setSystemInfo(this.systemInfo);
        setSystemVer(this.systemVer);
        setWidthPixels(this.widthPixels);
        setHeightPixels(this.heightPixels);
    }

    /**
     * Arguments pass through the setters unchanged, so a null argument stays null and writeTo then
     * leaves that field out.
     */
    public DeviceInfo(int terminalType, String deviceName, String deviceId, String systemInfo, String systemVer, String widthPixels, String heightPixels) {
        this.terminalType = 0;
        this.deviceName = "";
        this.deviceId = "";
        this.systemInfo = "";
        this.systemVer = "";
        this.widthPixels = "";
        this.heightPixels = "";
        setTerminalType(terminalType);
        setDeviceName(deviceName);
        setDeviceId(deviceId);
        setSystemInfo(systemInfo);
        setSystemVer(systemVer);
        setWidthPixels(widthPixels);
        setHeightPixels(heightPixels);
    }

    public int getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSystemInfo() {
        return this.systemInfo;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public String getSystemVer() {
        return this.systemVer;
    }

    public void setSystemVer(String systemVer) {
        this.systemVer = systemVer;
    }

    public String getWidthPixels() {
        return this.widthPixels;
    }

    public void setWidthPixels(String widthPixels) {
        this.widthPixels = widthPixels;
    }

    public String getHeightPixels() {
        return this.heightPixels;
    }

    public void setHeightPixels(String heightPixels) {
        this.heightPixels = heightPixels;
    }

    /**
     * Equal only to an object of exactly this class whose seven fields all match by
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        return JceUtil.equals(this.terminalType, deviceInfo.terminalType) && JceUtil.equals(this.deviceName, deviceInfo.deviceName) && JceUtil.equals(this.deviceId, deviceInfo.deviceId) && JceUtil.equals(this.systemInfo, deviceInfo.systemInfo) && JceUtil.equals(this.systemVer, deviceInfo.systemVer) && JceUtil.equals(this.widthPixels, deviceInfo.widthPixels) && JceUtil.equals(this.heightPixels, deviceInfo.heightPixels);
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception thrown and
     * caught right here; a constant hash still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone; if that throws CloneNotSupportedException, the catch
     * turns it into a null return.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return obj;
    }

    /**
     * Tag 0 always carries terminalType, and each string is written only when non-null. The string
     * tags run 1 to 4, then 6 and 7, and readFrom must use the same number for each field or the
     * fields get mixed up.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.terminalType, 0);
        if (this.deviceName != null) {
            jceOutputStream.write(this.deviceName, 1);
        }
        if (this.deviceId != null) {
            jceOutputStream.write(this.deviceId, 2);
        }
        if (this.systemInfo != null) {
            jceOutputStream.write(this.systemInfo, 3);
        }
        if (this.systemVer != null) {
            jceOutputStream.write(this.systemVer, 4);
        }
        if (this.widthPixels != null) {
            jceOutputStream.write(this.widthPixels, 6);
        }
        if (this.heightPixels != null) {
            jceOutputStream.write(this.heightPixels, 7);
        }
    }

    /**
     * Every tag is read as optional (false), so a stream lacking a tag does not fail the read; for
     * tag 0 the current terminalType is passed as the fallback value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setTerminalType(jceInputStream.read(this.terminalType, 0, false));
        setDeviceName(jceInputStream.readString(1, false));
        setDeviceId(jceInputStream.readString(2, false));
        setSystemInfo(jceInputStream.readString(3, false));
        setSystemVer(jceInputStream.readString(4, false));
        setWidthPixels(jceInputStream.readString(6, false));
        setHeightPixels(jceInputStream.readString(7, false));
    }

    /**
     * Appends each field with its label through JceDisplayer, using i as the indent level.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.terminalType, "terminalType");
        jceDisplayer.display(this.deviceName, "deviceName");
        jceDisplayer.display(this.deviceId, "deviceId");
        jceDisplayer.display(this.systemInfo, "systemInfo");
        jceDisplayer.display(this.systemVer, "systemVer");
        jceDisplayer.display(this.widthPixels, "widthPixels");
        jceDisplayer.display(this.heightPixels, "heightPixels");
    }

    public String className() {
        return "wup.DeviceInfo";
    }

    /**
     * A fixed literal rather than the runtime class name, so it does not change if the Java
     * package changes.
     */
    public String fullClassName() {
        return "com.duowan.wup.DeviceInfo";
    }

    static int cache_terminalType;
    public int terminalType;
    public String deviceName;
    public String deviceId;
    public String systemInfo;
    public String systemVer;
    public String widthPixels;
    public String heightPixels;

    static {
        DeviceInfo.cache_terminalType = 0;
    }
}
