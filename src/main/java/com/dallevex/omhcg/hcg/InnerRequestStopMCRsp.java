/*
 * Wraps a RequestStopMCRsp in a JCE struct with one optional field at tag 0, mirroring the request
 * wrapper. writeTo skips the field when it is null. readFrom decodes tag 0 through the shared
 * cache_requestStopMCRsp template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 服务器内部通知版内的结束游戏回复
 */
public final class InnerRequestStopMCRsp extends JceStruct implements Cloneable {
    /**
     * Template used only by readFrom. It is created once when the class loads and shared across
     * instances.
     */
    static RequestStopMCRsp cache_requestStopMCRsp = new RequestStopMCRsp();
    public RequestStopMCRsp requestStopMCRsp = null;

    public InnerRequestStopMCRsp() {
    }

    public InnerRequestStopMCRsp(RequestStopMCRsp requestStopMCRsp) {
        this.requestStopMCRsp = requestStopMCRsp;
    }

    public RequestStopMCRsp getRequestStopMCRsp() {
        return requestStopMCRsp;
    }

    public void setRequestStopMCRsp(RequestStopMCRsp requestStopMCRsp) {
        this.requestStopMCRsp = requestStopMCRsp;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // other must be an InnerRequestStopMCRsp, or this cast throws ClassCastException.
        InnerRequestStopMCRsp that = (InnerRequestStopMCRsp) other;
        return (JceUtil.equals(this.requestStopMCRsp, that.requestStopMCRsp));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call.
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
        // When requestStopMCRsp is null, nothing is written.
        if (this.requestStopMCRsp != null) {
            out.write(this.requestStopMCRsp, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is read as optional, matching writeTo, which may omit it.
        this.requestStopMCRsp = in.read(cache_requestStopMCRsp, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.requestStopMCRsp, "requestStopMCRsp");
    }

    public String className() {
        return "hcg.InnerRequestStopMCRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InnerRequestStopMCRsp";
    }
}
