/*
 * Marks types only; with SOURCE retention it is dropped at compile time and invisible to runtime
 * reflection.
 */
package com.kf.universal.base.params;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ParamsScope {
}
