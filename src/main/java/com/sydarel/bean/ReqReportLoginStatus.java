/*
 * Holds the outcome of a login attempt for reporting: a result code and description, a token, an
 * auth type with its description, raceID and a uri. Every field is a String, rescode included, so
 * a numeric result must be turned into text before it is set. Fields that are never set stay null.
 */
package com.sydarel.bean;

public class ReqReportLoginStatus {
    String rescode;
    String resultDesc;
    String token;
    String authType;
    String authTypeDec;
    String raceID;
    /**
     * uri is stored exactly as given; an empty or null value is not checked.
     */
    String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getRescode() {
        return rescode;
    }

    public void setRescode(String rescode) {
        this.rescode = rescode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthTypeDec() {
        return authTypeDec;
    }

    public void setAuthTypeDec(String authTypeDec) {
        this.authTypeDec = authTypeDec;
    }

    public String getRaceID() {
        return raceID;
    }

    public void setRaceID(String raceID) {
        this.raceID = raceID;
    }
}
