/*
 * Static helpers that classify self-scan positions by item type code, barcode length and prefix,
 * age limit and rescan flag, and that build EAN-13 codes with a computed check digit. barcodeType
 * is the shared length classifier that the EAN checks build on.
 */
package com.dratarel.vplidl.model.selfscan;

import android.text.TextUtils;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;

public class BarcodeUtils {

    private static final int EAN_13_LENGTH = 13;
    private static final int EAN_8_LENGTH = 8;


    /**
     * Weighed items carry the item type code "01"; a null item or an empty code gives false.
     */
    public static boolean isWeighedItem(PositionType item) {
        return item != null
                && !TextUtils.isEmpty(item.getItemType())
                && "01".equals(item.getItemType());
    }


    /**
     * Types "05" and "06" count as special; any other, empty or null type gives false.
     */
    public static boolean isSpecialItem(PositionType item) {
        if (item != null && !TextUtils.isEmpty(item.getItemType())) {

            switch (item.getItemType()) {
                case "05":
                case "06":
                    return true;
            }
        }
        return false;
    }


    /**
     * Unlike the other checks, item must not be null here, since it is dereferenced directly.
     */
    public static boolean hasDeduction(PositionType item) {
        return item.getDeduction() > 0;
    }


    /**
     * Null and empty names are returned as they are; otherwise every underscore is removed.
     */
    public static String removeUnderscores(String productName) {
        String result = productName;
        if (!TextUtils.isEmpty(productName)) {
            if (productName.contains("_")) {
                result = productName.replace("_", "");
            }
        }
        return result;
    }


    /**
     * Classifies by length only, without checking the characters: 8 gives EAN8, 13 gives EAN13 and
     * any other non-empty length is reported as EAN128; null or empty input gives null.
     */
    public static String barcodeType(String eanCode) {
        if (TextUtils.isEmpty(eanCode)) {
            return null;
        }

        switch (eanCode.length()) {
            case EAN_8_LENGTH:
                return "EAN8";
            case EAN_13_LENGTH:
                return "EAN13";
            default:
                return "EAN128";
        }
    }

    /**
     * A weight barcode carries the weight or price in its digits: an EAN-13 with the in-store
     * prefix 2.
     */
    public static boolean isWeightBarcode(PositionType item) {
        return item != null && "EAN13".equals(barcodeType(item.getEan())) && item.getEan().startsWith("2");
    }

    public static boolean isEanBarcode(PositionType item) {
        return item != null && ("EAN8".equals(barcodeType(item.getEan())) || "EAN13".equals(barcodeType(item.getEan())));
    }

    /**
     * The three age checks treat a missing age as no limit and compare with 12, 16 or 18
     * inclusive.
     */
    public static boolean isAtLeast12(PositionType item) {
        return item != null && item.getAge() != null && item.getAge().intValue() >= 12;
    }

    public static boolean isAtLeast16(PositionType item) {
        return item != null && item.getAge() != null && item.getAge().intValue() >= 16;
    }

    public static boolean isAdult(PositionType item) {
        return item != null && item.getAge() != null && item.getAge().intValue() >= 18;
    }

    public static boolean isSecurityRescan(PositionType item) {
        return item != null && item.getSecurityRescan() != null && item.getSecurityRescan();
    }

    /**
     * Creates an EAN-13 code from the prefix "123", the zero-padded value and a check digit.
     *
     * @param value number to encode, up to nine digits
     * @return the EAN-13 code
     */
    public static String createEanCode(String value) {
        String result;
        String filler = "";
        // The loop adds 9 - value.length() zeros so that prefix, filler and value total 12
        // characters; for "42" it adds seven zeros, giving "123000000042", whose check digit is 0,
        // so the code is "1230000000420".
        for (int z = 3; z < (12 - value.length()); z++) {
            filler = filler + "0";
        }
        result = "123" + filler + value;
        result += computeCheckDigit(result);
        return result;
    }

    private static String computeCheckDigit(String input) {

        if (input.length() != 12) {
            return input;
        }
        // Digits at even indexes weigh 1 and those at odd indexes weigh 3; the check digit raises
        // the sum to a multiple of 10, so a sum of 57 gives 3.
        long sum = 0;
        for (int i = 0; i < 12; i++) {
            long currentDigitVal = Long.parseLong(String.valueOf(input.charAt(i)));
            sum += currentDigitVal * (i % 2 == 0 ? 1 : 3);
        }
        long modulo = sum % 10;
        if (modulo == 0) {
            return "0";
        } else {
            return "" + (10 - modulo);
        }
    }
}
