/*
 * Describes a comment interaction on a moment as a JCE tagged struct. It carries the acting user,
 * the relation, the moment type and id, the parent and comment ids, the comment text, and the
 * original moment's text and picture. writeTo places them at tags 0 to 8 in declaration order.
 * readFrom reads the same tags back through the setters, using a lazily created static UserInfo
 * template for tag 0. display and equals cover all nine fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 评论类型
 */
public final class MsgInteractCommentType extends JceStruct implements Cloneable {

    /**
     * 评论人
     */
    public UserInfo tOptUser = null;

    /**
     * 类型
     */
    public int iRelation = 0;

    /**
     * 动态类型
     */
    public int iMomType = 0;

    /**
     * 动态ID
     */
    public long lMomId = 0;

    /**
     * 引用评论父Id
     */
    public long lParentId = 0;

    /**
     * 评论id
     */
    public long lCommentId = 0;

    /**
     * 评论内容
     */
    public String sContent = "";

    /**
     * 原动态内容
     */
    public String sObjContent = "";

    /**
     * 原动态图片
     */
    public String sPic = "";

    /**
     * Each setter gets the field's initializer, so tOptUser starts null, the numbers start at 0
     * and the three strings start empty.
     */
    public MsgInteractCommentType() {
        setTOptUser(this.tOptUser);
        setIRelation(this.iRelation);
        setIMomType(this.iMomType);
        setLMomId(this.lMomId);
        setLParentId(this.lParentId);
        setLCommentId(this.lCommentId);
        setSContent(this.sContent);
        setSObjContent(this.sObjContent);
        setSPic(this.sPic);
    }

    /**
     * Values are stored without checks. A null tOptUser or a null string makes writeTo leave that
     * tag out.
     */
    public MsgInteractCommentType(UserInfo tOptUser, int iRelation, int iMomType, long lMomId, long lParentId, long lCommentId, String sContent, String sObjContent, String sPic) {
        setTOptUser(tOptUser);
        setIRelation(iRelation);
        setIMomType(iMomType);
        setLMomId(lMomId);
        setLParentId(lParentId);
        setLCommentId(lCommentId);
        setSContent(sContent);
        setSObjContent(sObjContent);
        setSPic(sPic);
    }

    public UserInfo getTOptUser() {
        return tOptUser;
    }

    public void setTOptUser(UserInfo tOptUser) {
        this.tOptUser = tOptUser;
    }

    public int getIRelation() {
        return iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    public int getIMomType() {
        return iMomType;
    }

    public void setIMomType(int iMomType) {
        this.iMomType = iMomType;
    }

    public long getLMomId() {
        return lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public long getLParentId() {
        return lParentId;
    }

    public void setLParentId(long lParentId) {
        this.lParentId = lParentId;
    }

    public long getLCommentId() {
        return lCommentId;
    }

    public void setLCommentId(long lCommentId) {
        this.lCommentId = lCommentId;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public String getSObjContent() {
        return sObjContent;
    }

    public void setSObjContent(String sObjContent) {
        this.sObjContent = sObjContent;
    }

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    /**
     * tOptUser at tag 0 and the three strings at tags 6 to 8 are written only when non-null. The
     * five numbers at tags 1 to 5 are always written. For example, with tOptUser and sPic both
     * null, the stream holds only tags 1 to 7. These tag numbers must match the ones in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tOptUser != null) {
            _os.write(tOptUser, 0);
        }
        _os.write(iRelation, 1);
        _os.write(iMomType, 2);
        _os.write(lMomId, 3);
        _os.write(lParentId, 4);
        _os.write(lCommentId, 5);
        if (null != sContent) {
            _os.write(sContent, 6);
        }
        if (null != sObjContent) {
            _os.write(sObjContent, 7);
        }
        if (null != sPic) {
            _os.write(sPic, 8);
        }
    }

    /**
     * Template handed to the stream when reading tag 0. It is created on the first readFrom and
     * shared by every instance.
     */
    static UserInfo cache_tOptUser;

    /**
     * Tags are read in ascending order, 0 to 8, all as optional. For the int and long fields, the
     * current value is passed as the fallback when a tag is absent. The three strings are replaced
     * with whatever readString returns. The template is built lazily without locking.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tOptUser == null) {
            cache_tOptUser = new UserInfo();
        }
        setTOptUser(_is.read(cache_tOptUser, 0, false));
        setIRelation(_is.read(this.iRelation, 1, false));
        setIMomType(_is.read(this.iMomType, 2, false));
        setLMomId(_is.read(this.lMomId, 3, false));
        setLParentId(_is.read(this.lParentId, 4, false));
        setLCommentId(_is.read(this.lCommentId, 5, false));
        setSContent(_is.readString(6, false));
        setSObjContent(_is.readString(7, false));
        setSPic(_is.readString(8, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(tOptUser, "tOptUser");
        _ds.display(iRelation, "iRelation");
        _ds.display(iMomType, "iMomType");
        _ds.display(lMomId, "lMomId");
        _ds.display(lParentId, "lParentId");
        _ds.display(lCommentId, "lCommentId");
        _ds.display(sContent, "sContent");
        _ds.display(sObjContent, "sObjContent");
        _ds.display(sPic, "sPic");
    }

    public String className() {
        return "Show.MsgInteractCommentType";
    }

    public String fullClassName() {
        return "com.duowan.Show.MsgInteractCommentType";
    }

    /**
     * If CloneNotSupportedException is thrown, it is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The string fields are cast to Object so the object overload of JceUtil.equals compares them.
     * The nested user and the numbers use their own overloads.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MsgInteractCommentType other = (MsgInteractCommentType) o;
        return (JceUtil.equals(tOptUser, other.tOptUser)
                && JceUtil.equals(iRelation, other.iRelation)
                && JceUtil.equals(iMomType, other.iMomType)
                && JceUtil.equals(lMomId, other.lMomId)
                && JceUtil.equals(lParentId, other.lParentId)
                && JceUtil.equals(lCommentId, other.lCommentId)
                && JceUtil.equals((Object) sContent, (Object) other.sContent)
                && JceUtil.equals((Object) sObjContent, (Object) other.sObjContent)
                && JceUtil.equals((Object) sPic, (Object) other.sPic));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}
