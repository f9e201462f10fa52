/*
 * Read at runtime from a service method. A type left at Void.class means none was given, so
 * WupProtocol takes the class from the method's return type instead.
 */
package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a function's answer is in the WUP packet: its name and its class (type).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WupRsp {

    String name() default "tRsp";

    Class<?> type() default Void.class;
}
