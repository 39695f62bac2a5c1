// Stand-in for the maker's service-provider (SPI) library (not served by any registry).
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a service interface. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Spi {
}
