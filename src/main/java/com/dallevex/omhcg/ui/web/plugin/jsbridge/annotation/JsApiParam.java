/*
 * Runtime-retained annotation for method parameters that carries a required string name, so code
 * using reflection can read the name given to a parameter.
 */
package com.dallevex.omhcg.ui.web.plugin.jsbridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsApiParam {

    /**
     * 参数名
     */
    String name();
}
