/*
 * Carries ten tagged fields as one JCE struct: three long identifiers, four strings, a direction
 * value, and a width and height. writeTo encodes them under tags 0 to 9 and skips null strings.
 * readFrom decodes the same tags through the setters, and display renders them in tag order.
 * equals compares all ten fields, while hashCode ignores them and returns a constant.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class VideoInfo extends JceStruct implements Cloneable {

	public long lUid = 0l;
	public long lMomId = 0l;
	public long lVid = 0l;
	public String sVideoDuration = "";
	public String sVideoUrl = "";
	public String sVideoUploadTime = "";
	public int iVideoDirection = 0;
	public String sImageUrl = "";
	public int iVideoWidth = 0;
	public int iVideoHeight = 0;

	/**
	 * Sends each initial value through its setter, the same path the full constructor and readFrom
	 * take.
	 */
	public VideoInfo() {
		setLUid(this.lUid);
		setLMomId(this.lMomId);
		setLVid(this.lVid);
		setSVideoDuration(this.sVideoDuration);
		setSVideoUrl(this.sVideoUrl);
		setSVideoUploadTime(this.sVideoUploadTime);
		setIVideoDirection(this.iVideoDirection);
		setSImageUrl(this.sImageUrl);
		setIVideoWidth(this.iVideoWidth);
		setIVideoHeight(this.iVideoHeight);
	}

	public VideoInfo(long lUid, long lMomId, long lVid, String sVideoDuration, String sVideoUrl, String sVideoUploadTime, int iVideoDirection, String sImageUrl, int iVideoWidth, int iVideoHeight) {
		setLUid(lUid);
		setLMomId(lMomId);
		setLVid(lVid);
		setSVideoDuration(sVideoDuration);
		setSVideoUrl(sVideoUrl);
		setSVideoUploadTime(sVideoUploadTime);
		setIVideoDirection(iVideoDirection);
		setSImageUrl(sImageUrl);
		setIVideoWidth(iVideoWidth);
		setIVideoHeight(iVideoHeight);
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLMomId() {
		return lMomId;
	}

	public void setLMomId(long lMomId) {
		this.lMomId = lMomId;
	}

	public long getLVid() {
		return lVid;
	}

	public void setLVid(long lVid) {
		this.lVid = lVid;
	}

	public String getSVideoDuration() {
		return sVideoDuration;
	}

	public void setSVideoDuration(String sVideoDuration) {
		this.sVideoDuration = sVideoDuration;
	}

	public String getSVideoUrl() {
		return sVideoUrl;
	}

	public void setSVideoUrl(String sVideoUrl) {
		this.sVideoUrl = sVideoUrl;
	}

	public String getSVideoUploadTime() {
		return sVideoUploadTime;
	}

	public void setSVideoUploadTime(String sVideoUploadTime) {
		this.sVideoUploadTime = sVideoUploadTime;
	}

	public int getIVideoDirection() {
		return iVideoDirection;
	}

	public void setIVideoDirection(int iVideoDirection) {
		this.iVideoDirection = iVideoDirection;
	}

	public String getSImageUrl() {
		return sImageUrl;
	}

	public void setSImageUrl(String sImageUrl) {
		this.sImageUrl = sImageUrl;
	}

	public int getIVideoWidth() {
		return iVideoWidth;
	}

	public void setIVideoWidth(int iVideoWidth) {
		this.iVideoWidth = iVideoWidth;
	}

	public int getIVideoHeight() {
		return iVideoHeight;
	}

	public void setIVideoHeight(int iVideoHeight) {
		this.iVideoHeight = iVideoHeight;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		// Because of the exact-class test, a VideoInfo equals only another VideoInfo whose ten
		// fields all match; the string fields compare as objects.
		if (o == null || getClass() != o.getClass()) return false;
	
		VideoInfo that = (VideoInfo)o;
	
		return true
		&& JceUtil.equals(lUid, that.lUid)
		&& JceUtil.equals(lMomId, that.lMomId)
		&& JceUtil.equals(lVid, that.lVid)
		&& JceUtil.equals((Object) sVideoDuration, (Object) that.sVideoDuration)
		&& JceUtil.equals((Object) sVideoUrl, (Object) that.sVideoUrl)
		&& JceUtil.equals((Object) sVideoUploadTime, (Object) that.sVideoUploadTime)
		&& JceUtil.equals(iVideoDirection, that.iVideoDirection)
		&& JceUtil.equals((Object) sImageUrl, (Object) that.sImageUrl)
		&& JceUtil.equals(iVideoWidth, that.iVideoWidth)
		&& JceUtil.equals(iVideoHeight, that.iVideoHeight);
	}

	/**
	 * No field feeds the hash. Every call builds and catches an exception, prints its stack trace
	 * and returns 0, so all instances share one hash value and equal objects still hash alike.
	 */
	public int hashCode(){
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;
		try {
			// Returns the result of super.clone, or null when CloneNotSupportedException is thrown
			// and swallowed.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lUid, 0);
		_os.write(lMomId, 1);
		_os.write(lVid, 2);
		// Each null string is skipped, so a reader finds tags 3, 4, 5 or 7 absent.
		if (null != sVideoDuration) {
			_os.write(sVideoDuration, 3);
		}
		if (null != sVideoUrl) {
			_os.write(sVideoUrl, 4);
		}
		if (null != sVideoUploadTime) {
			_os.write(sVideoUploadTime, 5);
		}
		// The numeric fields are always passed to the writer, whatever their values, unlike the
		// null-checked strings.
		_os.write(iVideoDirection, 6);
		if (null != sImageUrl) {
			_os.write(sImageUrl, 7);
		}
		_os.write(iVideoWidth, 8);
		_os.write(iVideoHeight, 9);
	}

	public void readFrom(JceInputStream _is) {
		// Longs and ints hand their current value to read as the prototype, and false lets each
		// tag be missing. The tag numbers here must stay in step with writeTo.
		this.setLUid(_is.read(lUid, 0, false));
		this.setLMomId(_is.read(lMomId, 1, false));
		this.setLVid(_is.read(lVid, 2, false));
		// String tags are read by tag number alone, with no current value passed, and the result
		// replaces the field directly.
		this.setSVideoDuration(_is.readString(3, false));
		this.setSVideoUrl(_is.readString(4, false));
		this.setSVideoUploadTime(_is.readString(5, false));
		this.setIVideoDirection(_is.read(iVideoDirection, 6, false));
		this.setSImageUrl(_is.readString(7, false));
		this.setIVideoWidth(_is.read(iVideoWidth, 8, false));
		this.setIVideoHeight(_is.read(iVideoHeight, 9, false));
	}

	/**
	 * Lists the fields in tag order, each under its Java field name, indented by _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(lMomId, "lMomId");
		_ds.display(lVid, "lVid");
		_ds.display(sVideoDuration, "sVideoDuration");
		_ds.display(sVideoUrl, "sVideoUrl");
		_ds.display(sVideoUploadTime, "sVideoUploadTime");
		_ds.display(iVideoDirection, "iVideoDirection");
		_ds.display(sImageUrl, "sImageUrl");
		_ds.display(iVideoWidth, "iVideoWidth");
		_ds.display(iVideoHeight, "iVideoHeight");
	}

	public String className() {
		return "Show.VideoInfo";
	}

	public String fullClassName() {
		return "com.duowan.Show.VideoInfo";
	}

}
