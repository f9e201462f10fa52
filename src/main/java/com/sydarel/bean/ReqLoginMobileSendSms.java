/*
 * Request bean for sending a login SMS code to a mobile number, with the delivery type, the code
 * length and a user-action tag, all passed through plain getters and setters.
 */
package com.sydarel.bean;

public class ReqLoginMobileSendSms {
    String mobile;
    int deliverType;// 该参数用于切换udb短信发送还是移动短信发送
    // 手机短信校验码长度，是整型，当前服务端支持4位或者6位（5位也可以），如果业务无要求，给0就行
    int codeDigit = 0;

    /**
     * userAction has no default and stays null unless set.
     */
    String userAction;

    public int getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public int getCodeDigit() {
        return codeDigit;
    }

    public void setCodeDigit(int codeDigit) {
        this.codeDigit = codeDigit;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
