// Stand-in for the maker's module library (not served by any registry).
package com.didichuxing.foundation.module.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a module's service interface. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleAnnotation {
}
