package com.sydarel.bean;

/**
 * The account service's answer data to a login (PhoneSms), handed on with the login event.
 */
public class ResLoginPhoneSms {
}
