/*
 * Read at runtime by WupProtocol when it builds the parameter keys. An unannotated parameter at
 * index 1 gets tReq1, at index 2 tReq2, and so on.
 */
package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name a function parameter is put under in the WUP packet ("tReq" when not annotated).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface WupReq {

    String value();
}
