/*
 * Carries the reply to a bonus-winner query: a status number, a message and a list of
 * LiveRoomBonusWinner entries, encoded as JCE tags 0, 1 and 2. writeTo skips the message or the
 * list when it is null, and readFrom reads each of the three tags as optional. Parcelable support
 * wraps the same JCE bytes in a single byte array, so writeTo and readFrom define the parcel
 * layout too. equals and hashCode both cover all three fields.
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

public class QueryLiveRoomBonusWinnersRsp extends JceStruct implements Parcelable, Cloneable {

    public int iStatus = 0;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 1.
     */
    public String sMsg = "";
    /**
     * Null by default, in which case writeTo writes no tag 2 at all.
     */
    public ArrayList<LiveRoomBonusWinner> vLiveRoomBonusWinnerList = null;

    public QueryLiveRoomBonusWinnersRsp(){
        setIStatus(this.iStatus);
        setSMsg(this.sMsg);
        setVLiveRoomBonusWinnerList(this.vLiveRoomBonusWinnerList);
    }
    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here
     * and in any encoding done afterwards.
     */
    public QueryLiveRoomBonusWinnersRsp(int iStatus, String sMsg, ArrayList<LiveRoomBonusWinner> vLiveRoomBonusWinnerList){
        setIStatus(iStatus);
        setSMsg(sMsg);
        setVLiveRoomBonusWinnerList(vLiveRoomBonusWinnerList);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public ArrayList<LiveRoomBonusWinner> getVLiveRoomBonusWinnerList() {
        return this.vLiveRoomBonusWinnerList;
    }

    public void setVLiveRoomBonusWinnerList(ArrayList<LiveRoomBonusWinner> vLiveRoomBonusWinnerList) {
        this.vLiveRoomBonusWinnerList = vLiveRoomBonusWinnerList;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact getClass comparison means an instance of a subclass never equals this class.
        if (o == null || getClass() != o.getClass()) return false;

        QueryLiveRoomBonusWinnersRsp other = (QueryLiveRoomBonusWinnersRsp) o;

        return (
                JceUtil.equals(this.iStatus, other.iStatus) &&
                        JceUtil.equals((Object) this.sMsg, (Object) other.sMsg) &&
                        JceUtil.equals((Object) this.vLiveRoomBonusWinnerList, (Object) other.vLiveRoomBonusWinnerList));

    }

    @Override
    public int hashCode() {
        // Combines one hash per field with Arrays.hashCode, matching the three fields compared in
        // equals.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(this.iStatus),
                        JceUtil.hashCode(this.sMsg),
                        JceUtil.hashCode(this.vLiveRoomBonusWinnerList) });
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share one winner list; adding to
            // it through either is visible in both.
            return super.clone();
        }
        catch (CloneNotSupportedException ce) {
        }
        return null;
    }

    public void writeTo(JceOutputStream _os) {
        // The status is written every time, even when it is 0; the two object fields are written
        // only when non-null.
        _os.write(this.iStatus, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        if (null != this.vLiveRoomBonusWinnerList) {
            _os.write(this.vLiveRoomBonusWinnerList, 2);
        }
    }

    /**
     * Static template list; its single sample element tells the stream to decode each entry of tag
     * 2 as a LiveRoomBonusWinner.
     */
    static ArrayList<LiveRoomBonusWinner> cache_vLiveRoomBonusWinnerList;
    public void readFrom(JceInputStream _is) {
        // Passing the current status as the default means a missing tag 0 leaves it as it was, 0
        // on a fresh object.
        setIStatus(_is.read(this.iStatus, 0, false));
        setSMsg(_is.readString(1, false));
        // Built on the first decode only and reused by every later call.
        if (cache_vLiveRoomBonusWinnerList == null) {
            cache_vLiveRoomBonusWinnerList = new ArrayList<LiveRoomBonusWinner>();
            LiveRoomBonusWinner _var = new LiveRoomBonusWinner();
            cache_vLiveRoomBonusWinnerList.add(_var);
        }
        // read takes and returns Object for a list, hence the casts around the cached template.
        setVLiveRoomBonusWinnerList((ArrayList<LiveRoomBonusWinner>)_is.read((Object) cache_vLiveRoomBonusWinnerList, 2, false));
    }


    /**
     * Writes the status, message and list under their field names at the given indentation level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.vLiveRoomBonusWinnerList, "vLiveRoomBonusWinnerList");
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryLiveRoomBonusWinnersRsp";
    }

    public String className() {
        return "Show.QueryLiveRoomBonusWinnersRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryLiveRoomBonusWinnersRsp> CREATOR = new Parcelable.Creator<QueryLiveRoomBonusWinnersRsp>() {
        public QueryLiveRoomBonusWinnersRsp createFromParcel(android.os.Parcel source) {
            // Reads back the byte array from writeToParcel and decodes it with readFrom into a
            // fresh default instance.
            byte bytes[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            QueryLiveRoomBonusWinnersRsp args = new QueryLiveRoomBonusWinnersRsp();
            args.readFrom(is);
            return args;
        }

        public QueryLiveRoomBonusWinnersRsp[] newArray(int size) {
            return new QueryLiveRoomBonusWinnersRsp[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flag) {
        // Encodes through writeTo first, so the parcel always holds exactly the tags 0 to 2 layout
        // that createFromParcel decodes with readFrom.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
