/*
 * Holds one streamer task record as a Jce struct. It carries an item id and name, seven lists of
 * Integer values paired with matching current totals, and several award figures. writeTo and
 * readFrom map the 25 fields to tags 0 through 24 in declaration order, so the two methods, and
 * anything that decodes these bytes, must keep that numbering in step. readFrom decodes each list
 * through a static one-element template list that it builds on first use and shares across all
 * instances. display prints the same fields under their names, and equals compares them all.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 主播任务
 */
public class TaskItem extends JceStruct implements Cloneable {
    /**
     * Static templates shared by every TaskItem. Each one is created lazily by readFrom, holding a
     * single Integer 0, and is passed to the stream reader so it knows the element type of the
     * list it is decoding.
     */
    static ArrayList<Integer> cache_vLiveTime;
    static ArrayList<Integer> cache_vCoin;
    static ArrayList<Integer> cache_vTaskAwardRatio;
    static ArrayList<Integer> cache_vAnchorDay;
    static ArrayList<Integer> cache_vShare;
    static ArrayList<Integer> cache_vFollow;
    static ArrayList<Integer> cache_vMicrophoneTime;

    /**
     * 任务包括的item的id
     */
    public int iItemId = 0;

    /**
     * 任务包括的item名称
     */
    public String sItemName = "";

    /**
     * 直播时间
     */
    public ArrayList<Integer> vLiveTime = null;

    /**
     * 总消费虾米
     */
    public ArrayList<Integer> vCoin = null;

    /**
     * 当前累计直播时间
     */
    public int iLiveTime = 0;

    /**
     * 当前总消费虾米
     */
    public int iCoin = 0;

    /**
     * 当月累计消费虾米
     */
    public int iCoinAwardMonth = 0;

    /**
     * 主播等级
     */
    public int iGrade = 0;

    /**
     * 分成虾米
     */
    public int iCoinAward = 0;

    /**
     * 日期描述
     */
    public String sDay = "";

    /**
     * 提成比率
     */
    public ArrayList<Integer> vTaskAwardRatio = null;

    /**
     * 主播当前提成比率
     */
    public int awardRatio = 0;

    /**
     * 主播开播天数
     */
    public ArrayList<Integer> vAnchorDay = null;

    /**
     * 主播分享
     */
    public ArrayList<Integer> vShare = null;

    /**
     * 主播关注
     */
    public ArrayList<Integer> vFollow = null;

    /**
     * 连麦时间
     */
    public ArrayList<Integer> vMicrophoneTime = null;

    /**
     * 当前累计开播天数
     */
    public int iAnchorDay = 0;

    /**
     * 当前累计分享次数
     */
    public int iShare = 0;

    /**
     * 当前累计关注数
     */
    public int iFollow = 0;

    /**
     * 当前累计连麦时间
     */
    public int iMicrophoneTime = 0;

    /**
     * 下一任务奖励
     */
    public int iNextAward = 0;

    /**
     * 任务条件
     */
    public int iLimitTime = 0;

    /**
     * 保底查询
     */
    public int iAwardSurplus = 0;

    /**
     * 奖励多少美元
     */
    public int iAwardDollar = 0;

    /**
     * 奖励多少额度
     */
    public int iTotalNum = 0;

    /**
     * Runs every setter with the field's own initial value, so a new instance keeps the defaults:
     * zero for each int, empty strings for the name and day, and null for every list.
     */
    public TaskItem() {
        this.setIItemId(this.iItemId);
        this.setSItemName(this.sItemName);
        this.setVLiveTime(this.vLiveTime);
        this.setVCoin(this.vCoin);
        this.setILiveTime(this.iLiveTime);
        this.setICoin(this.iCoin);
        this.setICoinAwardMonth(this.iCoinAwardMonth);
        this.setIGrade(this.iGrade);
        this.setICoinAward(this.iCoinAward);
        this.setSDay(this.sDay);
        this.setVTaskAwardRatio(this.vTaskAwardRatio);
        this.setAwardRatio(this.awardRatio);
        this.setVAnchorDay(this.vAnchorDay);
        this.setVShare(this.vShare);
        this.setVFollow(this.vFollow);
        this.setVMicrophoneTime(this.vMicrophoneTime);
        this.setIAnchorDay(this.iAnchorDay);
        this.setIShare(this.iShare);
        this.setIFollow(this.iFollow);
        this.setIMicrophoneTime(this.iMicrophoneTime);
        this.setINextAward(this.iNextAward);
        this.setILimitTime(this.iLimitTime);
        this.setIAwardSurplus(this.iAwardSurplus);
        this.setIAwardDollar(this.iAwardDollar);
        this.setITotalNum(this.iTotalNum);
    }

