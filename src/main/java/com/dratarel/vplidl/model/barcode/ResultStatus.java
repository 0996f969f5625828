/*
 * Enumerates four result outcomes: success, not found, error and locked.
 */
package com.dratarel.vplidl.model.barcode;

public enum ResultStatus {
    SUCCESSFUL,

    NOT_FOUND,

    ERROR,

    LOCKED
}
