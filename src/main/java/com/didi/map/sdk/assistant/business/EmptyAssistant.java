/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.didi.map.sdk.assistant.business;

public class EmptyAssistant {
}
