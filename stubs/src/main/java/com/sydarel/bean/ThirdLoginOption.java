/*
 * Stand-in for the maker's login SDK (private, can't be had; see com.hysdkproxy.LoginProxy): the
 * options of a third-party login.
 */
package com.sydarel.bean;

public class ThirdLoginOption {
    public int improve;
    public String oauthUrl;
    public String partnerUid;
    public String tokenSecret;
    public String oauthType;
    public String channel;
}
