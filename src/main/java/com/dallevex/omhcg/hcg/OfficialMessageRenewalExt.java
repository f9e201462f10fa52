/*
 * Plain bean for the custom extension fields of an hcg operational renewal message, with private
 * fields reached only through getters and setters. @Keep stops code shrinking from removing or
 * renaming the class and its members.
 */
package com.dallevex.omhcg.hcg;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * hcg运营消息自定义扩展字段
 */
@Keep
public class OfficialMessageRenewalExt implements Serializable{
    private int remindNumber;
    private long validateTo;
    private String remindUnit;

    public int getRemindNumber() {
        return remindNumber;
    }

    public void setRemindNumber(int remindNumber) {
        this.remindNumber = remindNumber;
    }

    public long getValidateTo() {
        return validateTo;
    }

    public void setValidateTo(long validateTo) {
        this.validateTo = validateTo;
    }
    public String getRemindUnit() {
        return remindUnit;
    }

    public void setRemindUnit(String remindUnit) {
        this.remindUnit = remindUnit;
    }
}
