/*
 * Describes one offline push notification: ids, text, image and redirect links, delivery settings,
 * timing values and the target user ids. It encodes them as a JCE struct with seventeen fields at
 * tags 0 to 16. writeTo writes every field in tag order and skips any null string, and readFrom
 * reads them back in that same order, all as optional. A new object's strings start empty, but
 * decoded strings take whatever readString returns for an absent tag. equals compares all
 * seventeen fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 离线消息推送
 */
public final class OfflinePushMsg extends JceStruct implements Cloneable
{
    /**
     * 消息id
     */
    public long id = 0;

    /**
     * 来源
     */
    public int source = 0;

    /**
     * 用户类型
     */
    public int userType = 0;

    /**
     * 通知标题
     */
    public String title = "";

    /**
     * 通知内容
     */
    public String content = "";

    /**
     * 消息通知中的图片
     */
    public String imageUrl = "";

    /**
     * 跳转链接
     */
    public String redirectUrl = "";

    /**
     * 国家码
     */
    public String countryCode = "";

    /**
     * 扩展信息
     */
    public String extData = "";

    /**
     * 状态
     */
    public int status = 0;

    /**
     * 发送类型
     */
    public int sendType = 0;

    /**
     * 离线消息推送通道ID
     */
    public String pushId = "";

    /**
     * 定时发送时间
     */
    public long sendTime = 0;

    /**
     * 存活时间
     */
    public long ttl = 0;

    /**
     * 最后更新时间
     */
    public long lastUpdateTime = 0;

    /**
     * 推送的用户id,用逗号分割
     */
    public String uids = "";

    /**
     * 推送消息的总数
     */
    public long totalCount = 0;

    public OfflinePushMsg()
    {
    }

