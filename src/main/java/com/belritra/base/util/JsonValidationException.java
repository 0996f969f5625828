/*
 * Checked exception carrying a message that describes invalid JSON input.
 */
package com.belritra.base.util;

public class JsonValidationException extends Exception {
    public JsonValidationException(String message) {
        super(message);
    }
}
