/*
 * Runtime-visible, inherited type annotation carrying a debug and a release base address; the
 * debug one defaults to empty and the release one must be given.
 */
package huya.com.libcommon.http.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Documented
@Target(value = {ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrl {
    String debugUrl() default "";

    String releaseUrl();
}
