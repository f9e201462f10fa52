/*
 * Describes one gift-sending event in a room as a sixteen-field JCE struct: who sent which item
 * and how many, to which presenter, how it was paid, and the pay totals. writeTo emits the fields
 * at tags 0 to 15 in order, leaving out the nested user id and the three strings when they are
 * null. readFrom reads the same tags back and decodes tag 0 through a shared static YomeUserId
 * template. Each field's tag, type and order must match between the two methods and the peer that
 * decodes the struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * WUP接口:送礼事件通知
<p>业务:送礼物</p>
 */
public final class OnGiftEventReq extends JceStruct implements Cloneable {
    /**
     * 用户ID
     */
    public YomeUserId tUid = null;

    /**
     * 房间ID
     */
    public long lRoomId = 0;

    /**
     * 主播UID
     */
    public long lPresenterUid = 0;

    /**
     * 礼物ID
     */
    public int iItemType = 0;

    /**
     * 使用个数
     */
    public int iItemCount = 0;

    /**
     * 支付唯一ID
     */
    public String sPayId = "";

    /**
     * 发送者昵称
     */
    public String sSenderNick = "";

    /**
     * 主播名称
     */
    public String sPresenterNick = "";

    /**
     * 	支付方式(对应pay_type)
     */
    public int iPayType = 0;

    /**
     * 	是否福袋礼物,ES_FansLevelType
     */
    public int iFromType = 0;

    /**
     * 连接操作信息
     */
    public int iComboScore = 0;

    /**
     * 总的支付额度(b_credit_pay_type类型的iPayBCoin总和）
     */
    public int iTotalPay = 0;

    /**
     * 总的获取额度（b_credit_pay_type类型的iGetBCoin总和）
     */
    public int iTotalGet = 0;

    /**
     * 小于iTotalGet部分的黄钻额度 = iTotalPay - iTotalGet
     */
    public float fTotalGet = (float) (0.0);

    /**
     * 	房主ID
     */
    public long lRoomHostUid = 0;

    /**
     * 	房间类型
     */
    public int iRoomType = 0;

    /**
     * Leaves every field at its default, which readFrom keeps for any numeric tag absent from the
     * stream.
     */
    public OnGiftEventReq() {
    }

    /**
     * Stores all sixteen arguments as given and does not derive fTotalGet from the two totals;
     * under the formula in its field comment, a caller passing iTotalPay 100 and iTotalGet 70
     * would also pass 30.
     */
    public OnGiftEventReq(YomeUserId tUid, long lRoomId, long lPresenterUid, int iItemType, int iItemCount, String sPayId, String sSenderNick, String sPresenterNick, int iPayType, int iFromType, int iComboScore, int iTotalPay, int iTotalGet, float fTotalGet, long lRoomHostUid, int iRoomType) {
        // tUid is kept by reference, so the caller's YomeUserId and this request see each other's
        // later changes.
        this.tUid = tUid;
        this.lRoomId = lRoomId;
        this.lPresenterUid = lPresenterUid;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.sPayId = sPayId;
        this.sSenderNick = sSenderNick;
        this.sPresenterNick = sPresenterNick;
        this.iPayType = iPayType;
        this.iFromType = iFromType;
        this.iComboScore = iComboScore;
        this.iTotalPay = iTotalPay;
        this.iTotalGet = iTotalGet;
        this.fTotalGet = fTotalGet;
        this.lRoomHostUid = lRoomHostUid;
        this.iRoomType = iRoomType;
    }

    public YomeUserId getTUid() {
        return tUid;
    }

