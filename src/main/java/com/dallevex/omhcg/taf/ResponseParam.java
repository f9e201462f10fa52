package com.dallevex.omhcg.taf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description TAF响应的响应参数名称，默认为"tRsp"
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ResponseParam {

    /**
     * TAF响应中，响应参数的响应
     *
     * @return a string with {@code ResponseKey}
     */
    String responseKey() default "tRsp";
}
