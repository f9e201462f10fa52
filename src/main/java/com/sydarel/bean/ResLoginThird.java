package com.sydarel.bean;

/**
 * The account service's answer data to a login (Third), handed on with the login event.
 */
public class ResLoginThird {
}
