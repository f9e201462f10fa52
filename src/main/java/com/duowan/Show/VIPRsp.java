/*
 * Holds seven tagged fields that travel as one JCE struct. writeTo encodes them under tags 0 to 6,
 * readFrom decodes the same tags back through the setters, and display renders them for logs. Both
 * constructors route every value through the setters. equals and hashCode cover all seven fields
 * in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VIPRsp extends JceStruct implements Cloneable {

	public int iStatus = 0;
	public int iEntrance = 0;
	public String sUri = "";
	public String sIcon = "";
	public int iVipInfoCard = 0;
	public int eSignInStatus = 0;
	public int iTime = 0;

	/**
	 * Passes each field's initializer back through its setter, so logic later added to a setter
	 * also covers a default-built instance.
	 */
	public VIPRsp() {
		setIStatus(this.iStatus);
		setIEntrance(this.iEntrance);
		setSUri(this.sUri);
		setSIcon(this.sIcon);
		setIVipInfoCard(this.iVipInfoCard);
		setESignInStatus(this.eSignInStatus);
		setITime(this.iTime);
	}

	public VIPRsp(int iStatus, int iEntrance, String sUri, String sIcon, int iVipInfoCard, int eSignInStatus, int iTime) {
		setIStatus(iStatus);
		setIEntrance(iEntrance);
		setSUri(sUri);
		setSIcon(sIcon);
		setIVipInfoCard(iVipInfoCard);
		setESignInStatus(eSignInStatus);
		setITime(iTime);
	}

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public int getIEntrance() {
		return iEntrance;
	}

	public void setIEntrance(int iEntrance) {
		this.iEntrance = iEntrance;
	}

	public String getSUri() {
		return sUri;
	}

	public void setSUri(String sUri) {
		this.sUri = sUri;
	}

	public String getSIcon() {
		return sIcon;
	}

	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public int getIVipInfoCard() {
		return iVipInfoCard;
	}

	public void setIVipInfoCard(int iVipInfoCard) {
		this.iVipInfoCard = iVipInfoCard;
	}

	public int getESignInStatus() {
		return eSignInStatus;
	}

	public void setESignInStatus(int eSignInStatus) {
		this.eSignInStatus = eSignInStatus;
	}

	public int getITime() {
		return iTime;
	}

	public void setITime(int iTime) {
		this.iTime = iTime;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals a plain VIPRsp.
		if (o == null || getClass() != o.getClass()) return false;

		VIPRsp that = (VIPRsp)o;

		return true
		&& JceUtil.equals(iStatus, that.iStatus)
		&& JceUtil.equals(iEntrance, that.iEntrance)
		&& JceUtil.equals((Object) sUri, (Object) that.sUri)
		&& JceUtil.equals((Object) sIcon, (Object) that.sIcon)
		&& JceUtil.equals(iVipInfoCard, that.iVipInfoCard)
		&& JceUtil.equals(eSignInStatus, that.eSignInStatus)
		&& JceUtil.equals(iTime, that.iTime);
	}

	public int hashCode(){
		int[] hashes = new int[7];
		hashes[0] = JceUtil.hashCode(iStatus);
		hashes[1] = JceUtil.hashCode(iEntrance);
		hashes[2] = JceUtil.hashCode(sUri);
		hashes[3] = JceUtil.hashCode(sIcon);
		hashes[4] = JceUtil.hashCode(iVipInfoCard);
		hashes[5] = JceUtil.hashCode(eSignInStatus);
		hashes[6] = JceUtil.hashCode(iTime);
		// Arrays.hashCode folds the per-field hashes as 31*acc+h starting from 1, so the order of
		// the fields affects the result.
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object o = null;
		try {
			// Returns whatever super.clone gives; if it throws CloneNotSupportedException, the
			// exception is swallowed and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iStatus, 0);
		_os.write(iEntrance, 1);
		// A null string is left out of the stream entirely, so tag 2 is absent rather than
		// encoded.
		if (null != sUri) {
			_os.write(sUri, 2);
		}
		if (null != sIcon) {
			_os.write(sIcon, 3);
		}
		_os.write(iVipInfoCard, 4);
		_os.write(eSignInStatus, 5);
		_os.write(iTime, 6);
	}

	static int cache_eSignInStatus;
	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the current field value as the prototype and false to mark the
		// tag optional. These tags must match those in writeTo, or the two sides will decode
		// values into the wrong members.
		this.setIStatus(_is.read(iStatus, 0, false));
		this.setIEntrance(_is.read(iEntrance, 1, false));
		this.setSUri(_is.readString(2, false));
		this.setSIcon(_is.readString(3, false));
		this.setIVipInfoCard(_is.read(iVipInfoCard, 4, false));
		this.setESignInStatus(_is.read(eSignInStatus, 5, false));
		this.setITime(_is.read(iTime, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iStatus, "iStatus");
		_ds.display(iEntrance, "iEntrance");
		_ds.display(sUri, "sUri");
		_ds.display(sIcon, "sIcon");
		_ds.display(iVipInfoCard, "iVipInfoCard");
		_ds.display(eSignInStatus, "eSignInStatus");
		_ds.display(iTime, "iTime");
	}

	public String className() {
		// The short name keeps the module prefix, while fullClassName gives the Java package path.
		return "Show.VIPRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.VIPRsp";
	}

}