    /**
     * Stores each argument through its setter. The lists are kept by reference, so later changes
     * the caller makes to a passed list show up in this object and in what writeTo emits. Null
     * strings or lists are accepted, and writeTo then leaves their tags out.
     */
    public TaskItem(int iItemId, String sItemName, ArrayList<Integer> vLiveTime, ArrayList<Integer> vCoin, int iLiveTime, int iCoin, int iCoinAwardMonth, int iGrade, int iCoinAward, String sDay, ArrayList<Integer> vTaskAwardRatio, int awardRatio, ArrayList<Integer> vAnchorDay, ArrayList<Integer> vShare, ArrayList<Integer> vFollow, ArrayList<Integer> vMicrophoneTime, int iAnchorDay, int iShare, int iFollow, int iMicrophoneTime, int iNextAward, int iLimitTime, int iAwardSurplus, int iAwardDollar, int iTotalNum) {
        this.setIItemId(iItemId);
        this.setSItemName(sItemName);
        this.setVLiveTime(vLiveTime);
        this.setVCoin(vCoin);
        this.setILiveTime(iLiveTime);
        this.setICoin(iCoin);
        this.setICoinAwardMonth(iCoinAwardMonth);
        this.setIGrade(iGrade);
        this.setICoinAward(iCoinAward);
        this.setSDay(sDay);
        this.setVTaskAwardRatio(vTaskAwardRatio);
        this.setAwardRatio(awardRatio);
        this.setVAnchorDay(vAnchorDay);
        this.setVShare(vShare);
        this.setVFollow(vFollow);
        this.setVMicrophoneTime(vMicrophoneTime);
        this.setIAnchorDay(iAnchorDay);
        this.setIShare(iShare);
        this.setIFollow(iFollow);
        this.setIMicrophoneTime(iMicrophoneTime);
        this.setINextAward(iNextAward);
        this.setILimitTime(iLimitTime);
        this.setIAwardSurplus(iAwardSurplus);
        this.setIAwardDollar(iAwardDollar);
        this.setITotalNum(iTotalNum);
    }

    public int getIItemId() {
        return this.iItemId;
    }

    public void setIItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    public String getSItemName() {
        return this.sItemName;
    }

    public void setSItemName(String sItemName) {
        this.sItemName = sItemName;
    }

    /**
     * The getters return the stored list itself, so a caller that modifies the returned list also
     * changes this object.
     */
    public ArrayList<Integer> getVLiveTime() {
        return this.vLiveTime;
    }

    public void setVLiveTime(ArrayList<Integer> vLiveTime) {
        this.vLiveTime = vLiveTime;
    }

    public ArrayList<Integer> getVCoin() {
        return this.vCoin;
    }

    public void setVCoin(ArrayList<Integer> vCoin) {
        this.vCoin = vCoin;
    }

    public int getILiveTime() {
        return this.iLiveTime;
    }

    public void setILiveTime(int iLiveTime) {
        this.iLiveTime = iLiveTime;
    }

    public int getICoin() {
        return this.iCoin;
    }

    public void setICoin(int iCoin) {
        this.iCoin = iCoin;
    }

    public int getICoinAwardMonth() {
        return this.iCoinAwardMonth;
    }

    public void setICoinAwardMonth(int iCoinAwardMonth) {
        this.iCoinAwardMonth = iCoinAwardMonth;
    }

    public int getIGrade() {
        return this.iGrade;
    }

    public void setIGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public int getICoinAward() {
        return this.iCoinAward;
    }

    public void setICoinAward(int iCoinAward) {
        this.iCoinAward = iCoinAward;
    }

    public String getSDay() {
        return this.sDay;
    }

    public void setSDay(String sDay) {
        this.sDay = sDay;
    }

    public ArrayList<Integer> getVTaskAwardRatio() {
        return this.vTaskAwardRatio;
    }

    public void setVTaskAwardRatio(ArrayList<Integer> vTaskAwardRatio) {
        this.vTaskAwardRatio = vTaskAwardRatio;
    }

    public int getAwardRatio() {
        return this.awardRatio;
    }

    public void setAwardRatio(int awardRatio) {
        this.awardRatio = awardRatio;
    }

    public ArrayList<Integer> getVAnchorDay() {
        return this.vAnchorDay;
    }

