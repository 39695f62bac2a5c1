/*
 * An empty class with no fields or methods, so it gives callers nothing to use.
 */
package com.didi.payment.base.view;

public class PlaceholderView {
}
