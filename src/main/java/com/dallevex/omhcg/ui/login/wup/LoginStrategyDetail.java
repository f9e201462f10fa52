/*
 * Describes one login strategy as a Jce struct of eleven fields under tags 0 to 10. The fields are
 * a strategy value, a user id, prompt texts and box size, a byte payload with its type, a rule id
 * and a level. writeTo emits the fields in tag order and skips the strings and the byte array when
 * they are null, and readFrom decodes them by the same tags. Only strategy (tag 0) and uid (tag 1)
 * are read as required, and every other tag is optional. A static one-byte array serves as the
 * decoding template for the payload and is shared by all instances.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 返回策略内容详情
 */
public final class LoginStrategyDetail extends JceStruct implements Cloneable {

    /**
     * 策略值
     */
    public int strategy = 0;
    /**
     * 用户uid;
     */
    public long uid = 0;

    /**
     * 切换登录方式
     */
    public String selectTitle = "";

    /**
     * 主标题
     */
    public String promptTitle = "";
    /**
     * 辅标题
     */
    public String promptContent = "";
    /**
     * 数据类型
     */
    public int dataType = 0;
    /**
     * 数据
     */
    public byte[] data = null;
    /**
     * 提示框的高度
     */
    public int promptBoxHigh = 0;
    /**
     * 提示框的宽度
     */
    public int promptBoxLength = 0;
    /**
     * 策略id
     */
    public String ruleId = "";
    /**
     * 敏感等级
     */
    public int level = 0;

    public int getStrategy() {
        return this.strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getSelectTitle() {
        return this.selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public String getPromptTitle() {
        return this.promptTitle;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public String getPromptContent() {
        return this.promptContent;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public int getDataType() {
        return this.dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getPromptBoxHigh() {
        return this.promptBoxHigh;
    }

    public void setPromptBoxHigh(int promptBoxHigh) {
        this.promptBoxHigh = promptBoxHigh;
    }

    public int getPromptBoxLength() {
        return this.promptBoxLength;
    }

    public void setPromptBoxLength(int promptBoxLength) {
        this.promptBoxLength = promptBoxLength;
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Passes each field's declared default back through its setter, so the result equals the
     * initializers: zeros, empty strings and a null payload.
     */
    public LoginStrategyDetail() {
        this.setStrategy(this.strategy);
        this.setUid(this.uid);
        this.setSelectTitle(this.selectTitle);
        this.setPromptTitle(this.promptTitle);
        this.setPromptContent(this.promptContent);
        this.setDataType(this.dataType);
        this.setData(this.data);
        this.setPromptBoxHigh(this.promptBoxHigh);
        this.setPromptBoxLength(this.promptBoxLength);
        this.setRuleId(this.ruleId);
        this.setLevel(this.level);
    }

    public LoginStrategyDetail(int strategy, long uid, String selectTitle, String promptTitle, String promptContent, int dataType, byte[] data, int promptBoxHigh, int promptBoxLength, String ruleId, int level) {
        this.setStrategy(strategy);
        this.setUid(uid);
        this.setSelectTitle(selectTitle);
        this.setPromptTitle(promptTitle);
        this.setPromptContent(promptContent);
        this.setDataType(dataType);
        this.setData(data);
        this.setPromptBoxHigh(promptBoxHigh);
        this.setPromptBoxLength(promptBoxLength);
        this.setRuleId(ruleId);
        this.setLevel(level);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        LoginStrategyDetail that = (LoginStrategyDetail) o;

        // Compares all eleven fields in tag order through JceUtil.equals, including the payload;
        // the first mismatch ends the comparison.
        return JceUtil.equals(this.strategy, that.strategy)
                && JceUtil.equals(this.uid, that.uid)
                && JceUtil.equals(this.selectTitle, that.selectTitle)
                && JceUtil.equals(this.promptTitle, that.promptTitle)
                && JceUtil.equals(this.promptContent, that.promptContent)
                && JceUtil.equals(this.dataType, that.dataType)
                && JceUtil.equals(this.data, that.data)
                && JceUtil.equals(this.promptBoxHigh, that.promptBoxHigh)
                && JceUtil.equals(this.promptBoxLength, that.promptBoxLength)
                && JceUtil.equals(this.ruleId, that.ruleId)
                && JceUtil.equals(this.level, that.level);
    }


    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // The primitive fields (strategy, uid, dataType, both box sizes and level) are written
        // even when zero, since they cannot be null and have no guard.
        _os.write(strategy, 0);

        _os.write(uid, 1);

        if(null != this.selectTitle)
            _os.write(selectTitle, 2);

        if(null != this.promptTitle)
            _os.write(promptTitle, 3);

        if(null != this.promptContent)
            _os.write(promptContent, 4);

        _os.write(dataType, 5);

        // A null payload is left out entirely, so a reader finds tag 6 absent, while dataType at
        // tag 5 is still written.
        if(null != this.data)
            _os.write(data, 6);

        _os.write(promptBoxHigh, 7);

        _os.write(promptBoxLength, 8);

        if(null != this.ruleId)
            _os.write(ruleId, 9);

        _os.write(level, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // For primitive reads the current field value is passed as the value to keep when the tag
        // is absent, so a fresh instance keeps 0 for missing optional tags; tags 0 and 1 must be
        // present.
        this.setStrategy(_is.read(strategy, 0, true));

        this.setUid(_is.read(uid, 1, true));

        this.setSelectTitle(_is.readString(2, false));

        this.setPromptTitle(_is.readString(3, false));

        this.setPromptContent(_is.readString(4, false));

        this.setDataType(_is.read(dataType, 5, false));

        // The array only tells the stream to decode a byte array under tag 6. It is created on the
        // first readFrom and reused by every later call on any instance.
        if(null == cache_data) {
            cache_data = new byte[1];
            cache_data[0] = 0;
        }
        this.setData(_is.read(cache_data, 6, false));

        this.setPromptBoxHigh(_is.read(promptBoxHigh, 7, false));

        this.setPromptBoxLength(_is.read(promptBoxLength, 8, false));

        this.setRuleId(_is.readString(9, false));

        this.setLevel(_is.read(level, 10, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field with its label at nesting level _level, in the same order as the
        // tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.strategy, "strategy");
        _ds.display(this.uid, "uid");
        _ds.display(this.selectTitle, "selectTitle");
        _ds.display(this.promptTitle, "promptTitle");
        _ds.display(this.promptContent, "promptContent");
        _ds.display(this.dataType, "dataType");
        _ds.display(this.data, "data");
        _ds.display(this.promptBoxHigh, "promptBoxHigh");
        _ds.display(this.promptBoxLength, "promptBoxLength");
        _ds.display(this.ruleId, "ruleId");
        _ds.display(this.level, "level");
    }

    /**
     * Declared after the methods but, being static, it exists before any readFrom runs; it stays
     * null until the first decode creates it.
     */
    static byte[] cache_data;

    public String className() {
        return "wup.LoginStrategyDetail";
    }

    public String fullClassName() {
        return "com.duowan.wup.LoginStrategyDetail";
    }

}