    public void setVAnchorDay(ArrayList<Integer> vAnchorDay) {
        this.vAnchorDay = vAnchorDay;
    }

    public ArrayList<Integer> getVShare() {
        return this.vShare;
    }

    public void setVShare(ArrayList<Integer> vShare) {
        this.vShare = vShare;
    }

    public ArrayList<Integer> getVFollow() {
        return this.vFollow;
    }

    public void setVFollow(ArrayList<Integer> vFollow) {
        this.vFollow = vFollow;
    }

    public ArrayList<Integer> getVMicrophoneTime() {
        return this.vMicrophoneTime;
    }

    public void setVMicrophoneTime(ArrayList<Integer> vMicrophoneTime) {
        this.vMicrophoneTime = vMicrophoneTime;
    }

    public int getIAnchorDay() {
        return this.iAnchorDay;
    }

    public void setIAnchorDay(int iAnchorDay) {
        this.iAnchorDay = iAnchorDay;
    }

    public int getIShare() {
        return this.iShare;
    }

    public void setIShare(int iShare) {
        this.iShare = iShare;
    }

    public int getIFollow() {
        return this.iFollow;
    }

    public void setIFollow(int iFollow) {
        this.iFollow = iFollow;
    }

    public int getIMicrophoneTime() {
        return this.iMicrophoneTime;
    }

    public void setIMicrophoneTime(int iMicrophoneTime) {
        this.iMicrophoneTime = iMicrophoneTime;
    }

    public int getINextAward() {
        return this.iNextAward;
    }

    public void setINextAward(int iNextAward) {
        this.iNextAward = iNextAward;
    }

    public int getILimitTime() {
        return this.iLimitTime;
    }

    public void setILimitTime(int iLimitTime) {
        this.iLimitTime = iLimitTime;
    }

    public int getIAwardSurplus() {
        return this.iAwardSurplus;
    }

    public void setIAwardSurplus(int iAwardSurplus) {
        this.iAwardSurplus = iAwardSurplus;
    }

    public int getIAwardDollar() {
        return this.iAwardDollar;
    }

