/*
 * Plain holder for what a third-party login returns: ids, tokens and profile fields; toString
 * leaves out gender and birthday.
 */
package com.dallevex.omhcg.ui.login.user.thirdlogin.bean;

public class ThirdLoginResult {
    public String id;
    public String token;
    public String secret;
    public String username;
    public String avatorUrl;
    public String gender;
    public String birthday;
    public String idToken;

    @Override
    public String toString() {
        return "id:" + id + "  username:" + username + "  secret:" + secret + "  token:" + token + "   avatorUrl:" + avatorUrl + " idToken:" + idToken;
    }
}
