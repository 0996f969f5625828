package com.c.a.a;

/**
 * A value that the envelope writes with the SOAP library's own type information.
 */
public interface TypedValue {
}
