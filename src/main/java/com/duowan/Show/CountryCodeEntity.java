/*
 * Carries a country record of three strings, five ints and a trailing language string, and moves
 * it two ways. writeTo and readFrom encode and decode it as JCE fields tagged 0 to 8.
 * writeToParcel and CREATOR wrap that same encoding in one byte array, so the object can travel
 * inside an Android Parcel. Both directions rely on writeTo and readFrom giving each field the
 * same tag, so changing one without the other breaks decoding. equals, hashCode and display each
 * walk all nine fields in tag order.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CountryCodeEntity extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Starts as an empty string rather than null, so a fresh instance still writes tag 0;
	 * setCode(null) makes writeTo skip it.
	 */
	public String code = "";

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String isoCode = "";

	public String getIsoCode()
	{
		return isoCode;
	}

	public void setIsoCode(String isoCode)
	{
		this.isoCode = isoCode;
	}

	public String name = "";

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * phone and the other int fields are primitives, so writeTo emits them unconditionally, zero
	 * included.
	 */
	public int phone = 0;

	public int getPhone()
	{
		return phone;
	}

	public void setPhone(int phone)
	{
		this.phone = phone;
	}

	public int timeDiff = 0;

	public int getTimeDiff()
	{
		return timeDiff;
	}

	public void setTimeDiff(int timeDiff)
	{
		this.timeDiff = timeDiff;
	}

	public int dominantLcid1 = 0;

	public int getDominantLcid1()
	{
		return dominantLcid1;
	}

	public void setDominantLcid1(int dominantLcid1)
	{
		this.dominantLcid1 = dominantLcid1;
	}

	public int dominantLcid2 = 0;

	public int getDominantLcid2()
	{
		return dominantLcid2;
	}

	public void setDominantLcid2(int dominantLcid2)
	{
		this.dominantLcid2 = dominantLcid2;
	}

	public int dominantLcid3 = 0;

	public int getDominantLcid3()
	{
		return dominantLcid3;
	}

	public void setDominantLcid3(int dominantLcid3)
	{
		this.dominantLcid3 = dominantLcid3;
	}

	public String valueLang = "";

	public String getValueLang()
	{
		return valueLang;
	}

	public void setValueLang(String valueLang)
	{
		this.valueLang = valueLang;
	}

	/**
	 * Equal only to an instance of exactly this class whose nine fields all match through
	 * JceUtil.equals. The getClass test keeps a subclass instance unequal even when its field
	 * values are the same.
	 */
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		CountryCodeEntity other = (CountryCodeEntity) o;
		return (JceUtil.equals((Object) this.code, (Object) other.code))
				&& (JceUtil.equals((Object) this.isoCode, (Object) other.isoCode))
				&& (JceUtil.equals((Object) this.name, (Object) other.name))
				&& (JceUtil.equals(this.phone, other.phone))
				&& (JceUtil.equals(this.timeDiff, other.timeDiff))
				&& (JceUtil.equals(this.dominantLcid1, other.dominantLcid1))
				&& (JceUtil.equals(this.dominantLcid2, other.dominantLcid2))
				&& (JceUtil.equals(this.dominantLcid3, other.dominantLcid3))
				&& (JceUtil.equals((Object) this.valueLang, (Object) other.valueLang));
	}

	public int hashCode()
	{
		// Feeds the per-field hashes to Arrays.hashCode in the same field order equals uses, so
		// two equal instances give the same result. Reordering the array changes every hash.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.code),
				JceUtil.hashCode(this.isoCode), JceUtil.hashCode(this.name),
				JceUtil.hashCode(this.phone), JceUtil.hashCode(this.timeDiff),
				JceUtil.hashCode(this.dominantLcid1), JceUtil.hashCode(this.dominantLcid2),
				JceUtil.hashCode(this.dominantLcid3), JceUtil.hashCode(this.valueLang) });
	}

	/**
	 * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
	 * dropped and null is returned.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Writes each field under its fixed tag and skips any null string entirely. For example, with
	 * name null the stream holds tags 0, 1 and 3 through 8, and tag 2 is simply absent.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (this.code != null) {
			_os.write(this.code, 0);
		}
		if (this.isoCode != null) {
			_os.write(this.isoCode, 1);
		}
		if (this.name != null) {
			_os.write(this.name, 2);
		}

		_os.write(this.phone, 3);

		_os.write(this.timeDiff, 4);

		_os.write(this.dominantLcid1, 5);

		_os.write(this.dominantLcid2, 6);

		_os.write(this.dominantLcid3, 7);
		if (this.valueLang != null)
			_os.write(this.valueLang, 8);
	}

	/**
	 * Reads tags 0 to 8 as optional (the false argument), using the same numbering as writeTo.
	 * Each numeric read passes the field's current value as the default for a missing tag.
	 */
	public void readFrom(JceInputStream _is)
	{
		setCode(_is.readString(0, false));

		setIsoCode(_is.readString(1, false));

		setName(_is.readString(2, false));

		setPhone(_is.read(this.phone, 3, false));

		setTimeDiff(_is.read(this.timeDiff, 4, false));

		setDominantLcid1(_is.read(this.dominantLcid1, 5, false));

		setDominantLcid2(_is.read(this.dominantLcid2, 6, false));

		setDominantLcid3(_is.read(this.dominantLcid3, 7, false));

		setValueLang(_is.readString(8, false));
	}

	/**
	 * Appends each field with its label to _os at indentation _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.code, "code");
		_ds.display(this.isoCode, "isoCode");
		_ds.display(this.name, "name");
		_ds.display(this.phone, "phone");
		_ds.display(this.timeDiff, "timeDiff");
		_ds.display(this.dominantLcid1, "dominantLcid1");
		_ds.display(this.dominantLcid2, "dominantLcid2");
		_ds.display(this.dominantLcid3, "dominantLcid3");
		_ds.display(this.valueLang, "valueLang");
	}

	/**
	 * Returns the short name without the com.duowan prefix, which fullClassName adds.
	 */
	public String className() {
		return "Show.CountryCodeEntity";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.CountryCodeEntity";
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Stores the whole object as a single JCE byte array and never consults flags.
	 * createFromParcel must read back exactly that one array.
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<CountryCodeEntity> CREATOR = new Parcelable.Creator<CountryCodeEntity>()
	{
		public CountryCodeEntity createFromParcel(Parcel parcel)
		{
			// Rebuilds a fresh instance by decoding the byte array written by writeToParcel.
			byte[] bytes = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(bytes);
			CountryCodeEntity o = new CountryCodeEntity();
			o.readFrom(is);
			return o;
		}

		public CountryCodeEntity[] newArray(int size)
		{
			return new CountryCodeEntity[size];
		}
	};

	/**
	 * Runs each field's initial value through its setter. This leaves code, isoCode, name and
	 * valueLang as empty strings and the five ints at zero.
	 */
	public CountryCodeEntity()
	{
		setCode(this.code);

		setIsoCode(this.isoCode);

		setName(this.name);

		setPhone(this.phone);

		setTimeDiff(this.timeDiff);

		setDominantLcid1(this.dominantLcid1);

		setDominantLcid2(this.dominantLcid2);

		setDominantLcid3(this.dominantLcid3);

		setValueLang(this.valueLang);
	}

	/**
	 * Values go through the setters without checks; null strings are accepted and later skipped by
	 * writeTo.
	 */
	public CountryCodeEntity(String code, String isoCode, String name, int phone, int timeDiff, int dominantLcid1, int dominantLcid2, int dominantLcid3, String valueLang)
	{
		setCode(code);

		setIsoCode(isoCode);

		setName(name);

		setPhone(phone);

		setTimeDiff(timeDiff);

		setDominantLcid1(dominantLcid1);

		setDominantLcid2(dominantLcid2);

		setDominantLcid3(dominantLcid3);

		setValueLang(valueLang);
	}
}