    public void setIAwardDollar(int iAwardDollar) {
        this.iAwardDollar = iAwardDollar;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    /**
     * Compares all 25 fields in declaration order and stops at the first mismatch. List fields are
     * compared with JceUtil.equals on the objects, so two null lists are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TaskItem taskItem = (TaskItem) o;
            return !JceUtil.equals(this.iItemId, taskItem.iItemId) ? false : (!JceUtil.equals((Object) this.sItemName, (Object) taskItem.sItemName) ? false : (!JceUtil.equals((Object) this.vLiveTime, (Object) taskItem.vLiveTime) ? false : (!JceUtil.equals((Object) this.vCoin, (Object) taskItem.vCoin) ? false : (!JceUtil.equals(this.iLiveTime, taskItem.iLiveTime) ? false : (!JceUtil.equals(this.iCoin, taskItem.iCoin) ? false : (!JceUtil.equals(this.iCoinAwardMonth, taskItem.iCoinAwardMonth) ? false : (!JceUtil.equals(this.iGrade, taskItem.iGrade) ? false : (!JceUtil.equals(this.iCoinAward, taskItem.iCoinAward) ? false : (!JceUtil.equals((Object) this.sDay, (Object) taskItem.sDay) ? false : (!JceUtil.equals((Object) this.vTaskAwardRatio, (Object) taskItem.vTaskAwardRatio) ? false : (!JceUtil.equals(this.awardRatio, taskItem.awardRatio) ? false : (!JceUtil.equals((Object) this.vAnchorDay, (Object) taskItem.vAnchorDay) ? false : (!JceUtil.equals((Object) this.vShare, (Object) taskItem.vShare) ? false : (!JceUtil.equals((Object) this.vFollow, (Object) taskItem.vFollow) ? false : (!JceUtil.equals((Object) this.vMicrophoneTime, (Object) taskItem.vMicrophoneTime) ? false : (!JceUtil.equals(this.iAnchorDay, taskItem.iAnchorDay) ? false : (!JceUtil.equals(this.iShare, taskItem.iShare) ? false : (!JceUtil.equals(this.iFollow, taskItem.iFollow) ? false : (!JceUtil.equals(this.iMicrophoneTime, taskItem.iMicrophoneTime) ? false : (!JceUtil.equals(this.iNextAward, taskItem.iNextAward) ? false : (!JceUtil.equals(this.iLimitTime, taskItem.iLimitTime) ? false : (!JceUtil.equals(this.iAwardSurplus, taskItem.iAwardSurplus) ? false : (!JceUtil.equals(this.iAwardDollar, taskItem.iAwardDollar) ? false : JceUtil.equals(this.iTotalNum, taskItem.iTotalNum))))))))))))))))))))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Throws and immediately catches its own exception, so every call prints a stack trace and
        // returns 0. All instances share the hash 0, which stays consistent with equals because
        // equal objects still get equal hashes.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        // If super.clone throws CloneNotSupportedException, the exception is swallowed and this
        // method returns null instead of propagating it.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each int field is always written, even when it is zero. Each string or list is written
        // only when non-null, so a null name, day or list leaves its tag absent from the output.
        _os.write(this.iItemId, 0);
        if (this.sItemName != null) {
            _os.write(this.sItemName, 1);
        }

        // Tag numbers follow declaration order: vLiveTime is the third field and uses tag 2, vCoin
        // uses tag 3, and so on up to iTotalNum at tag 24. readFrom must read the same numbers.
        if (this.vLiveTime != null) {
            _os.write(this.vLiveTime, 2);
        }

        if (this.vCoin != null) {
            _os.write(this.vCoin, 3);
        }

        _os.write(this.iLiveTime, 4);
        _os.write(this.iCoin, 5);
        _os.write(this.iCoinAwardMonth, 6);
        _os.write(this.iGrade, 7);
        _os.write(this.iCoinAward, 8);
        if (this.sDay != null) {
            _os.write(this.sDay, 9);
        }

        if (this.vTaskAwardRatio != null) {
            _os.write(this.vTaskAwardRatio, 10);
        }

        // awardRatio sits between two list tags, 10 and 12, so int tags and list tags interleave
        // instead of being grouped by type. Any new field needs the next unused tag, 25, rather
        // than a slot in between.
        _os.write(this.awardRatio, 11);
        if (this.vAnchorDay != null) {
            _os.write(this.vAnchorDay, 12);
        }

        if (this.vShare != null) {
            _os.write(this.vShare, 13);
        }

        if (this.vFollow != null) {
            _os.write(this.vFollow, 14);
        }

        if (this.vMicrophoneTime != null) {
            _os.write(this.vMicrophoneTime, 15);
        }

        // Tags 16 to 24 are the nine int fields that follow the lists, all written
        // unconditionally.
        _os.write(this.iAnchorDay, 16);
        _os.write(this.iShare, 17);
        _os.write(this.iFollow, 18);
        _os.write(this.iMicrophoneTime, 19);
        _os.write(this.iNextAward, 20);
        _os.write(this.iLimitTime, 21);
        _os.write(this.iAwardSurplus, 22);
        _os.write(this.iAwardDollar, 23);
        _os.write(this.iTotalNum, 24);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every field is read as optional, since the third argument is false. Each int read passes
        // the field's current value as its default, while the strings and lists are read without a
        // default taken from this object.
        this.setIItemId(_is.read(this.iItemId, 0, false));
        this.setSItemName(_is.readString(1, false));
        // The template is built once and then reused by every later readFrom call on any TaskItem.
        // Its one Integer element tells the reader which element type to decode.
        if (cache_vLiveTime == null) {
            cache_vLiveTime = new ArrayList();
            Integer liveTimeElement = 0;
            cache_vLiveTime.add(liveTimeElement);
        }

        // The raw ArrayList cast turns the reader's Object result back into a list. The setter
        // then replaces whatever list the field held before, so the result is not merged into an
        // existing list.
        this.setVLiveTime((ArrayList) _is.read((Object) cache_vLiveTime, 2, false));
        // The lazy pattern is the same as for cache_vLiveTime. Each list field has its own
        // template, so tags 2, 3, 10, 12, 13, 14 and 15 are decoded independently of one another.
        if (cache_vCoin == null) {
            cache_vCoin = new ArrayList();
            Integer coinElement = 0;
            cache_vCoin.add(coinElement);
        }

        this.setVCoin((ArrayList) _is.read((Object) cache_vCoin, 3, false));
        // Reads must use the same tag numbers as writeTo. If iLiveTime were read from tag 5, for
        // example, it would receive the value written for iCoin.
        this.setILiveTime(_is.read(this.iLiveTime, 4, false));
        this.setICoin(_is.read(this.iCoin, 5, false));
        this.setICoinAwardMonth(_is.read(this.iCoinAwardMonth, 6, false));
        this.setIGrade(_is.read(this.iGrade, 7, false));
        this.setICoinAward(_is.read(this.iCoinAward, 8, false));
        this.setSDay(_is.readString(9, false));
        if (cache_vTaskAwardRatio == null) {
            cache_vTaskAwardRatio = new ArrayList();
            Integer awardRatioElement = 0;
            cache_vTaskAwardRatio.add(awardRatioElement);
        }

        this.setVTaskAwardRatio((ArrayList) _is.read((Object) cache_vTaskAwardRatio, 10, false));
        // awardRatio is read at tag 11, between the two list tags 10 and 12, matching the
        // interleaved order in writeTo.
        this.setAwardRatio(_is.read(this.awardRatio, 11, false));
        if (cache_vAnchorDay == null) {
            cache_vAnchorDay = new ArrayList();
            Integer anchorDayElement = 0;
            cache_vAnchorDay.add(anchorDayElement);
        }

        this.setVAnchorDay((ArrayList) _is.read((Object) cache_vAnchorDay, 12, false));
        if (cache_vShare == null) {
            cache_vShare = new ArrayList();
            Integer shareElement = 0;
            cache_vShare.add(shareElement);
        }

        this.setVShare((ArrayList) _is.read((Object) cache_vShare, 13, false));
        if (cache_vFollow == null) {
            cache_vFollow = new ArrayList();
            Integer followElement = 0;
            cache_vFollow.add(followElement);
        }

        this.setVFollow((ArrayList) _is.read((Object) cache_vFollow, 14, false));
        if (cache_vMicrophoneTime == null) {
            cache_vMicrophoneTime = new ArrayList();
            Integer microphoneTimeElement = 0;
            cache_vMicrophoneTime.add(microphoneTimeElement);
        }

        this.setVMicrophoneTime((ArrayList) _is.read((Object) cache_vMicrophoneTime, 15, false));
        // Tags 16 to 24 mirror the tail of writeTo, in the same order and with the same numbers.
        this.setIAnchorDay(_is.read(this.iAnchorDay, 16, false));
        this.setIShare(_is.read(this.iShare, 17, false));
        this.setIFollow(_is.read(this.iFollow, 18, false));
        this.setIMicrophoneTime(_is.read(this.iMicrophoneTime, 19, false));
        this.setINextAward(_is.read(this.iNextAward, 20, false));
        this.setILimitTime(_is.read(this.iLimitTime, 21, false));
        this.setIAwardSurplus(_is.read(this.iAwardSurplus, 22, false));
        this.setIAwardDollar(_is.read(this.iAwardDollar, 23, false));
        this.setITotalNum(_is.read(this.iTotalNum, 24, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        // Prints all 25 fields at the given level, in the same order as writeTo, each labelled
        // with its field name.
        _ds.display(this.iItemId, "iItemId");
        _ds.display(this.sItemName, "sItemName");
        _ds.display(this.vLiveTime, "vLiveTime");
        _ds.display(this.vCoin, "vCoin");
        _ds.display(this.iLiveTime, "iLiveTime");
        _ds.display(this.iCoin, "iCoin");
        _ds.display(this.iCoinAwardMonth, "iCoinAwardMonth");
        _ds.display(this.iGrade, "iGrade");
        _ds.display(this.iCoinAward, "iCoinAward");
        _ds.display(this.sDay, "sDay");
        _ds.display(this.vTaskAwardRatio, "vTaskAwardRatio");
        _ds.display(this.awardRatio, "awardRatio");
        _ds.display(this.vAnchorDay, "vAnchorDay");
        _ds.display(this.vShare, "vShare");
        _ds.display(this.vFollow, "vFollow");
        _ds.display(this.vMicrophoneTime, "vMicrophoneTime");
        _ds.display(this.iAnchorDay, "iAnchorDay");
        _ds.display(this.iShare, "iShare");
        _ds.display(this.iFollow, "iFollow");
        _ds.display(this.iMicrophoneTime, "iMicrophoneTime");
        _ds.display(this.iNextAward, "iNextAward");
        _ds.display(this.iLimitTime, "iLimitTime");
        _ds.display(this.iAwardSurplus, "iAwardSurplus");
        _ds.display(this.iAwardDollar, "iAwardDollar");
        _ds.display(this.iTotalNum, "iTotalNum");
    }

    /**
     * Returns the struct name without the package prefix; fullClassName adds the package.
     */
    public String className() {
        return "Show.TaskItem";
    }

    public String fullClassName() {
        return "com.duowan.Show.TaskItem";
    }
}
