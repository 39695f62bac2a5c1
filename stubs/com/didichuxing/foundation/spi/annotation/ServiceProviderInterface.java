// Stand-in for the maker's service-provider (SPI) library (not served by any registry).
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an interface that providers implement. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceProviderInterface {
}
