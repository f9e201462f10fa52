package com.sydarel.bean;

/**
 * The data of a name check request.
 */
public class ReqCheckHyNameData {
}
