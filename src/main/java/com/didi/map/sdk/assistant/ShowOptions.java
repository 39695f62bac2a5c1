package com.didi.map.sdk.assistant;

/** Options for showing the voice assistant. */
public class ShowOptions {
}
