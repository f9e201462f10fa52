/*
 * Describes a client device and encodes it with JCE tags: terminal type, name, id, system name and
 * version, and screen width and height kept as strings. Every field is read as optional, including
 * terminalType at tag 0. Each string is skipped on write when it is null. The tags skip 5: fields
 * map to 0 through 4, then to 6 and 7, and writeTo and readFrom must keep that same mapping.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

//设备信息
public final class DeviceInfo extends JceStruct implements Cloneable
{

    /**
     * 终端类型
     */
    public int terminalType = 1;

    /**
     * 设备名称 例如iphone5
     */
    public String deviceName = "";

    /**
     * 设备id
     */
    public String deviceId = "";

    /**
     * 系统名称 例如ios android
     */
    public String systemInfo = "";

    /**
     * 系统版本 例如 4.3.4 6.1.3
     */
    public String systemVer = "";

    /**
     * 屏幕宽度 像素 例如 800 1280
     */
    public String widthPixels = "";

    /**
     * 屏幕高度 例如 640 760
     */
    public String heightPixels = "";

    public DeviceInfo()
    {
    }

    public DeviceInfo(int terminalType, String deviceName, String deviceId, String systemInfo, String systemVer, String widthPixels, String heightPixels)
    {
        this.terminalType = terminalType;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.systemInfo = systemInfo;
        this.systemVer = systemVer;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        DeviceInfo that = (DeviceInfo) o;
        // Compares terminalType and the six strings pairwise with JceUtil.equals after an exact
        // class check, in tag order.
        return (JceUtil.equals(terminalType, that.terminalType)) && (JceUtil.equals((Object) deviceName, (Object) that.deviceName)) && (JceUtil.equals((Object) deviceId, (Object) that.deviceId)) && (JceUtil.equals((Object) systemInfo, (Object) that.systemInfo)) && (JceUtil.equals((Object) systemVer, (Object) that.systemVer)) && (JceUtil.equals((Object) widthPixels, (Object) that.widthPixels)) && (JceUtil.equals((Object) heightPixels, (Object) that.heightPixels));
    }

    @Override
    public int hashCode()
    {
        // Prints the stack trace of a self-thrown exception on each call and returns 0 for every
        // instance.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow field copy made by Object.clone; the strings are shared with the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // terminalType is a primitive, so it is always written, even while it still holds its
        // initial value of 1.
        _os.write(this.terminalType, 0);
        if (null != this.deviceName)
        {
            _os.write(this.deviceName, 1);
        }
        if (null != this.deviceId)
        {
            _os.write(this.deviceId, 2);
        }
        if (null != this.systemInfo)
        {
            _os.write(this.systemInfo, 3);
        }
        if (null != this.systemVer)
        {
            _os.write(this.systemVer, 4);
        }
        if (null != this.widthPixels)
        {
            // This is tag 6, not 5. widthPixels and heightPixels sit at 6 and 7, and tag 5 is
            // unused in both directions.
            _os.write(this.widthPixels, 6);
        }
        if (null != this.heightPixels)
        {
            _os.write(this.heightPixels, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current terminalType is passed in and comes back unchanged when tag 0 is absent, so
        // a freshly built instance keeps 1.
        this.terminalType = _is.read(this.terminalType, 0, false);
        this.deviceName = _is.readString(1, false);
        this.deviceId = _is.readString(2, false);
        this.systemInfo = _is.readString(3, false);
        this.systemVer = _is.readString(4, false);
        this.widthPixels = _is.readString(6, false);
        this.heightPixels = _is.readString(7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.terminalType, "terminalType");
        _ds.display(this.deviceName, "deviceName");
        _ds.display(this.deviceId, "deviceId");
        _ds.display(this.systemInfo, "systemInfo");
        _ds.display(this.systemVer, "systemVer");
        _ds.display(this.widthPixels, "widthPixels");
        _ds.display(this.heightPixels, "heightPixels");
    }

}
