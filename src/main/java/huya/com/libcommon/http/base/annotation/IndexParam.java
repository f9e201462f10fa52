/*
 * Runtime-retained method annotation carrying an index name, empty unless set, for code that reads
 * it through reflection.
 */
package huya.com.libcommon.http.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IndexParam {
    String indexName() default "";
}
