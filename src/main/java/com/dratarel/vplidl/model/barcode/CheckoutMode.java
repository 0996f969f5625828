/*
 * Maps the two checkout modes to integer codes and back; fromCode returns SHOPPING_LIST only for 0
 * and SELFSCAN for any other code.
 */
package com.dratarel.vplidl.model.barcode;

public enum CheckoutMode {

    SHOPPING_LIST(0),
    SELFSCAN(1);

    private int code;

    CheckoutMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public static CheckoutMode fromCode(int code) {
        switch (code) {
            case 0:
                return SHOPPING_LIST;
            default:
                return SELFSCAN;
        }
    }
}
