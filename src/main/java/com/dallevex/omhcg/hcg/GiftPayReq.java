/*
 * Holds one gift payment request as a JCE struct. It carries the sender and receiver, the item
 * with its price, count and amount, payment and client data, the order id and time, locale and
 * region codes, room and live ids, and the device and user agent. writeTo puts each field under a
 * fixed tag from 0 to 28, and readFrom reads them back in the same tag order, so both methods and
 * the peer's definition must agree on every tag. display prints the same fields into a
 * StringBuilder, and the getters and setters give bean-style access to the public fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Every field is public and starts at 0 or an empty string, so a freshly built instance writes
 * every tag. A string field is left off the wire only once it has been set to null.
 */
public final class GiftPayReq extends JceStruct implements Cloneable {
   //发送方uid
   public long lSenderUid = 0;
   //接收方uid
   public long lPresenterUid = 0;
   //接收者角色类型
   public int iPresenterType = 0;
   //礼物id
   public int iItemId = 0;
   //礼物类型
   public int iItemType = 0;
   //礼物名称
   public String iItemName = "";
   //价格
   public int iAmount = 0;
   //礼物单价
   public int iPrice = 0;
   //数量
   public int iCount = 0;
   //备注
   public String sDesc = "";
   //用户ip
   public String sIp = "";
   //支付类型
   public int iPayType = 0;
   //客户端类型
   public int iClientType = 0;
   //订单号
   public String sOrderId = "";
   //支付时间
   public long lTime = 0;
   //游戏id
   public String sGameId = "";
   //语言
   public String slanguageCode = "";
   //发送者国家编码
   public String sSenderCountry = "";
   //发送者地区编码
   public String sSenderRegion = "";
   //主播国家编码
   public String sPresenterCountry = "";
   //主播地区编码
   public String sPresenterRegion = "";
   //房间号
   public long lRoomId = 0;
   //MID
   public String sMid = "";
   //直播id
   public long lLiveId = 0;
   //虚拟币支付量
   public int iUseGold = 0;
   //房间拥有者id
   public long lRoomHostUid = 0;
   //房间类型
   public int iRoomType = 0;
   //设备号
   public String sDID = "";
   //User-agent
   public String sUA = "";

   /**
    * Leaves every field at its declared default, so numeric tags missing from a later readFrom
    * stay at 0.
    */
   public GiftPayReq() {
   }

   /**
    * Takes all 29 fields in tag order 0 to 28 and stores each argument as given, with no range or
    * null checks. A null string passed here is kept, and writeTo later leaves out its tag.
    */
   public GiftPayReq(long lSenderUid, long lPresenterUid, int iPresenterType, int iItemId, int iItemType, String iItemName, int iAmount, int iPrice, int iCount, String sDesc, String sIp, int iPayType, int iClientType, String sOrderId, long lTime, String sGameId, String slanguageCode, String sSenderCountry, String sSenderRegion, String sPresenterCountry, String sPresenterRegion, long lRoomId, String sMid, long lLiveId, int iUseGold, long lRoomHostUid, int iRoomType, String sDID, String sUA) {
      this.lSenderUid = lSenderUid;
      this.lPresenterUid = lPresenterUid;
      this.iPresenterType = iPresenterType;
      this.iItemId = iItemId;
      this.iItemType = iItemType;
      this.iItemName = iItemName;
      this.iAmount = iAmount;
      this.iPrice = iPrice;
      this.iCount = iCount;
      this.sDesc = sDesc;
      this.sIp = sIp;
      this.iPayType = iPayType;
      this.iClientType = iClientType;
      this.sOrderId = sOrderId;
      this.lTime = lTime;
      this.sGameId = sGameId;
      this.slanguageCode = slanguageCode;
      this.sSenderCountry = sSenderCountry;
      this.sSenderRegion = sSenderRegion;
      this.sPresenterCountry = sPresenterCountry;
      this.sPresenterRegion = sPresenterRegion;
      this.lRoomId = lRoomId;
      this.sMid = sMid;
      this.lLiveId = lLiveId;
      this.iUseGold = iUseGold;
      this.lRoomHostUid = lRoomHostUid;
      this.iRoomType = iRoomType;
      this.sDID = sDID;
      this.sUA = sUA;
   }

   /**
    * Accessor names are the field name with its first letter capitalised, and none of the setters
    * check or convert their argument.
    */
   public long getLSenderUid() {
      return lSenderUid;
   }

   public void setLSenderUid(long lSenderUid) {
      this.lSenderUid = lSenderUid;
   }

