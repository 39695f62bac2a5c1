package com.didi.aoe.extensions.support.common;

/** Stand-in for the maker's on-device inference SDK (not served by any registry): an operator over values of type T. */
public interface Operator<T> {
}
