/*
 * Runtime-retained annotation that attaches a required string name to a method, readable through
 * reflection.
 */
package com.dallevex.omhcg.ui.web.plugin.jsbridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsApi {

    String name();
}
