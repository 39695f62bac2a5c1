package com.didi.map.sdk.assistant.orange;

/** A position as the assistant reports it. */
public class Latlng {
}
