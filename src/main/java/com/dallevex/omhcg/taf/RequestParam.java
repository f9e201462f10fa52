package com.dallevex.omhcg.taf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来修饰taf 对象
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestParam {
    /**
     * servant名称
     */
    String servant() default "";

    /**
     * funcName功能名称
     */
    String funcName() default "";

    /**
     * paramName参数名称
     */
    String paramName() default "tReq";
}
