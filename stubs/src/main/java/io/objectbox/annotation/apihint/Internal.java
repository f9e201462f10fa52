/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0, whose native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * Marks generated members that only the store uses.
 */
package io.objectbox.annotation.apihint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Internal {
}
