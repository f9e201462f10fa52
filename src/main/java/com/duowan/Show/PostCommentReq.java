/*
 * Carries a request to post a comment: the poster's UserId, the lParentId and lMomId ids, the
 * text, the uid and comment id being replied to, a MomPosition and a user type. writeTo emits
 * these under JCE tags 0 to 7 and skips any null reference, and readFrom reads the same tags back
 * in that order. The two nested structs are decoded through the static templates cache_tId and
 * cache_tPosition. readFrom creates each template once, and every instance then shares them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PostCommentReq extends JceStruct implements Cloneable
{
    /**
     * Decode templates for tags 0 and 6. readFrom creates each one on first use and hands it to
     * stream.read so the stream knows which struct type to build.
     */
    static UserId cache_tId;
    static MomPosition cache_tPosition;
    public UserId tId = null;
    public long lParentId = 0L;
    public long lMomId = 0L;
    public String sContent = "";
    public long lReplyToUid = 0L;
    public long lReplyToComId = 0L;
    public MomPosition tPosition = null;
    public int iUserType = 0;

    /**
     * Runs the initializers back through the setters, leaving both structs null, the content empty
     * and every number zero.
     */
    public PostCommentReq()
    {
        setTId(this.tId);
        setLParentId(this.lParentId);
        setLMomId(this.lMomId);
        setSContent(this.sContent);
        setLReplyToUid(this.lReplyToUid);
        setLReplyToComId(this.lReplyToComId);
        setTPosition(this.tPosition);
        setIUserType(this.iUserType);
    }

    /**
     * Stores the arguments through the setters unchanged, so the UserId and MomPosition are held
     * by reference.
     */
    public PostCommentReq(UserId id, long parentId, long momId, String content, long replyToUid, long replyToComId, MomPosition position, int userType)
    {
        setTId(id);
        setLParentId(parentId);
        setLMomId(momId);
        setSContent(content);
        setLReplyToUid(replyToUid);
        setLReplyToComId(replyToComId);
        setTPosition(position);
        setIUserType(userType);
    }

    public String className()
    {
        return "Show.PostCommentReq";
    }

    /**
     * Returns the copy made by super.clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object copy;
        try
        {
        	copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        	copy = null;
        }
        return copy;
    }

    /**
     * Appends the eight fields with their labels in tag order, passing level through to
     * JceDisplayer.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lParentId, "lParentId");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.lReplyToUid, "lReplyToUid");
        displayer.display(this.lReplyToComId, "lReplyToComId");
        displayer.display(this.tPosition, "tPosition");
        displayer.display(this.iUserType, "iUserType");
    }

    /**
     * Requires exactly this runtime class. It then compares all eight fields through JceUtil,
     * including the two nested structs.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        	return true;
        if (o == null || getClass() != o.getClass())
        	return false;
        PostCommentReq req = (PostCommentReq)o;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lParentId, req.lParentId) && JceUtil.equals(this.lMomId, req.lMomId) && JceUtil.equals((Object)this.sContent, (Object)req.sContent) && JceUtil.equals(this.lReplyToUid, req.lReplyToUid) && JceUtil.equals(this.lReplyToComId, req.lReplyToComId) && JceUtil.equals(this.tPosition, req.tPosition) && JceUtil.equals(this.iUserType, req.iUserType);
    }

    public String fullClassName()
    {
        return "com.duowan.Show.PostCommentReq";
    }

    public long getLMomId()
    {
        return this.lMomId;
    }

    public long getLParentId()
    {
        return this.lParentId;
    }

    public long getLReplyToComId()
    {
        return this.lReplyToComId;
    }

    public long getLReplyToUid()
    {
        return this.lReplyToUid;
    }

    public String getSContent()
    {
        return this.sContent;
    }

    public MomPosition getTPosition()
    {
        return this.tPosition;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public int getIUserType()
    {
        return this.iUserType;
    }

    /**
     * Prints a stack trace on each call and returns 0, so every instance yields the same hash,
     * which still agrees with equals.
     */
    public int hashCode()
    {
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

    /**
     * Nested structs are decoded through stream.read using the shared templates. Scalar tags keep
     * their current values when absent.
     */
    public void readFrom(JceInputStream stream)
    {
        // The template has to exist before the read, because the stream is given an instance from
        // which it takes the UserId type.
        if (cache_tId == null)
        	cache_tId = new UserId();
        setTId(stream.read(cache_tId, 0, false));
        setLParentId(stream.read(this.lParentId, 1, false));
        setLMomId(stream.read(this.lMomId, 2, false));
        setSContent(stream.readString(3, false));
        setLReplyToUid(stream.read(this.lReplyToUid, 4, false));
        setLReplyToComId(stream.read(this.lReplyToComId, 5, false));
        // The MomPosition template for tag 6 follows the same create-once rule as the one for tag
        // 0.
        if (cache_tPosition == null)
        	cache_tPosition = new MomPosition();
        setTPosition(stream.read(cache_tPosition, 6, false));
        setIUserType(stream.read(this.iUserType, 7, false));
    }

    public void setLMomId(long lMomId)
    {
        this.lMomId = lMomId;
    }

    public void setLParentId(long lParentId)
    {
        this.lParentId = lParentId;
    }

    public void setLReplyToComId(long lReplyToComId)
    {
        this.lReplyToComId = lReplyToComId;
    }

    public void setLReplyToUid(long lReplyToUid)
    {
        this.lReplyToUid = lReplyToUid;
    }

    public void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    public void setTPosition(MomPosition tPosition)
    {
        this.tPosition = tPosition;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setIUserType(int iUserType)
    {
        this.iUserType = iUserType;
    }

    /**
     * The ids and the user type are always written, so zero values are sent too. tId, sContent and
     * tPosition are written only when non-null. For example, a default-constructed request writes
     * tags 1 to 5 and 7 and omits tags 0 and 6.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (this.tId != null)
        	stream.write(this.tId, 0);
        stream.write(this.lParentId, 1);
        stream.write(this.lMomId, 2);
        if (this.sContent != null)
        	stream.write(this.sContent, 3);
        stream.write(this.lReplyToUid, 4);
        stream.write(this.lReplyToComId, 5);
        if (this.tPosition != null)
        	stream.write(this.tPosition, 6);
        stream.write(this.iUserType, 7);
    }
}
