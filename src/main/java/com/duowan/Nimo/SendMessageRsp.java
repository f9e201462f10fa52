/*
 * Reply to a bullet message send, encoded as JCE tags 0 to 5. It reports a status, the resulting
 * MessageNotice, a failure reason, a retry time, an illegal word and a free-message count. writeTo
 * always emits the four ints and emits the notice and the word only when they are non-null.
 * readFrom reads the six tags in the same order, each as optional. The notice decodes against a
 * static template created on first read and shared by every instance. equals and hashCode cover
 * all six fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.omhcg.hcg.MessageNotice;

import java.util.Arrays;

/**
 * 发送弹幕消息回复
 */

public class SendMessageRsp extends JceStruct implements Cloneable {
    /**
     * Template telling the reader which struct type tag 1 holds; built lazily in readFrom and
     * shared by all instances.
     */
    static MessageNotice cache_tNotice;

    /**
     * 是否成功
     */
    public int iStatus = 0;

    /**
     * 弹幕消息
     */
    public MessageNotice tNotice = null;

    /**
     * 失败原因
     */
    public int reason = 0;

    /**
     * 失败后重试再发时间
     */
    public int retTime = 0;

    /**
     * 非法字
     */
    public String illWord = "";

    /**
     * 免费消息次数
     */
    public int iFreeBulletMsgCnt = 0;

    public SendMessageRsp() {
    }

    /**
     * Stores the six arguments directly, including a null notice or word, which writeTo then
     * omits.
     */
    public SendMessageRsp(int iStatus, MessageNotice tNotice, int reason, int retTime, String illWord, int iFreeBulletMsgCnt) {
        this.iStatus = iStatus;
        this.tNotice = tNotice;
        this.reason = reason;
        this.retTime = retTime;
        this.illWord = illWord;
        this.iFreeBulletMsgCnt = iFreeBulletMsgCnt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        SendMessageRsp t = (SendMessageRsp) o;
        return (
                JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(tNotice, t.tNotice) && JceUtil.equals(reason, t.reason) && JceUtil.equals(retTime, t.retTime) && JceUtil.equals((Object) illWord, (Object) t.illWord) && JceUtil.equals(iFreeBulletMsgCnt, t.iFreeBulletMsgCnt)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iStatus), JceUtil.hashCode(tNotice), JceUtil.hashCode(reason), JceUtil.hashCode(retTime),
                JceUtil.hashCode(illWord), JceUtil.hashCode(iFreeBulletMsgCnt)});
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
    public void writeTo(JceOutputStream _os) {
        // Tag order here must match readFrom: status 0, notice 1, reason 2, retry time 3, word 4,
        // free count 5.
        _os.write(this.iStatus, 0);
        if (null != this.tNotice) {
            _os.write(this.tNotice, 1);
        }
        _os.write(this.reason, 2);
        _os.write(this.retTime, 3);
        if (null != this.illWord) {
            _os.write(this.illWord, 4);
        }
        _os.write(this.iFreeBulletMsgCnt, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read passes the current field value as the fallback for a missing tag, so a
        // fresh reply keeps 0 for any absent number.
        this.iStatus = _is.read(this.iStatus, 0, false);

        if (cache_tNotice == null) {
            cache_tNotice = new MessageNotice();
        }
        this.tNotice = _is.read(cache_tNotice, 1, false);

        this.reason = _is.read(this.reason, 2, false);

        this.retTime = _is.read(this.retTime, 3, false);

        // The word is read by tag alone, without the current value as a fallback.
        this.illWord = _is.readString(4, false);

        this.iFreeBulletMsgCnt = _is.read(this.iFreeBulletMsgCnt, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.tNotice, "tNotice");
        _ds.display(this.reason, "reason");
        _ds.display(this.retTime, "retTime");
        _ds.display(this.illWord, "illWord");
        _ds.display(this.iFreeBulletMsgCnt, "iFreeBulletMsgCnt");
    }

    public String className() {
        return "Show.SendMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendMessageRsp";
    }
}
