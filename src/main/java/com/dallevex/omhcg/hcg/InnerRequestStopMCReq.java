/*
 * Wraps a RequestStopMCReq in a JCE struct that has a single optional field at tag 0. writeTo
 * writes the wrapped request only when it is set. readFrom decodes tag 0 using the static
 * cache_requestStopMCReq as its template, so both methods must keep the same tag number.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 服务器内部通知版内的结束游戏请求
 */
public final class InnerRequestStopMCReq extends JceStruct implements Cloneable {
    /**
     * Template instance passed to readFrom. It is created once when the class loads and shared by
     * every instance.
     */
    static RequestStopMCReq cache_requestStopMCReq = new RequestStopMCReq();
    public RequestStopMCReq requestStopMCReq = null;

    public InnerRequestStopMCReq() {
    }

    public InnerRequestStopMCReq(RequestStopMCReq requestStopMCReq) {
        this.requestStopMCReq = requestStopMCReq;
    }

    public RequestStopMCReq getRequestStopMCReq() {
        return requestStopMCReq;
    }

    public void setRequestStopMCReq(RequestStopMCReq requestStopMCReq) {
        this.requestStopMCReq = requestStopMCReq;
    }

    /**
     * The cast assumes other is an InnerRequestStopMCReq. Two null wrapped requests are compared
     * by JceUtil.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        InnerRequestStopMCReq that = (InnerRequestStopMCReq) other;
        return (JceUtil.equals(this.requestStopMCReq, that.requestStopMCReq));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on each call and returns 0, so all instances hash alike.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null when CloneNotSupportedException is raised.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null request writes nothing, so the encoded struct is empty.
        if (this.requestStopMCReq != null) {
            out.write(this.requestStopMCReq, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The tag is read as optional (false), so a stream without tag 0 does not cause a
        // required-field error here.
        this.requestStopMCReq = in.read(cache_requestStopMCReq, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.requestStopMCReq, "requestStopMCReq");
    }

    public String className() {
        return "hcg.InnerRequestStopMCReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InnerRequestStopMCReq";
    }
}