    public void setTUid(YomeUserId tUid) {
        this.tUid = tUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPresenterUid() {
        return lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public String getSPayId() {
        return sPayId;
    }

    public void setSPayId(String sPayId) {
        this.sPayId = sPayId;
    }

    public String getSSenderNick() {
        return sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public String getSPresenterNick() {
        return sPresenterNick;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public int getIPayType() {
        return iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public int getIFromType() {
        return iFromType;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public int getIComboScore() {
        return iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public int getITotalPay() {
        return iTotalPay;
    }

    public void setITotalPay(int iTotalPay) {
        this.iTotalPay = iTotalPay;
    }

    public int getITotalGet() {
        return iTotalGet;
    }

    public void setITotalGet(int iTotalGet) {
        this.iTotalGet = iTotalGet;
    }

    /**
     * Returns the stored float as set; nothing here keeps it in step with iTotalPay or iTotalGet.
     */
    public float getFTotalGet() {
        return fTotalGet;
    }

    public void setFTotalGet(float fTotalGet) {
        this.fTotalGet = fTotalGet;
    }

    public long getLRoomHostUid() {
        return lRoomHostUid;
    }

    public void setLRoomHostUid(long lRoomHostUid) {
        this.lRoomHostUid = lRoomHostUid;
    }

    public int getIRoomType() {
        return iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    @Override
    public boolean equals(Object o) {
        // Null gives false; otherwise the argument is cast and all sixteen fields are compared
        // through JceUtil.equals, with tUid compared by whatever equality YomeUserId defines.
        if (o == null) {
            return false;
        }
        OnGiftEventReq t = (OnGiftEventReq) o;
        return (JceUtil.equals(tUid, t.tUid) &&
                JceUtil.equals(lRoomId, t.lRoomId) &&
                JceUtil.equals(lPresenterUid, t.lPresenterUid) &&
                JceUtil.equals(iItemType, t.iItemType) &&
                JceUtil.equals(iItemCount, t.iItemCount) &&
                JceUtil.equals(sPayId, t.sPayId) &&
                JceUtil.equals(sSenderNick, t.sSenderNick) &&
                JceUtil.equals(sPresenterNick, t.sPresenterNick) &&
                JceUtil.equals(iPayType, t.iPayType) &&
                JceUtil.equals(iFromType, t.iFromType) &&
                JceUtil.equals(iComboScore, t.iComboScore) &&
                JceUtil.equals(iTotalPay, t.iTotalPay) &&
                JceUtil.equals(iTotalGet, t.iTotalGet) &&
                JceUtil.equals(fTotalGet, t.fTotalGet) &&
                JceUtil.equals(lRoomHostUid, t.lRoomHostUid) &&
                JceUtil.equals(iRoomType, t.iRoomType));
    }

    /**
     * Returns 0 for every request after throwing, catching and printing an exception of its own.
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
     * Copies fields with Object.clone, which is shallow, so the original and the copy share one
     * tUid object.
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
     * Writes tags 0 to 15 in ascending order. tUid, sPayId, sSenderNick and sPresenterNick are
     * skipped when null, so with only sPayId null the stream carries tags 0 to 4 and 6 to 15. The
     * numeric fields are always written, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (tUid != null) {
            _os.write(tUid, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(lPresenterUid, 2);
        _os.write(iItemType, 3);
        _os.write(iItemCount, 4);
        if (sPayId != null) {
            _os.write(sPayId, 5);
        }
        if (sSenderNick != null) {
            _os.write(sSenderNick, 6);
        }
        if (sPresenterNick != null) {
            _os.write(sPresenterNick, 7);
        }
        _os.write(iPayType, 8);
        _os.write(iFromType, 9);
        _os.write(iComboScore, 10);
        _os.write(iTotalPay, 11);
        _os.write(iTotalGet, 12);
        // fTotalGet goes out as a float at tag 13, so its type must stay the same here, in
        // readFrom and on the decoding side.
        _os.write(fTotalGet, 13);
        _os.write(lRoomHostUid, 14);
        _os.write(iRoomType, 15);
    }

    /**
     * Single template shared by all instances and passed to the stream when tag 0 is decoded; the
     * value the stream returns is what lands in tUid.
     */
    static YomeUserId cache_tUid = new YomeUserId();

    /**
     * Reads tags 0 to 15 in the order writeTo wrote them, none required, so a message lacking some
     * tags still decodes. Numeric fields missing from the stream keep their current values,
     * because each read is given the field as its fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.tUid = _is.read(cache_tUid, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 2, false);
        this.iItemType = _is.read(this.iItemType, 3, false);
        this.iItemCount = _is.read(this.iItemCount, 4, false);
        this.sPayId = _is.readString(5, false);
        this.sSenderNick = _is.readString(6, false);
        this.sPresenterNick = _is.readString(7, false);
        this.iPayType = _is.read(this.iPayType, 8, false);
        this.iFromType = _is.read(this.iFromType, 9, false);
        this.iComboScore = _is.read(this.iComboScore, 10, false);
        this.iTotalPay = _is.read(this.iTotalPay, 11, false);
        this.iTotalGet = _is.read(this.iTotalGet, 12, false);
        this.fTotalGet = _is.read(this.fTotalGet, 13, false);
        this.lRoomHostUid = _is.read(this.lRoomHostUid, 14, false);
        this.iRoomType = _is.read(this.iRoomType, 15, false);
    }

    /**
     * Appends every field with its name to the builder at the given indent level, including the
     * nested tUid.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUid, "tUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPresenterUid, "lPresenterUid");
        _ds.display(iItemType, "iItemType");
        _ds.display(iItemCount, "iItemCount");
        _ds.display(sPayId, "sPayId");
        _ds.display(sSenderNick, "sSenderNick");
        _ds.display(sPresenterNick, "sPresenterNick");
        _ds.display(iPayType, "iPayType");
        _ds.display(iFromType, "iFromType");
        _ds.display(iComboScore, "iComboScore");
        _ds.display(iTotalPay, "iTotalPay");
        _ds.display(iTotalGet, "iTotalGet");
        _ds.display(fTotalGet, "fTotalGet");
        _ds.display(lRoomHostUid, "lRoomHostUid");
        _ds.display(iRoomType, "iRoomType");
    }

    /**
     * className gives the name with only the hcg prefix and fullClassName the full package path;
     * both are fixed strings, so they must be edited by hand if the class is renamed or moved.
     */
    public String className() {
        return "hcg.OnGiftEventReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OnGiftEventReq";
    }
}