    /**
     * Assigns all seventeen fields as given; strings are stored as passed, so a null argument
     * stays null and writeTo then leaves its tag out.
     */
    public OfflinePushMsg(long id, int source, int userType, String title, String content, String imageUrl, String redirectUrl, String countryCode, String extData, int status, int sendType, String pushId, long sendTime, long ttl, long lastUpdateTime, String uids, long totalCount)
    {
        this.id = id;
        this.source = source;
        this.userType = userType;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.redirectUrl = redirectUrl;
        this.countryCode = countryCode;
        this.extData = extData;
        this.status = status;
        this.sendType = sendType;
        this.pushId = pushId;
        this.sendTime = sendTime;
        this.ttl = ttl;
        this.lastUpdateTime = lastUpdateTime;
        this.uids = uids;
        this.totalCount = totalCount;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public int getSource()
    {
        return source;
    }

    public void setSource(int source)
    {
        this.source = source;
    }

    public int getUserType()
    {
        return userType;
    }

    public void setUserType(int userType)
    {
        this.userType = userType;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getRedirectUrl()
    {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl)
    {
        this.redirectUrl = redirectUrl;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public String getExtData()
    {
        return extData;
    }

    public void setExtData(String extData)
    {
        this.extData = extData;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getSendType()
    {
        return sendType;
    }

    public void setSendType(int sendType)
    {
        this.sendType = sendType;
    }

    public String getPushId()
    {
        return pushId;
    }

    public void setPushId(String pushId)
    {
        this.pushId = pushId;
    }

    public long getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(long sendTime)
    {
        this.sendTime = sendTime;
    }

    public long getTtl()
    {
        return ttl;
    }

    public void setTtl(long ttl)
    {
        this.ttl = ttl;
    }

    public long getLastUpdateTime()
    {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime)
    {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns the comma-separated target user ids as one unsplit string; for example, "12,34"
     * stands for two users.
     */
    public String getUids()
    {
        return uids;
    }

    public void setUids(String uids)
    {
        this.uids = uids;
    }

    public long getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(long totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Returns false for null and throws ClassCastException for other classes; otherwise all
     * seventeen fields must match, so two messages with the same id but a different status are not
     * equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        OfflinePushMsg offlinePushMsg = (OfflinePushMsg) o;
        // Strings are cast to Object so that JceUtil.equals compares them as objects rather than
        // through a primitive overload.
        return (JceUtil.equals(this.id, offlinePushMsg.id) &&
                JceUtil.equals(this.source, offlinePushMsg.source) &&
                JceUtil.equals(this.userType, offlinePushMsg.userType) &&
                JceUtil.equals((Object) this.title, (Object) offlinePushMsg.title) &&
                JceUtil.equals((Object) this.content, (Object) offlinePushMsg.content) &&
                JceUtil.equals((Object) this.imageUrl, (Object) offlinePushMsg.imageUrl) &&
                JceUtil.equals((Object) this.redirectUrl, (Object) offlinePushMsg.redirectUrl) &&
                JceUtil.equals((Object) this.countryCode, (Object) offlinePushMsg.countryCode) &&
                JceUtil.equals((Object) this.extData, (Object) offlinePushMsg.extData) &&
                JceUtil.equals(this.status, offlinePushMsg.status) &&
                JceUtil.equals(this.sendType, offlinePushMsg.sendType) &&
                JceUtil.equals((Object) this.pushId, (Object) offlinePushMsg.pushId) &&
                JceUtil.equals(this.sendTime, offlinePushMsg.sendTime) &&
                JceUtil.equals(this.ttl, offlinePushMsg.ttl) &&
                JceUtil.equals(this.lastUpdateTime, offlinePushMsg.lastUpdateTime) &&
                JceUtil.equals((Object) this.uids, (Object) offlinePushMsg.uids) &&
                JceUtil.equals(this.totalCount, offlinePushMsg.totalCount));
    }


    /**
     * Each call prints a stack trace and returns 0, so all messages hash to the same value even
     * when equals says they differ.
     */
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns a field-by-field copy; its reference fields are all immutable Strings, so changing a
     * field on the copy never changes the original.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    /**
     * Tags must match the numbers readFrom uses, and readFrom expects them in this same ascending
     * order; a peer decoding this struct relies on tag 3 being the title, tag 12 the send time and
     * so on.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
        _os.write(this.source, 1);
        _os.write(this.userType, 2);
        // A null string is not written, so its tag is absent; the reader treats every tag as
        // optional, so this does not fail decoding.
        if (null != this.title)
        {
            _os.write(this.title, 3);
        }
        if (null != this.content)
        {
            _os.write(this.content, 4);
        }
        if (null != this.imageUrl)
        {
            _os.write(this.imageUrl, 5);
        }
        if (null != this.redirectUrl)
        {
            _os.write(this.redirectUrl, 6);
        }
        if (null != this.countryCode)
        {
            _os.write(this.countryCode, 7);
        }
        if (null != this.extData)
        {
            _os.write(this.extData, 8);
        }
        // Primitive fields are always written, even when zero, since they cannot be null.
        _os.write(this.status, 9);
        _os.write(this.sendType, 10);
        if (null != this.pushId)
        {
            _os.write(this.pushId, 11);
        }
        // sendTime, ttl and lastUpdateTime are longs at tags 12 to 14, and each is sent even when
        // it is zero.
        _os.write(this.sendTime, 12);
        _os.write(this.ttl, 13);
        _os.write(this.lastUpdateTime, 14);
        if (null != this.uids)
        {
            _os.write(this.uids, 15);
        }
        // totalCount closes the struct at tag 16, and readFrom reads it last as well, matching
        // this order.
        _os.write(this.totalCount, 16);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each primitive read passes the field's current value as its default, so on a fresh
        // object an absent tag yields 0.
        this.id = _is.read(this.id, 0, false);
        this.source = _is.read(this.source, 1, false);
        this.userType = _is.read(this.userType, 2, false);
        // Unlike the primitive reads, readString takes no default value, so the empty-string
        // initialiser is not passed in as a fallback.
        this.title = _is.readString(3, false);
        this.content = _is.readString(4, false);
        this.imageUrl = _is.readString(5, false);
        this.redirectUrl = _is.readString(6, false);
        this.countryCode = _is.readString(7, false);
        this.extData = _is.readString(8, false);
        this.status = _is.read(this.status, 9, false);
        this.sendType = _is.read(this.sendType, 10, false);
        // pushId at tag 11 sits between the int at tag 10 and the long at tag 12, so the read
        // order mixes strings and numbers exactly as writeTo does.
        this.pushId = _is.readString(11, false);
        this.sendTime = _is.read(this.sendTime, 12, false);
        this.ttl = _is.read(this.ttl, 13, false);
        this.lastUpdateTime = _is.read(this.lastUpdateTime, 14, false);
        // uids comes back as the raw comma-separated string.
        this.uids = _is.readString(15, false);
        this.totalCount = _is.read(this.totalCount, 16, false);
    }

    /**
     * Appends each field's name and value to the builder at the given indentation level, in tag
     * order.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.source, "source");
        _ds.display(this.userType, "userType");
        _ds.display(this.title, "title");
        _ds.display(this.content, "content");
        _ds.display(this.imageUrl, "imageUrl");
        _ds.display(this.redirectUrl, "redirectUrl");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.extData, "extData");
        _ds.display(this.status, "status");
        _ds.display(this.sendType, "sendType");
        _ds.display(this.pushId, "pushId");
        _ds.display(this.sendTime, "sendTime");
        _ds.display(this.ttl, "ttl");
        _ds.display(this.lastUpdateTime, "lastUpdateTime");
        _ds.display(this.uids, "uids");
        _ds.display(this.totalCount, "totalCount");
    }

    /**
     * Returns the short name with the hcg prefix, while fullClassName returns the full Java
     * package path.
     */
    public String className()
    {
        return "hcg.OfflinePushMsg";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.OfflinePushMsg";
    }
}
