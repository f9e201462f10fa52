/*
 * Marks a class with optional url, path and host strings, kept at runtime for reflection and
 * inherited by subclasses.
 */
package com.dallevex.omhcg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiUrl {

    String url() default "";

    String path() default "";

    String host() default "";
}