   public long getLPresenterUid() {
      return lPresenterUid;
   }

   public void setLPresenterUid(long lPresenterUid) {
      this.lPresenterUid = lPresenterUid;
   }

   public int getIPresenterType() {
      return iPresenterType;
   }

   public void setIPresenterType(int iPresenterType) {
      this.iPresenterType = iPresenterType;
   }

   public int getIItemId() {
      return iItemId;
   }

   public void setIItemId(int iItemId) {
      this.iItemId = iItemId;
   }

   public int getIItemType() {
      return iItemType;
   }

   public void setIItemType(int iItemType) {
      this.iItemType = iItemType;
   }

   public String getIItemName() {
      return iItemName;
   }

   public void setIItemName(String iItemName) {
      this.iItemName = iItemName;
   }

   public int getIAmount() {
      return iAmount;
   }

   public void setIAmount(int iAmount) {
      this.iAmount = iAmount;
   }

   public int getIPrice() {
      return iPrice;
   }

   public void setIPrice(int iPrice) {
      this.iPrice = iPrice;
   }

   public int getICount() {
      return iCount;
   }

   public void setICount(int iCount) {
      this.iCount = iCount;
   }

   public String getSDesc() {
      return sDesc;
   }

   public void setSDesc(String sDesc) {
      this.sDesc = sDesc;
   }

   public String getSIp() {
      return sIp;
   }

   public void setSIp(String sIp) {
      this.sIp = sIp;
   }

   public int getIPayType() {
      return iPayType;
   }

   public void setIPayType(int iPayType) {
      this.iPayType = iPayType;
   }

   public int getIClientType() {
      return iClientType;
   }

   public void setIClientType(int iClientType) {
      this.iClientType = iClientType;
   }

   public String getSOrderId() {
      return sOrderId;
   }

   public void setSOrderId(String sOrderId) {
      this.sOrderId = sOrderId;
   }

   public long getLTime() {
      return lTime;
   }

   public void setLTime(long lTime) {
      this.lTime = lTime;
   }

   public String getSGameId() {
      return sGameId;
   }

   public void setSGameId(String sGameId) {
      this.sGameId = sGameId;
   }

   public String getSlanguageCode() {
      return slanguageCode;
   }

   public void setSlanguageCode(String slanguageCode) {
      this.slanguageCode = slanguageCode;
   }

   public String getSSenderCountry() {
      return sSenderCountry;
   }

   public void setSSenderCountry(String sSenderCountry) {
      this.sSenderCountry = sSenderCountry;
   }

   public String getSSenderRegion() {
      return sSenderRegion;
   }

   public void setSSenderRegion(String sSenderRegion) {
      this.sSenderRegion = sSenderRegion;
   }

   public String getSPresenterCountry() {
      return sPresenterCountry;
   }

   public void setSPresenterCountry(String sPresenterCountry) {
      this.sPresenterCountry = sPresenterCountry;
   }

   public String getSPresenterRegion() {
      return sPresenterRegion;
   }

   public void setSPresenterRegion(String sPresenterRegion) {
      this.sPresenterRegion = sPresenterRegion;
   }

