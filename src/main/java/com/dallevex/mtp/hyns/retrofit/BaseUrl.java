/*
 * Runtime-visible type annotation that gives a service interface its base URL, plus an optional
 * test URL that is used when debug mode is on.
 */
package com.dallevex.mtp.hyns.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BaseUrl {
    String url();
    String testUrl() default "";
}
