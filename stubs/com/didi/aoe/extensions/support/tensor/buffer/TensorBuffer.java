package com.didi.aoe.extensions.support.tensor.buffer;

/** Stand-in for the maker's on-device inference SDK (not served by any registry): a tensor's data buffer. */
public abstract class TensorBuffer {
}
