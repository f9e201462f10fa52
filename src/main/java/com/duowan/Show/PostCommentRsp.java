/*
 * Holds the reply to posting a comment: an error code, the resulting comment, a message and an
 * operation status, serialized as a Jce struct. writeTo emits the four fields under tags 0 to 3
 * and readFrom reads the same tags back, so the two must change together. display renders the same
 * fields by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 添加评论的返回数据
public final class PostCommentRsp extends JceStruct implements Cloneable {

	// 错误码
	public int iRet = 0;
	public int getIRet() {
		return this.iRet;
	}
	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	// 评论体
	public CommentInfo tComment = null;
	public CommentInfo getTComment() {
		return this.tComment;
	}
	public void setTComment(CommentInfo tComment) {
		this.tComment = tComment;
	}

	// 错误信息
	public String sMsg = "";
	public String getSMsg() {
		return this.sMsg;
	}
	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	// 操作状态
	public int iOptStatus = 0;
	public int getIOptStatus() {
		return this.iOptStatus;
	}
	public void setIOptStatus(int iOptStatus) {
		this.iOptStatus = iOptStatus;
	}

	/**
	 * Runs each setter with the field's own initializer value, so a fresh object holds iRet 0, a
	 * null tComment, an empty sMsg and iOptStatus 0.
	 */
	public PostCommentRsp() {
		setIRet(this.iRet);
		setTComment(this.tComment);
		setSMsg(this.sMsg);
		setIOptStatus(this.iOptStatus);
	}
	public PostCommentRsp(int iRet, CommentInfo tComment, String sMsg, int iOptStatus) {
		setIRet(iRet);
		setTComment(tComment);
		setSMsg(sMsg);
		setIOptStatus(iOptStatus);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final PostCommentRsp other = (PostCommentRsp) o;
		// Compares all four fields through JceUtil and stops at the first mismatch; the Object
		// casts on sMsg pick JceUtil's Object overload.
		return (JceUtil.equals(this.iRet, other.iRet) &&
				JceUtil.equals(this.tComment, other.tComment) &&
				JceUtil.equals((Object) this.sMsg, (Object) other.sMsg) &&
				JceUtil.equals(this.iOptStatus, other.iOptStatus));
	}

	@Override
	public int hashCode() {
		// Prints a stack trace on every call and returns 0, so every instance gets the same hash
		// code.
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
	public void writeTo(final JceOutputStream _os) {
		_os.write(this.iRet, 0);
		// Reference fields are written only when non-null, so a null tComment or sMsg leaves its
		// tag out of the stream; the two ints are always written.
		if (null != this.tComment) {
			_os.write(this.tComment, 1);
		}
		if (null != this.sMsg) {
			_os.write(this.sMsg, 2);
		}
		_os.write(this.iOptStatus, 3);
	}

	/**
	 * Shared by all instances and created lazily on the first read; it is passed to the stream as
	 * the type template for tag 1.
	 */
	static CommentInfo cache_tComment;
	@Override
	public void readFrom(final JceInputStream _is) {
		// Every tag is read as optional; the int reads pass the field's current value as their
		// default.
		setIRet(_is.read(this.iRet, 0, false));
		if (null == cache_tComment) {
			cache_tComment = new CommentInfo();
		}
		setTComment(_is.read(cache_tComment, 1, false));
		setSMsg(_is.readString(2, false));
		setIOptStatus(_is.read(this.iOptStatus, 3, false));
	}

	@Override
	public void display(final StringBuilder _os, final int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.tComment, "tComment");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.iOptStatus, "iOptStatus");
	}

	public String className() {
		return "Show.PostCommentRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.PostCommentRsp";
	}
}
