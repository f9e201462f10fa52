/*
 * Carries a request to publish a moment: author, room, moment id, title and content text, type and
 * status, an optional video, image, tag and keyword lists, a position, the user type and an
 * image-sync flag. writeTo puts the fourteen fields on tags 0 to 13 in ascending order, skipping
 * any null reference. readFrom reads those tags back as optional into the same fields, using
 * lazily built static templates for the struct and list types. equals compares every field, while
 * hashCode gives one constant, and display prints all fields by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

// 添加动态请求
public final class PostMomentReq extends JceStruct implements Cloneable {

	// 发表者
	public UserId tId = null;
	public UserId getTId() {
		return this.tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
	}

	// 房间号
	public long lRoomId = 0L;
	public long getLRoomId() {
		return this.lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	// 动态ID
	public long lMomId = 0L;
	public long getLMomId() {
		return this.lMomId;
	}
	public void setLMomId(long lMomId) {
		this.lMomId = lMomId;
	}

	// 标题
	public String sTitle = "";
	public String getSTitle() {
		return this.sTitle;
	}
	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	// 内容
	public String sContent = "";
	public String getSContent() {
		return this.sContent;
	}
	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	// 类型
	public int iType = 0;
	public int getIType() {
		return this.iType;
	}
	public void setIType(int iType) {
		this.iType = iType;
	}

	// 动态状态
	public int iStatus = 2;
	public int getIStatus() {
		return this.iStatus;
	}
	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	// 视频信息
	public VideoInfo tVideo = null;
	public VideoInfo getTVideo() {
		return this.tVideo;
	}
	public void setTVideo(VideoInfo tVideo) {
		this.tVideo = tVideo;
	}

	// 图片信息
	public ArrayList<ImageInfo> vImageUrl = null;
	public ArrayList<ImageInfo> getVImageUrl() {
		return this.vImageUrl;
	}
	public void setVImageUrl(ArrayList<ImageInfo> vImageUrl) {
		this.vImageUrl = vImageUrl;
	}

	// 标签
	public ArrayList<String> vTags = null;
	public ArrayList<String> getVTags() {
		return this.vTags;
	}
	public void setVTags(ArrayList<String> vTags) {
		this.vTags = vTags;
	}

	// 关键词id
	public ArrayList<Long> vKeyWords = null;
	public ArrayList<Long> getVKeyWords() {
		return this.vKeyWords;
	}
	public void setVKeyWords(ArrayList<Long> vKeyWords) {
		this.vKeyWords = vKeyWords;
	}

	// 位置
	public MomPosition tPosition = null;
	public MomPosition getTPosition() {
		return this.tPosition;
	}
	public void setTPosition(MomPosition tPosition) {
		this.tPosition = tPosition;
	}

	// 用户类型
	public int iUserType = 0;
	public int getIUserType() {
		return this.iUserType;
	}
	public void setIUserType(int iUserType) {
		this.iUserType = iUserType;
	}

	// 是否同步图片
	public int iSyncImage = 0;
	public int getISyncImage() {
		return this.iSyncImage;
	}
	public void setISyncImage(int iSyncImage) {
		this.iSyncImage = iSyncImage;
	}

	/**
	 * Passes each field's initializer back through its setter, leaving the defaults in place:
	 * nulls for the struct and list fields, empty strings, zeros, and 2 for iStatus.
	 */
	public PostMomentReq() {
		setTId(this.tId);
		setLRoomId(this.lRoomId);
		setLMomId(this.lMomId);
		setSTitle(this.sTitle);
		setSContent(this.sContent);
		setIType(this.iType);
		setIStatus(this.iStatus);
		setTVideo(this.tVideo);
		setVImageUrl(this.vImageUrl);
		setVTags(this.vTags);
		setVKeyWords(this.vKeyWords);
		setTPosition(this.tPosition);
		setIUserType(this.iUserType);
		setISyncImage(this.iSyncImage);
	}
	/**
	 * Stores the given references as they are, with no copying or null checks, so the caller's
	 * lists stay shared with this request.
	 */
	public PostMomentReq(UserId tId, long lRoomId, long lMomId, String sTitle, String sContent, int iType, int iStatus, VideoInfo tVideo, ArrayList<ImageInfo> vImageUrl, ArrayList<String> vTags, ArrayList<Long> vKeyWords, MomPosition tPosition, int iUserType, int iSyncImage) {
		setTId(tId);
		setLRoomId(lRoomId);
		setLMomId(lMomId);
		setSTitle(sTitle);
		setSContent(sContent);
		setIType(iType);
		setIStatus(iStatus);
		setTVideo(tVideo);
		setVImageUrl(vImageUrl);
		setVTags(vTags);
		setVKeyWords(vKeyWords);
		setTPosition(tPosition);
		setIUserType(iUserType);
		setISyncImage(iSyncImage);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final PostMomentReq other = (PostMomentReq) o;
		// Compares all fourteen fields in declaration order, stopping at the first mismatch;
		// strings and lists are cast to Object to reach JceUtil's Object overload.
		return (JceUtil.equals(this.tId, other.tId) &&
				JceUtil.equals(this.lRoomId, other.lRoomId) &&
				JceUtil.equals(this.lMomId, other.lMomId) &&
				JceUtil.equals((Object) this.sTitle, (Object) other.sTitle) &&
				JceUtil.equals((Object) this.sContent, (Object) other.sContent) &&
				JceUtil.equals(this.iType, other.iType) &&
				JceUtil.equals(this.iStatus, other.iStatus) &&
				JceUtil.equals(this.tVideo, other.tVideo) &&
				JceUtil.equals((Object) this.vImageUrl, (Object) other.vImageUrl) &&
				JceUtil.equals((Object) this.vTags, (Object) other.vTags) &&
				JceUtil.equals((Object) this.vKeyWords, (Object) other.vKeyWords) &&
				JceUtil.equals(this.tPosition, other.tPosition) &&
				JceUtil.equals(this.iUserType, other.iUserType) &&
				JceUtil.equals(this.iSyncImage, other.iSyncImage));
	}

	@Override
	public int hashCode() {
		// Prints a stack trace on every call and returns 0 for every instance, so equal objects
		// always share a hash code.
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
		// Each reference field is guarded so a null value drops its tag from the stream; the
		// primitives on tags 1, 2, 5, 6, 12 and 13 are always written.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.lRoomId, 1);
		_os.write(this.lMomId, 2);
		if (null != this.sTitle) {
			_os.write(this.sTitle, 3);
		}
		if (null != this.sContent) {
			_os.write(this.sContent, 4);
		}
		_os.write(this.iType, 5);
		// Unlike the other ints, iStatus defaults to 2 and is always sent, so a request built with
		// the no-arg constructor carries status 2 unless it is set.
		_os.write(this.iStatus, 6);
		if (null != this.tVideo) {
			_os.write(this.tVideo, 7);
		}
		// A null list omits tag 8 entirely, while an empty but non-null list is still written;
		// tags 9 and 10 behave the same way.
		if (null != this.vImageUrl) {
			_os.write(this.vImageUrl, 8);
		}
		if (null != this.vTags) {
			_os.write(this.vTags, 9);
		}
		if (null != this.vKeyWords) {
			_os.write(this.vKeyWords, 10);
		}
		if (null != this.tPosition) {
			_os.write(this.tPosition, 11);
		}
		_os.write(this.iUserType, 12);
		_os.write(this.iSyncImage, 13);
	}

	/**
	 * These static templates are shared by all instances and built on first use; they tell the
	 * stream which type to decode for each struct or list tag.
	 */
	static UserId cache_tId;
	static ArrayList<ImageInfo> cache_vImageUrl;
	static ArrayList<String> cache_vTags;
	static ArrayList<Long> cache_vKeyWords;
	static VideoInfo cache_tVideo;
	static MomPosition cache_tPosition;
	@Override
	public void readFrom(final JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// All reads are optional; each primitive read is given the field's current value as its
		// default.
		setTId(_is.read(cache_tId, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLMomId(_is.read(this.lMomId, 2, false));
		setSTitle(_is.readString(3, false));
		setSContent(_is.readString(4, false));
		setIType(_is.read(this.iType, 5, false));
		setIStatus(_is.read(this.iStatus, 6, false));
		if (null == cache_tVideo) {
			cache_tVideo = new VideoInfo();
		}
		setTVideo(_is.read(cache_tVideo, 7, false));
		// The template list is seeded with one element so the stream can see the list's element
		// type; tags 9 and 10 do the same with an empty string and 0L.
		if (null == cache_vImageUrl) {
			cache_vImageUrl = new ArrayList<ImageInfo>();
			ImageInfo var_vImageUrl = new ImageInfo();
			cache_vImageUrl.add(var_vImageUrl);
		}
		// The stream returns Object here, so the result is cast back to the list type unchecked.
		setVImageUrl((ArrayList<ImageInfo>) _is.read((Object) cache_vImageUrl, 8, false));
		if (null == cache_vTags) {
			cache_vTags = new ArrayList<String>();
			String var_vTags = "";
			cache_vTags.add(var_vTags);
		}
		setVTags((ArrayList<String>) _is.read((Object) cache_vTags, 9, false));
		if (null == cache_vKeyWords) {
			cache_vKeyWords = new ArrayList<Long>();
			long var_vKeyWords = 0L;
			cache_vKeyWords.add(var_vKeyWords);
		}
		setVKeyWords((ArrayList<Long>) _is.read((Object) cache_vKeyWords, 10, false));
		if (null == cache_tPosition) {
			cache_tPosition = new MomPosition();
		}
		setTPosition(_is.read(cache_tPosition, 11, false));
		setIUserType(_is.read(this.iUserType, 12, false));
		setISyncImage(_is.read(this.iSyncImage, 13, false));
	}

	@Override
	public void display(final StringBuilder _os, final int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lMomId, "lMomId");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sContent, "sContent");
		_ds.display(this.iType, "iType");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.tVideo, "tVideo");
		_ds.display(this.vImageUrl, "vImageUrl");
		_ds.display(this.vTags, "vTags");
		_ds.display(this.vKeyWords, "vKeyWords");
		_ds.display(this.tPosition, "tPosition");
		_ds.display(this.iUserType, "iUserType");
		_ds.display(this.iSyncImage, "iSyncImage");
	}

	public String className() {
		return "Show.PostMomentReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.PostMomentReq";
	}
}
