/*
 * Carries a package request as a JCE struct: a UserId, item and goods ids, an amount, a free-form
 * extData string and a useStatus code. writeTo encodes these fields under tags 0 to 5, and
 * readFrom decodes the same tags in the same order, so any tag change has to be made in both
 * methods. The fields are public and can also be reached through getters and setters, and display
 * renders them as labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPackageReq extends JceStruct implements Cloneable {
    /**
     * Shared static instance that readFrom hands to the stream when it decodes tag 0, in place of
     * the current tId.
     */
    static UserId cache_tId = new UserId();
    static int cache_useStatus = 0;
    /**
     * Null after the no-argument constructor, in which case writeTo leaves tag 0 out of the output
     * altogether.
     */
    public UserId tId = null;
    public long itemId = 0;
    public long goodsId = 0;
    public int amount = 0;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 4.
     */
    public String extData = "";
    /**
     * Defaults to 0, which matches none of the values 1 to 4 defined in UserPackageStatus.
     */
    public int useStatus = 0;

    public UserPackageReq() {
    }

    public UserPackageReq(UserId tId, long itemId, long goodsId, int amount, String extData, int useStatus) {
        this.tId = tId;
        this.itemId = itemId;
        this.goodsId = goodsId;
        this.amount = amount;
        this.extData = extData;
        this.useStatus = useStatus;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all six fields through JceUtil.equals, and a null argument returns false before
        // the cast is reached.
        if (o == null) {
            return false;
        }
        UserPackageReq other = (UserPackageReq) o;
        return JceUtil.equals(tId, other.tId)
                && JceUtil.equals(itemId, other.itemId)
                && JceUtil.equals(goodsId, other.goodsId)
                && JceUtil.equals(amount, other.amount)
                && JceUtil.equals((Object) extData, (Object) other.extData)
                && JceUtil.equals(useStatus, other.useStatus);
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers 0 to 5 here must stay the same as the ones used in readFrom.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Primitive fields are written with no condition, so an itemId of 0 still produces tag 1.
        _os.write(this.itemId, 1);
        _os.write(this.goodsId, 2);
        _os.write(this.amount, 3);
        if (null != this.extData) {
            // Strings go through write(String, int); a null extData is skipped, like tId.
            _os.write(this.extData, 4);
        }
        _os.write(this.useStatus, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false as the required flag, and each primitive read also passes the
        // field's current value along with its tag.
        this.tId = _is.read(cache_tId, 0, false);
        this.itemId = _is.read(this.itemId, 1, false);
        this.goodsId = _is.read(this.goodsId, 2, false);
        this.amount = _is.read(this.amount, 3, false);
        // readString takes only the tag and the flag, with no current-value argument as the
        // primitive reads have.
        this.extData = _is.readString(4, false);
        this.useStatus = _is.read(this.useStatus, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name label, in tag order, through a JceDisplayer built over
        // the caller's builder and level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.itemId, "itemId");
        _ds.display(this.goodsId, "goodsId");
        _ds.display(this.amount, "amount");
        _ds.display(this.extData, "extData");
        _ds.display(this.useStatus, "useStatus");
    }

    /**
     * Returns a short name with the hcg prefix, while fullClassName returns the name qualified by
     * the Java package.
     */
    public String className() {
        return "hcg.UserPackageReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPackageReq";
    }
}
