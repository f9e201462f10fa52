/*
 * WupProtocol accepts only interfaces carrying this annotation. It passes the value as the servant
 * of every call and to the url getter.
 */
package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The WUP servant (server object) a service interface's functions belong to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WupServant {

    String value();
}
