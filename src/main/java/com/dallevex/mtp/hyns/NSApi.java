/*
 * Runtime-retained type annotation that a protocol can read through reflection to learn which
 * NSProtocol class should build a service interface's implementation.
 */
package com.dallevex.mtp.hyns;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service interface and names the protocol ({@link NSProtocol} subclass registered with
 * {@link NS#registerProtocol}) that carries its calls.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NSApi {

    Class<? extends NSProtocol> value();
}
