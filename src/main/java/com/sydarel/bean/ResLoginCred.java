package com.sydarel.bean;

/**
 * The account service's answer data to a login (Cred), handed on with the login event.
 */
public class ResLoginCred {
}
