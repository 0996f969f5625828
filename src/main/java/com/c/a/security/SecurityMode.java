/*
 * Protection levels for a message: none, signing, or signing with encryption.
 */
package com.c.a.security;

public enum SecurityMode {

    None, Sign, SignAndEncrypt
}
