/*
 * Runtime-retained type annotation naming which BaseConfig endpoint an API interface uses. It is
 * inherited by subclasses of an annotated type.
 */
package com.dallevex.omhcg.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Puts an API interface on one of the BaseConfig endpoints instead of the WUP base URL
 * (RetrofitManager.create reads it).
 */
@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiUrlEnum {
    // Resolved to a URL through BaseConfig.getUrl.
    BaseConfig.UrlEnum urlType();
}
