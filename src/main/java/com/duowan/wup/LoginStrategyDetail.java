/*
 * Describes one login strategy entry for a uid. It holds selection and prompt texts, a byte
 * payload with a dataType code, prompt box height and length, a rule id and a level, encoded under
 * JCE tags 0 to 10. strategy and uid are required on read, and every other field is optional.
 * Primitive fields are always written, while the strings and the data array are skipped when null.
 * className and fullClassName return fixed names for this struct.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LoginStrategyDetail extends JceStruct implements Cloneable
{

    /**
     * 登录策略
     */
    public int strategy = 0;

    /**
     * uid
     */
    public long uid = 0L;

    /**
     * 用户选项的文字
     */
    public String selectTitle = "";

    /**
     * 提示标题
     */
    public String promptTitle = "";

    /**
     * 提示内容
     */
    public String promptContent = "";

    /**
     * 表示data的编码
     */
    public int dataType = 0;

    /**
     * 内容
     */
    public byte[] data = null;

    /**
     * 弹窗的高度
     */
    public int promptBoxHigh = 0;

    /**
     * 弹窗的长度
     */
    public int promptBoxLength = 0;

    /**
     * 弹窗规则ID
     */
    public String ruleId = "";

    /**
     * 弹窗层级
     */
    public int level = 0;

    public LoginStrategyDetail()
    {
    }

    public LoginStrategyDetail(int strategy, long uid, String selectTitle, String promptTitle, String promptContent, int dataType, byte[] data, int promptBoxHigh, int promptBoxLength, String ruleId, int level)
    {
        this.strategy = strategy;
        this.uid = uid;
        this.selectTitle = selectTitle;
        this.promptTitle = promptTitle;
        this.promptContent = promptContent;
        this.dataType = dataType;
        this.data = data;
        this.promptBoxHigh = promptBoxHigh;
        this.promptBoxLength = promptBoxLength;
        this.ruleId = ruleId;
        this.level = level;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        LoginStrategyDetail that = (LoginStrategyDetail) o;
        // Checks all eleven fields in tag order with JceUtil.equals and stops at the first
        // mismatch, because && short-circuits.
        return (JceUtil.equals(strategy, that.strategy)) && (JceUtil.equals(uid, that.uid)) && (JceUtil.equals((Object) selectTitle, (Object) that.selectTitle)) && (JceUtil.equals((Object) promptTitle, (Object) that.promptTitle)) && (JceUtil.equals((Object) promptContent, (Object) that.promptContent)) && (JceUtil.equals(dataType, that.dataType)) && (JceUtil.equals((Object) data, (Object) that.data)) && (JceUtil.equals(promptBoxHigh, that.promptBoxHigh)) && (JceUtil.equals(promptBoxLength, that.promptBoxLength)) && (JceUtil.equals((Object) ruleId, (Object) that.ruleId)) && (JceUtil.equals(level, that.level));
    }

    @Override
    public int hashCode()
    {
        // Prints the stack trace of a self-thrown exception on each call and returns 0 for every
        // instance.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow copy: the clone shares the data array, so writing into its bytes changes
            // both objects.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // strategy and uid have no null case and are always written; readFrom requires both.
        _os.write(this.strategy, 0);
        _os.write(this.uid, 1);
        if (null != this.selectTitle)
        {
            _os.write(this.selectTitle, 2);
        }
        if (null != this.promptTitle)
        {
            _os.write(this.promptTitle, 3);
        }
        if (null != this.promptContent)
        {
            _os.write(this.promptContent, 4);
        }
        // dataType is written even when data is null and tag 6 is skipped, so a reader can see a
        // type code with no payload.
        _os.write(this.dataType, 5);
        if (null != this.data)
        {
            _os.write(this.data, 6);
        }
        _os.write(this.promptBoxHigh, 7);
        _os.write(this.promptBoxLength, 8);
        if (null != this.ruleId)
        {
            _os.write(this.ruleId, 9);
        }
        _os.write(this.level, 10);
    }

    /**
     * A one-byte template created on the first read and shared by all instances. It only tells the
     * stream to decode tag 6 as a byte array.
     */
    static byte[] cache_data;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Primitive reads pass in the field's current value, which the stream returns when an
        // optional tag is absent. For example, a missing tag 10 leaves level at 0 on a fresh
        // instance. Here tag 0 is required.
        this.strategy = _is.read(this.strategy, 0, true);
        this.uid = _is.read(this.uid, 1, true);
        this.selectTitle = _is.readString(2, false);
        this.promptTitle = _is.readString(3, false);
        this.promptContent = _is.readString(4, false);
        this.dataType = _is.read(this.dataType, 5, false);
        if (null == cache_data)
        {
            cache_data = new byte[1];
            cache_data[0] = 0;
        }
        this.data = _is.read(cache_data, 6, false);
        this.promptBoxHigh = _is.read(this.promptBoxHigh, 7, false);
        this.promptBoxLength = _is.read(this.promptBoxLength, 8, false);
        this.ruleId = _is.readString(9, false);
        this.level = _is.read(this.level, 10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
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
     * Returns a fixed dotted name, not the runtime class name; fullClassName adds the com.duowan
     * package prefix.
     */
    public String className()
    {
        return "wup.LoginStrategyDetail";
    }

    public String fullClassName()
    {
        return "com.duowan.wup.LoginStrategyDetail";
    }
}
