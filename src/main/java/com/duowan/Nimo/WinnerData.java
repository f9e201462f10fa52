/*
 * Holds one winner record as a JCE struct: two user ids, three strings, four integer codes and a
 * transfer flag, with tags 0 to 9 in field order. Field initializers set the defaults, and both
 * constructors then assign through the setters. readFrom also assigns through the setters, so a
 * subclass that overrides a setter sees every assignment. Unlike the other structs shown, equals
 * and hashCode here both use all ten fields, so the hash stays consistent with equality.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WinnerData extends JceStruct implements Cloneable
{
	/**
	 * Each setter receives the value already set by its field initializer. A new instance
	 * therefore holds zero ids and codes, the initial strings, and a true transfer flag.
	 */
	public WinnerData()
	{
		setLUid(lUid);
		setLUidLocal(lUidLocal);
		setSNickName(sNickName);
		setSAvatarUrl(sAvatarUrl);
		setSOrderId(sOrderId);
		setIDeviceTypeId(iDeviceTypeId);
		setICountryCode(iCountryCode);
		setILanguageCode(iLanguageCode);
		setIRegionCode(iRegionCode);
		setBTransferSuccess(bTransferSuccess);
	}

	/**
	 * Null strings are accepted and kept here; writeTo then omits their tags.
	 */
	public WinnerData(long lUid, long lUidLocal, String sNickName, String sAvatarUrl, String sOrderId, int iDeviceTypeId,
					  int iCountryCode, int iLanguageCode, int iRegionCode, boolean bTransferSuccess)
	{
		setLUid(lUid);
		setLUidLocal(lUidLocal);
		setSNickName(sNickName);
		setSAvatarUrl(sAvatarUrl);
		setSOrderId(sOrderId);
		setIDeviceTypeId(iDeviceTypeId);
		setICountryCode(iCountryCode);
		setILanguageCode(iLanguageCode);
		setIRegionCode(iRegionCode);
		setBTransferSuccess(bTransferSuccess);
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public long getLUidLocal()
	{
		return lUidLocal;
	}

	public void setLUidLocal(long lUidLocal)
	{
		this.lUidLocal = lUidLocal;
	}

	public String getSNickName()
	{
		return sNickName;
	}

	public void setSNickName(String sNickName)
	{
		this.sNickName = sNickName;
	}

	public String getSAvatarUrl()
	{
		return sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl)
	{
		this.sAvatarUrl = sAvatarUrl;
	}

	public String getSOrderId()
	{
		return sOrderId;
	}

	public void setSOrderId(String sOrderId)
	{
		this.sOrderId = sOrderId;
	}

	public int getIDeviceTypeId()
	{
		return iDeviceTypeId;
	}

	public void setIDeviceTypeId(int iDeviceTypeId)
	{
		this.iDeviceTypeId = iDeviceTypeId;
	}

	public int getICountryCode()
	{
		return iCountryCode;
	}

	public void setICountryCode(int iCountryCode)
	{
		this.iCountryCode = iCountryCode;
	}

	public int getILanguageCode()
	{
		return iLanguageCode;
	}

	public void setILanguageCode(int iLanguageCode)
	{
		this.iLanguageCode = iLanguageCode;
	}

	public int getIRegionCode()
	{
		return iRegionCode;
	}

	public void setIRegionCode(int iRegionCode)
	{
		this.iRegionCode = iRegionCode;
	}

	public boolean getBTransferSuccess()
	{
		return bTransferSuccess;
	}

	public void setBTransferSuccess(boolean bTransferSuccess)
	{
		this.bTransferSuccess = bTransferSuccess;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		// Because getClass is compared, an instance of a subclass never equals a plain WinnerData,
		// even when all its fields are identical.
		if (o == null || getClass() != o.getClass())
			return false;

		WinnerData other = (WinnerData) o;

		return JceUtil.equals(lUid, other.lUid) &&
				JceUtil.equals(lUidLocal, other.lUidLocal) &&
				JceUtil.equals(sNickName, other.sNickName) &&
				JceUtil.equals(sAvatarUrl, other.sAvatarUrl) &&
				JceUtil.equals(sOrderId, other.sOrderId) &&
				JceUtil.equals(iDeviceTypeId, other.iDeviceTypeId) &&
				JceUtil.equals(iCountryCode, other.iCountryCode) &&
				JceUtil.equals(iLanguageCode, other.iLanguageCode) &&
				JceUtil.equals(iRegionCode, other.iRegionCode) &&
				JceUtil.equals(bTransferSuccess, other.bTransferSuccess);
	}


	public int hashCode()
	{
		// Each field's JceUtil hash goes into an int array. Arrays.hashCode folds the array
		// starting from 1, taking 31 times the running result plus the next element. Since these
		// are the same ten fields that equals compares, equal objects get equal hashes.
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(lUid)
				, JceUtil.hashCode(lUidLocal)
				, JceUtil.hashCode(sNickName)
				, JceUtil.hashCode(sAvatarUrl)
				, JceUtil.hashCode(sOrderId)
				, JceUtil.hashCode(iDeviceTypeId)
				, JceUtil.hashCode(iCountryCode)
				, JceUtil.hashCode(iLanguageCode)
				, JceUtil.hashCode(iRegionCode)
				, JceUtil.hashCode(bTransferSuccess)});
	}

	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(lUid, 0);
		_os.write(lUidLocal, 1);

		// Only the three string fields are skipped when null. The numeric and boolean fields are
		// always written, so tags 0, 1 and 5 to 9 appear in every message.
		if (sNickName != null)
			_os.write(sNickName, 2);

		if (sAvatarUrl != null)
			_os.write(sAvatarUrl, 3);

		if (sOrderId != null)
			_os.write(sOrderId, 4);

		_os.write(iDeviceTypeId, 5);
		_os.write(iCountryCode, 6);
		_os.write(iLanguageCode, 7);
		_os.write(iRegionCode, 8);
		_os.write(bTransferSuccess, 9);
	}

	public void readFrom(JceInputStream _is)
	{
		// Numeric and boolean reads fall back to the field's current value when their tag is
		// missing. The strings are read with readString, which is passed no current value.
		setLUid(_is.read(lUid, 0, false));
		setLUidLocal(_is.read(lUidLocal, 1, false));
		setSNickName(_is.readString(2, false));
		setSAvatarUrl(_is.readString(3, false));
		setSOrderId(_is.readString(4, false));
		setIDeviceTypeId(_is.read(iDeviceTypeId, 5, false));
		setICountryCode(_is.read(iCountryCode, 6, false));
		setILanguageCode(_is.read(iLanguageCode, 7, false));
		setIRegionCode(_is.read(iRegionCode, 8, false));
		setBTransferSuccess(_is.read(bTransferSuccess, 9, false));
	}

	/**
	 * Output follows tag order, with one entry per field at the indent level given.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(lUidLocal, "lUidLocal");
		_ds.display(sNickName, "sNickName");
		_ds.display(sAvatarUrl, "sAvatarUrl");
		_ds.display(sOrderId, "sOrderId");
		_ds.display(iDeviceTypeId, "iDeviceTypeId");
		_ds.display(iCountryCode, "iCountryCode");
		_ds.display(iLanguageCode, "iLanguageCode");
		_ds.display(iRegionCode, "iRegionCode");
		_ds.display(bTransferSuccess, "bTransferSuccess");
	}

	public String className()
	{
		return "Nimo.WinnerData";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.WinnerData";
	}

	/**
	 * These defaults serve the no-argument constructor and reads of absent numeric tags.
	 * bTransferSuccess defaults to true, not false.
	 */
	public long	lUid = 0L;
	public long	lUidLocal = 0L;
	public String sNickName = "";
	public String	sAvatarUrl = "";
	public String	sOrderId = "";
	public int	iDeviceTypeId = 0;
	public int	iCountryCode = 0;
	public int	iLanguageCode = 0;
	public int	iRegionCode = 0;
	public boolean	bTransferSuccess = true;
}
