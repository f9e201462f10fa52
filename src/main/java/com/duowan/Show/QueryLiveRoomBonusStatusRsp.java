/*
 * Encodes and decodes a seventeen-field reply object: a status code and message, an id, step,
 * round and score numbers, two flag-like ints, a gift id, a prize list, four URL or MD5 strings
 * and a level. writeTo and readFrom map each field to a fixed JCE tag from 0 to 16. The Parcelable
 * pair carries those same bytes, so an object crossing a Parcel goes through writeTo, then a byte
 * array, then wrap, then readFrom. equals, hashCode and display walk the fields in the same tag
 * order. A static prize-list template is shared by every readFrom call.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryLiveRoomBonusStatusRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel by reading back the byte array that writeToParcel stored
     * and decoding it with readFrom. The two sides must stay paired, since any field that writeTo
     * leaves out is lost on the round trip.
     */
    public static final Parcelable.Creator<QueryLiveRoomBonusStatusRsp> CREATOR = new Parcelable.Creator<QueryLiveRoomBonusStatusRsp>() {
        @Override // android.os.Parcelable.Creator
        public QueryLiveRoomBonusStatusRsp[] newArray(int i) {
            return new QueryLiveRoomBonusStatusRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public QueryLiveRoomBonusStatusRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            QueryLiveRoomBonusStatusRsp queryLiveRoomBonusStatusRsp = new QueryLiveRoomBonusStatusRsp();
            queryLiveRoomBonusStatusRsp.readFrom(jceInputStream);
            return queryLiveRoomBonusStatusRsp;
        }
    };
	/**
	 * The field initializers are the defaults: primitives start at 0 and strings at empty. The
	 * prize list starts null, so writeTo does not emit tag 11 until a list is set.
	 */
	public int iStatus = 0;
	public String sMsg = "";
	public long lLiveRoomBonusId = 0;
	public int iStep = 0;
	public int iRound = 0;
	public String sIconUrl = "";
	public int iScore = 0;
	public int iTopScore = 0;
	public int iNeedFollow = 0;
	public int iNeedSendGift = 0;
	public String sGiftId = "";
	public ArrayList<LiveRoomBonusPrize> vLiveRoomBonusPrizeList = null;
	public String sCartoonUrl = "";
	public String sCartoonUrlMd5 = "";
	public String sIconUrlMd5 = "";
	public String sRuleUrl = "";
	public int iLevel = 0;
	
	/**
	 * Passes each field's own initial value back through its setter, so a new object holds exactly
	 * the initializer defaults.
	 */
	public QueryLiveRoomBonusStatusRsp()
	{
		setIStatus(iStatus);
		setSMsg(sMsg);
		setLLiveRoomBonusId(lLiveRoomBonusId);
		setIStep(iStep);
		setIRound(iRound);
		setSIconUrl(sIconUrl);
		setIScore(iScore);
		setITopScore(iTopScore);
		setINeedFollow(iNeedFollow);
		setINeedSendGift(iNeedSendGift);
		setSGiftId(sGiftId);
		setVLiveRoomBonusPrizeList(vLiveRoomBonusPrizeList);
		setSCartoonUrl(sCartoonUrl);
		setSCartoonUrlMd5(sCartoonUrlMd5);
		setSIconUrlMd5(sIconUrlMd5);
		setSRuleUrl(sRuleUrl);
		setILevel(iLevel);
	}
	
	/**
	 * Assigns every field through its setter with no checks. Null strings or a null list are
	 * accepted, and writeTo later omits their tags.
	 */
	public QueryLiveRoomBonusStatusRsp(int iStatus, String sMsg, long lLiveRoomBonusId, int iStep, int iRound, String sIconUrl, int iScore, int iTopScore, int iNeedFollow, int iNeedSendGift, String sGiftId, ArrayList<LiveRoomBonusPrize> vLiveRoomBonusPrizeList, String sCartoonUrl, String sCartoonUrlMd5, String sIconUrlMd5, String sRuleUrl, int iLevel)
	{
		setIStatus(iStatus);
		setSMsg(sMsg);
		setLLiveRoomBonusId(lLiveRoomBonusId);
		setIStep(iStep);
		setIRound(iRound);
		setSIconUrl(sIconUrl);
		setIScore(iScore);
		setITopScore(iTopScore);
		setINeedFollow(iNeedFollow);
		setINeedSendGift(iNeedSendGift);
		setSGiftId(sGiftId);
		setVLiveRoomBonusPrizeList(vLiveRoomBonusPrizeList);
		setSCartoonUrl(sCartoonUrl);
		setSCartoonUrlMd5(sCartoonUrlMd5);
		setSIconUrlMd5(sIconUrlMd5);
		setSRuleUrl(sRuleUrl);
		setILevel(iLevel);
	}
	
	public int getIStatus()
	{
		return this.iStatus;
	}
	
	public void setIStatus(int iStatus)
	{
		this.iStatus = iStatus;
	}
	
	public String getSMsg()
	{
		return this.sMsg;
	}
	
	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}
	
	public long getLLiveRoomBonusId()
	{
		return this.lLiveRoomBonusId;
	}
	
	public void setLLiveRoomBonusId(long lLiveRoomBonusId)
	{
		this.lLiveRoomBonusId = lLiveRoomBonusId;
	}
	
	public int getIStep()
	{
		return this.iStep;
	}
	
	public void setIStep(int iStep)
	{
		this.iStep = iStep;
	}
	
	public int getIRound()
	{
		return this.iRound;
	}
	
	public void setIRound(int iRound)
	{
		this.iRound = iRound;
	}
	
	public String getSIconUrl()
	{
		return this.sIconUrl;
	}
	
	public void setSIconUrl(String sIconUrl)
	{
		this.sIconUrl = sIconUrl;
	}
	
	public int getIScore()
	{
		return this.iScore;
	}
	
	public void setIScore(int iScore)
	{
		this.iScore = iScore;
	}
	
	public int getITopScore()
	{
		return this.iTopScore;
	}
	
	public void setITopScore(int iTopScore)
	{
		this.iTopScore = iTopScore;
	}
	
	public int getINeedFollow()
	{
		return this.iNeedFollow;
	}
	
	public void setINeedFollow(int iNeedFollow)
	{
		this.iNeedFollow = iNeedFollow;
	}
	
	public int getINeedSendGift()
	{
		return this.iNeedSendGift;
	}
	
	public void setINeedSendGift(int iNeedSendGift)
	{
		this.iNeedSendGift = iNeedSendGift;
	}
	
	public String getSGiftId()
	{
		return this.sGiftId;
	}
	
	public void setSGiftId(String sGiftId)
	{
		this.sGiftId = sGiftId;
	}
	
	public ArrayList<LiveRoomBonusPrize> getVLiveRoomBonusPrizeList()
	{
		return this.vLiveRoomBonusPrizeList;
	}
	
	/**
	 * Stores the caller's list reference itself, so later changes to that list are visible through
	 * this object and are serialized with it.
	 */
	public void setVLiveRoomBonusPrizeList(ArrayList<LiveRoomBonusPrize> vLiveRoomBonusPrizeList)
	{
		this.vLiveRoomBonusPrizeList = vLiveRoomBonusPrizeList;
	}
	
	public String getSCartoonUrl()
	{
		return this.sCartoonUrl;
	}
	
	public void setSCartoonUrl(String sCartoonUrl)
	{
		this.sCartoonUrl = sCartoonUrl;
	}
	
	public String getSCartoonUrlMd5()
	{
		return this.sCartoonUrlMd5;
	}
	
	public void setSCartoonUrlMd5(String sCartoonUrlMd5)
	{
		this.sCartoonUrlMd5 = sCartoonUrlMd5;
	}
	
	public String getSIconUrlMd5()
	{
		return this.sIconUrlMd5;
	}
	
	public void setSIconUrlMd5(String sIconUrlMd5)
	{
		this.sIconUrlMd5 = sIconUrlMd5;
	}
	
	public String getSRuleUrl()
	{
		return this.sRuleUrl;
	}
	
	public void setSRuleUrl(String sRuleUrl)
	{
		this.sRuleUrl = sRuleUrl;
	}
	
	public int getILevel()
	{
		return this.iLevel;
	}
	
	public void setILevel(int iLevel)
	{
		this.iLevel = iLevel;
	}
	
	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a base instance.
	 * It then compares all 17 fields through JceUtil and stops at the first mismatch.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		QueryLiveRoomBonusStatusRsp t = (QueryLiveRoomBonusStatusRsp) o;
		return (JceUtil.equals(this.iStatus, t.iStatus)
			 && JceUtil.equals((Object) this.sMsg, (Object) t.sMsg)
			 && JceUtil.equals(this.lLiveRoomBonusId, t.lLiveRoomBonusId)
			 && JceUtil.equals(this.iStep, t.iStep)
			 && JceUtil.equals(this.iRound, t.iRound)
			 && JceUtil.equals((Object) this.sIconUrl, (Object) t.sIconUrl)
			 && JceUtil.equals(this.iScore, t.iScore)
			 && JceUtil.equals(this.iTopScore, t.iTopScore)
			 && JceUtil.equals(this.iNeedFollow, t.iNeedFollow)
			 && JceUtil.equals(this.iNeedSendGift, t.iNeedSendGift)
			 && JceUtil.equals((Object) this.sGiftId, (Object) t.sGiftId)
			 && JceUtil.equals((Object) this.vLiveRoomBonusPrizeList, (Object) t.vLiveRoomBonusPrizeList)
			 && JceUtil.equals((Object) this.sCartoonUrl, (Object) t.sCartoonUrl)
			 && JceUtil.equals((Object) this.sCartoonUrlMd5, (Object) t.sCartoonUrlMd5)
			 && JceUtil.equals((Object) this.sIconUrlMd5, (Object) t.sIconUrlMd5)
			 && JceUtil.equals((Object) this.sRuleUrl, (Object) t.sRuleUrl)
			 && JceUtil.equals(this.iLevel, t.iLevel)
 );
	}
	
	/**
	 * Folds the 17 per-field hashes with Arrays.hashCode, which starts at 1 and computes result =
	 * 31 * result + element for each entry. It hashes the same fields that equals compares, which
	 * keeps equal objects at equal hashes.
	 */
	public int hashCode()
	{
		int[] arr = new int[17];
		arr[0] = JceUtil.hashCode(this.iStatus);
		arr[1] = JceUtil.hashCode(this.sMsg);
		arr[2] = JceUtil.hashCode(this.lLiveRoomBonusId);
		arr[3] = JceUtil.hashCode(this.iStep);
		arr[4] = JceUtil.hashCode(this.iRound);
		arr[5] = JceUtil.hashCode(this.sIconUrl);
		arr[6] = JceUtil.hashCode(this.iScore);
		arr[7] = JceUtil.hashCode(this.iTopScore);
		arr[8] = JceUtil.hashCode(this.iNeedFollow);
		arr[9] = JceUtil.hashCode(this.iNeedSendGift);
		arr[10] = JceUtil.hashCode(this.sGiftId);
		arr[11] = JceUtil.hashCode(this.vLiveRoomBonusPrizeList);
		arr[12] = JceUtil.hashCode(this.sCartoonUrl);
		arr[13] = JceUtil.hashCode(this.sCartoonUrlMd5);
		arr[14] = JceUtil.hashCode(this.sIconUrlMd5);
		arr[15] = JceUtil.hashCode(this.sRuleUrl);
		arr[16] = JceUtil.hashCode(this.iLevel);
		return Arrays.hashCode(arr);
	}
	
	/**
	 * Delegates to super.clone and returns null if that throws CloneNotSupportedException. This
	 * method adds no deep copy of the prize list or strings on top of what super.clone does.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}
	
	/**
	 * Writes primitives under their tags unconditionally, but writes a reference field only when
	 * it is non-null. A null string or list therefore leaves its tag absent from the output. Tag
	 * numbers here must match the ones in readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iStatus, 0);
		if (this.sMsg != null)
		{
			_os.write(this.sMsg, 1);
		}
		_os.write(this.lLiveRoomBonusId, 2);
		_os.write(this.iStep, 3);
		_os.write(this.iRound, 4);
		if (this.sIconUrl != null)
		{
			_os.write(this.sIconUrl, 5);
		}
		_os.write(this.iScore, 6);
		_os.write(this.iTopScore, 7);
		_os.write(this.iNeedFollow, 8);
		_os.write(this.iNeedSendGift, 9);
		if (this.sGiftId != null)
		{
			_os.write(this.sGiftId, 10);
		}
		if (this.vLiveRoomBonusPrizeList != null)
		{
			_os.write(this.vLiveRoomBonusPrizeList, 11);
		}
		if (this.sCartoonUrl != null)
		{
			_os.write(this.sCartoonUrl, 12);
		}
		if (this.sCartoonUrlMd5 != null)
		{
			_os.write(this.sCartoonUrlMd5, 13);
		}
		if (this.sIconUrlMd5 != null)
		{
			_os.write(this.sIconUrlMd5, 14);
		}
		if (this.sRuleUrl != null)
		{
			_os.write(this.sRuleUrl, 15);
		}
		_os.write(this.iLevel, 16);
	}
	
	/**
	 * Shared by all instances and created on the first readFrom call. It is passed to the stream
	 * as the template argument when reading tag 11.
	 */
	static ArrayList<LiveRoomBonusPrize> cache_vLiveRoomBonusPrizeList;
	
	/**
	 * Reads every tag as optional. For numeric tags the field's current value is passed as the
	 * fallback, so that value stays when the tag is absent. String and list results go straight
	 * from the stream into their setters.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setIStatus(_is.read(this.iStatus, 0, false));
		this.setSMsg(_is.readString(1, false));
		this.setLLiveRoomBonusId(_is.read(this.lLiveRoomBonusId, 2, false));
		this.setIStep(_is.read(this.iStep, 3, false));
		this.setIRound(_is.read(this.iRound, 4, false));
		this.setSIconUrl(_is.readString(5, false));
		this.setIScore(_is.read(this.iScore, 6, false));
		this.setITopScore(_is.read(this.iTopScore, 7, false));
		this.setINeedFollow(_is.read(this.iNeedFollow, 8, false));
		this.setINeedSendGift(_is.read(this.iNeedSendGift, 9, false));
		this.setSGiftId(_is.readString(10, false));
		if (cache_vLiveRoomBonusPrizeList == null)
		{
			// a sample element tells the stream which element type to decode
			cache_vLiveRoomBonusPrizeList = new ArrayList<LiveRoomBonusPrize>();
			LiveRoomBonusPrize prize = new LiveRoomBonusPrize();
			cache_vLiveRoomBonusPrizeList.add(prize);
		}
		// The unchecked cast relies on the stream returning a list shaped like the template.
		// Whatever the stream returns becomes the field value.
		this.setVLiveRoomBonusPrizeList((ArrayList<LiveRoomBonusPrize>) _is.read((Object) cache_vLiveRoomBonusPrizeList, 11, false));
		this.setSCartoonUrl(_is.readString(12, false));
		this.setSCartoonUrlMd5(_is.readString(13, false));
		this.setSIconUrlMd5(_is.readString(14, false));
		this.setSRuleUrl(_is.readString(15, false));
		this.setILevel(_is.read(this.iLevel, 16, false));
	}
	
	/**
	 * Appends each field with its name to the builder at indentation _level, in tag order, for
	 * readable dumps.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.lLiveRoomBonusId, "lLiveRoomBonusId");
		_ds.display(this.iStep, "iStep");
		_ds.display(this.iRound, "iRound");
		_ds.display(this.sIconUrl, "sIconUrl");
		_ds.display(this.iScore, "iScore");
		_ds.display(this.iTopScore, "iTopScore");
		_ds.display(this.iNeedFollow, "iNeedFollow");
		_ds.display(this.iNeedSendGift, "iNeedSendGift");
		_ds.display(this.sGiftId, "sGiftId");
		_ds.display(this.vLiveRoomBonusPrizeList, "vLiveRoomBonusPrizeList");
		_ds.display(this.sCartoonUrl, "sCartoonUrl");
		_ds.display(this.sCartoonUrlMd5, "sCartoonUrlMd5");
		_ds.display(this.sIconUrlMd5, "sIconUrlMd5");
		_ds.display(this.sRuleUrl, "sRuleUrl");
		_ds.display(this.iLevel, "iLevel");
	}
	
	/**
	 * Returns the module-qualified name with the "Show." prefix, while fullClassName returns the
	 * Java package-qualified name.
	 */
	public String className()
	{
		return "Show.QueryLiveRoomBonusStatusRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Show.QueryLiveRoomBonusStatusRsp";
	}
	
	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
	@Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
