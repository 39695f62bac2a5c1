// Stand-in for the maker's service-provider (SPI) library (not served by any registry).
package com.didichuxing.foundation.spi;

public class ServiceProvider {
    /** Every provider registered for the service (see ServiceLoader for how to register one). */
    public static <S> Iterable<S> load(Class<S> service) {
        return ServiceLoader.all(service);
    }
}