   public long getLRoomId() {
      return lRoomId;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public String getSMid() {
      return sMid;
   }

   public void setSMid(String sMid) {
      this.sMid = sMid;
   }

   public long getLLiveId() {
      return lLiveId;
   }

   public void setLLiveId(long lLiveId) {
      this.lLiveId = lLiveId;
   }

   public int getIUseGold() {
      return iUseGold;
   }

   public void setIUseGold(int iUseGold) {
      this.iUseGold = iUseGold;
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

   public String getSDID() {
      return sDID;
   }

   public void setSDID(String sDID) {
      this.sDID = sDID;
   }

   public String getSUA() {
      return sUA;
   }

   public void setSUA(String sUA) {
      this.sUA = sUA;
   }

   /**
    * Compares all 29 fields one by one through JceUtil.equals and stops at the first mismatch. A
    * null argument returns false, and any other argument is cast to GiftPayReq without a type
    * check.
    */
   public boolean equals(Object o) {
      if (o == null) return false;
      GiftPayReq that = (GiftPayReq) o;
      return (JceUtil.equals(this.lSenderUid, that.lSenderUid) &&
              JceUtil.equals(this.lPresenterUid, that.lPresenterUid) &&
              JceUtil.equals(this.iPresenterType, that.iPresenterType) &&
              JceUtil.equals(this.iItemId, that.iItemId) &&
              JceUtil.equals(this.iItemType, that.iItemType) &&
              JceUtil.equals(this.iItemName, that.iItemName) &&
              JceUtil.equals(this.iAmount, that.iAmount) &&
              JceUtil.equals(this.iPrice, that.iPrice) &&
              JceUtil.equals(this.iCount, that.iCount) &&
              JceUtil.equals(this.sDesc, that.sDesc) &&
              JceUtil.equals(this.sIp, that.sIp) &&
              JceUtil.equals(this.iPayType, that.iPayType) &&
              JceUtil.equals(this.iClientType, that.iClientType) &&
              JceUtil.equals(this.sOrderId, that.sOrderId) &&
              JceUtil.equals(this.lTime, that.lTime) &&
              JceUtil.equals(this.sGameId, that.sGameId) &&
              JceUtil.equals(this.slanguageCode, that.slanguageCode) &&
              JceUtil.equals(this.sSenderCountry, that.sSenderCountry) &&
              JceUtil.equals(this.sSenderRegion, that.sSenderRegion) &&
              JceUtil.equals(this.sPresenterCountry, that.sPresenterCountry) &&
              JceUtil.equals(this.sPresenterRegion, that.sPresenterRegion) &&
              JceUtil.equals(this.lRoomId, that.lRoomId) &&
              JceUtil.equals(this.sMid, that.sMid) &&
              JceUtil.equals(this.lLiveId, that.lLiveId) &&
              JceUtil.equals(this.iUseGold, that.iUseGold) &&
              JceUtil.equals(this.lRoomHostUid, that.lRoomHostUid) &&
              JceUtil.equals(this.iRoomType, that.iRoomType) &&
              JceUtil.equals(this.sDID, that.sDID) &&
              JceUtil.equals(this.sUA, that.sUA));
   }

   /**
    * Every call creates and catches an exception only to print its stack trace, then returns 0. As
    * a result, all instances share one hash code whatever their fields hold.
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
    * Returns the copy made by super.clone, so the string fields of the copy refer to the same
    * objects. If super.clone throws CloneNotSupportedException, the exception is swallowed and
    * null is returned.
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
    * Writes each field under its fixed tag in ascending order from 0 to 28. Numeric fields are
    * always written, even at 0, while each string is written only when non-null, so a null string
    * becomes an absent tag that readFrom treats as not required.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.lSenderUid, 0);
      _os.write(this.lPresenterUid, 1);
      _os.write(this.iPresenterType, 2);
      _os.write(this.iItemId, 3);
      _os.write(this.iItemType, 4);
      // iItemName at tag 5 holds a String, so it gets the same null check as the other strings.
      if (null != this.iItemName) {
         _os.write(this.iItemName, 5);
      }
      _os.write(this.iAmount, 6);
      _os.write(this.iPrice, 7);
      _os.write(this.iCount, 8);
      if (null != this.sDesc) {
         _os.write(this.sDesc, 9);
      }
      if (null != this.sIp) {
         _os.write(this.sIp, 10);
      }
      _os.write(this.iPayType, 11);
      _os.write(this.iClientType, 12);
      // A null sOrderId leaves tag 13 out entirely, so the reader sees no order id rather than an
      // empty one.
      if (null != this.sOrderId) {
         _os.write(this.sOrderId, 13);
      }
      _os.write(this.lTime, 14);
      if (null != this.sGameId) {
         _os.write(this.sGameId, 15);
      }
      // Tags 16 to 20 are all strings, and each one is skipped on its own when null.
      if (null != this.slanguageCode) {
         _os.write(this.slanguageCode, 16);
      }
      if (null != this.sSenderCountry) {
         _os.write(this.sSenderCountry, 17);
      }
      if (null != this.sSenderRegion) {
         _os.write(this.sSenderRegion, 18);
      }
      if (null != this.sPresenterCountry) {
         _os.write(this.sPresenterCountry, 19);
      }
      if (null != this.sPresenterRegion) {
         _os.write(this.sPresenterRegion, 20);
      }
      _os.write(this.lRoomId, 21);
      if (null != this.sMid) {
         _os.write(this.sMid, 22);
      }
      // Tags 23 to 26 are numeric and are always written, even when they hold 0.
      _os.write(this.lLiveId, 23);
      _os.write(this.iUseGold, 24);
      _os.write(this.lRoomHostUid, 25);
      _os.write(this.iRoomType, 26);
      // sDID and sUA at tags 27 and 28 end the struct. A new field needs tag 29 or higher in both
      // writeTo and readFrom so that the earlier tags keep their meaning.
      if (null != this.sDID) {
         _os.write(this.sDID, 27);
      }
      if (null != this.sUA) {
         _os.write(this.sUA, 28);
      }
   }

   /**
    * Reads every tag as optional, in the same ascending order that writeTo uses. Each numeric read
    * passes the field's current value as its fallback, so a missing numeric tag leaves that field
    * unchanged; for example, a stream without tag 8 keeps iCount at 0 on a new instance.
    */
   public void readFrom(JceInputStream _is) {
      this.lSenderUid = _is.read(this.lSenderUid, 0, false);
      this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
      this.iPresenterType = _is.read(this.iPresenterType, 2, false);
      this.iItemId = _is.read(this.iItemId, 3, false);
      this.iItemType = _is.read(this.iItemType, 4, false);
      // Strings go through readString, which takes no fallback value. A missing string tag
      // therefore replaces the field with whatever readString returns for an absent tag, instead
      // of keeping the current value.
      this.iItemName = _is.readString(5, false);
      this.iAmount = _is.read(this.iAmount, 6, false);
      this.iPrice = _is.read(this.iPrice, 7, false);
      this.iCount = _is.read(this.iCount, 8, false);
      this.sDesc = _is.readString(9, false);
      this.sIp = _is.readString(10, false);
      this.iPayType = _is.read(this.iPayType, 11, false);
      this.iClientType = _is.read(this.iClientType, 12, false);
      // sOrderId is read from tag 13, as in writeTo. Changing a tag number on only one side would
      // stop the two sides from matching.
      this.sOrderId = _is.readString(13, false);
      this.lTime = _is.read(this.lTime, 14, false);
      this.sGameId = _is.readString(15, false);
      this.slanguageCode = _is.readString(16, false);
      this.sSenderCountry = _is.readString(17, false);
      this.sSenderRegion = _is.readString(18, false);
      this.sPresenterCountry = _is.readString(19, false);
      this.sPresenterRegion = _is.readString(20, false);
      // lRoomId at tag 21 sits between string tags 20 and 22, so reads follow the tag numbers, not
      // the field types.
      this.lRoomId = _is.read(this.lRoomId, 21, false);
      this.sMid = _is.readString(22, false);
      this.lLiveId = _is.read(this.lLiveId, 23, false);
      this.iUseGold = _is.read(this.iUseGold, 24, false);
      this.lRoomHostUid = _is.read(this.lRoomHostUid, 25, false);
      this.iRoomType = _is.read(this.iRoomType, 26, false);
      this.sDID = _is.readString(27, false);
      this.sUA = _is.readString(28, false);
   }

   /**
    * Appends each field with its name to the StringBuilder through JceDisplayer at the given
    * indent level, in tag order. It writes nothing to the wire.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.lSenderUid, "lSenderUid");
      _ds.display(this.lPresenterUid, "lPresenterUid");
      _ds.display(this.iPresenterType, "iPresenterType");
      _ds.display(this.iItemId, "iItemId");
      _ds.display(this.iItemType, "iItemType");
      _ds.display(this.iItemName, "iItemName");
      _ds.display(this.iAmount, "iAmount");
      _ds.display(this.iPrice, "iPrice");
      _ds.display(this.iCount, "iCount");
      _ds.display(this.sDesc, "sDesc");
      _ds.display(this.sIp, "sIp");
      _ds.display(this.iPayType, "iPayType");
      _ds.display(this.iClientType, "iClientType");
      _ds.display(this.sOrderId, "sOrderId");
      _ds.display(this.lTime, "lTime");
      _ds.display(this.sGameId, "sGameId");
      _ds.display(this.slanguageCode, "slanguageCode");
      _ds.display(this.sSenderCountry, "sSenderCountry");
      _ds.display(this.sSenderRegion, "sSenderRegion");
      _ds.display(this.sPresenterCountry, "sPresenterCountry");
      _ds.display(this.sPresenterRegion, "sPresenterRegion");
      _ds.display(this.lRoomId, "lRoomId");
      _ds.display(this.sMid, "sMid");
      _ds.display(this.lLiveId, "lLiveId");
      _ds.display(this.iUseGold, "iUseGold");
      _ds.display(this.lRoomHostUid, "lRoomHostUid");
      _ds.display(this.iRoomType, "iRoomType");
      _ds.display(this.sDID, "sDID");
      _ds.display(this.sUA, "sUA");
   }

   /**
    * className and fullClassName both return fixed literals, so renaming or moving the class
    * leaves them unchanged unless they are edited by hand.
    */
   public String className() {
      return "hcg.GiftPayReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GiftPayReq";
   }
}
