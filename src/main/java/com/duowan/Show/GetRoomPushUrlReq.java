/*
 * Describes a request carrying a user, a room id and device details such as model, hardware
 * acceleration flag, preview size and Android SDK level, encoded as JCE tags 0 to 7. writeTo skips
 * null reference fields and always writes the primitives, and readFrom reads the same tags in the
 * same order. The user object is decoded through a static, lazily created UserId template.
 * Equality covers all eight fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomPushUrlReq extends JceStruct implements Cloneable
{
    public UserId sUser = null;
    public long lRoomId = 0L;
    /**
     * Both strings default to empty rather than null, so a default object still writes tags 2 and
     * 4, as empty strings.
     */
    public String sDevice = "";
    public int iHWACC = 0;
    public String sModel = "";
    public int iPreviewWidth = 0;
    public int iPreviewHeight = 0;
    public int iAndroidSdk = 0;

    /**
     * Sends every initializer through its setter, so a new object has a null user, zero numbers
     * and empty device and model strings.
     */
    public GetRoomPushUrlReq()
    {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setSDevice(this.sDevice);
        setIHWACC(this.iHWACC);
        setSModel(this.sModel);
        setIPreviewWidth(this.iPreviewWidth);
        setIPreviewHeight(this.iPreviewHeight);
        setIAndroidSdk(this.iAndroidSdk);
    }

    /**
     * Assigns arguments without range or null checks. For example, passing null for sDevice makes
     * writeTo omit tag 2.
     */
    public GetRoomPushUrlReq(UserId sUser, long lRoomId, String sDevice, int iHWACC, String sModel, int iPreviewWidth, int iPreviewHeight, int iAndroidSdk)
    {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSDevice(sDevice);
        setIHWACC(iHWACC);
        setSModel(sModel);
        setIPreviewWidth(iPreviewWidth);
        setIPreviewHeight(iPreviewHeight);
        setIAndroidSdk(iAndroidSdk);
    }

    public String className()
    {
        return "Show.GetRoomPushUrlReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.GetRoomPushUrlReq";
    }

    public UserId getSUser()
    {
        return this.sUser;
    }

    public void setSUser(UserId sUser)
    {
        this.sUser = sUser;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getSDevice()
    {
        return this.sDevice;
    }

    public void setSDevice(String sDevice)
    {
        this.sDevice = sDevice;
    }

    public int getIHWACC()
    {
        return this.iHWACC;
    }

    public void setIHWACC(int iHWACC)
    {
        this.iHWACC = iHWACC;
    }

    public String getSModel()
    {
        return this.sModel;
    }

    public void setSModel(String sModel)
    {
        this.sModel = sModel;
    }

    public int getIPreviewWidth()
    {
        return this.iPreviewWidth;
    }

    public void setIPreviewWidth(int iPreviewWidth)
    {
        this.iPreviewWidth = iPreviewWidth;
    }

    public int getIPreviewHeight()
    {
        return this.iPreviewHeight;
    }

    public void setIPreviewHeight(int iPreviewHeight)
    {
        this.iPreviewHeight = iPreviewHeight;
    }

    public int getIAndroidSdk()
    {
        return this.iAndroidSdk;
    }

    public void setIAndroidSdk(int iAndroidSdk)
    {
        this.iAndroidSdk = iAndroidSdk;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetRoomPushUrlReq other = (GetRoomPushUrlReq)o;
        // Requires the exact same runtime class, then compares all eight fields through JceUtil,
        // treating the strings and the user as objects and the numbers by value.
        return (JceUtil.equals(this.sUser, other.sUser)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals((Object) this.sDevice, (Object) other.sDevice)) && (JceUtil.equals(this.iHWACC, other.iHWACC)) && (JceUtil.equals((Object) this.sModel, (Object) other.sModel)) && (JceUtil.equals(this.iPreviewWidth, other.iPreviewWidth)) && (JceUtil.equals(this.iPreviewHeight, other.iPreviewHeight)) && (JceUtil.equals(this.iAndroidSdk, other.iAndroidSdk));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Uses the superclass clone, so the copy and the original share one UserId reference.
            // If cloning is refused, the exception is swallowed and the result is null.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Only reference fields are guarded by null checks. The five numeric fields are written
        // every time, even when zero.
        if (this.sUser != null) {
            _os.write(this.sUser, 0);
        }
        _os.write(this.lRoomId, 1);
        // A null device or model string is left out of the stream rather than written as empty, so
        // a reader sees that tag as absent.
        if (this.sDevice != null) {
            _os.write(this.sDevice, 2);
        }
        _os.write(this.iHWACC, 3);
        if (this.sModel != null) {
            _os.write(this.sModel, 4);
        }
        _os.write(this.iPreviewWidth, 5);
        _os.write(this.iPreviewHeight, 6);
        _os.write(this.iAndroidSdk, 7);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The UserId template is built once per class and only describes the nested type for tag
        // 0. Decoded values come back through the return of read.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(_is.read(cache_sUser, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        // Strings are read without a fallback argument, while each numeric read passes the field's
        // current value. A missing numeric tag therefore keeps the existing number, but a missing
        // string tag does not keep the existing string.
        setSDevice(_is.readString(2, false));
        setIHWACC(_is.read(this.iHWACC, 3, false));
        setSModel(_is.readString(4, false));
        setIPreviewWidth(_is.read(this.iPreviewWidth, 5, false));
        setIPreviewHeight(_is.read(this.iPreviewHeight, 6, false));
        setIAndroidSdk(_is.read(this.iAndroidSdk, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Writes all eight fields with their names into the builder at the given indent level, in
        // the same order as their tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sDevice, "sDevice");
        _ds.display(this.iHWACC, "iHWACC");
        _ds.display(this.sModel, "sModel");
        _ds.display(this.iPreviewWidth, "iPreviewWidth");
        _ds.display(this.iPreviewHeight, "iPreviewHeight");
        _ds.display(this.iAndroidSdk, "iAndroidSdk");
    }

    static UserId cache_sUser;
}
