/*
 * Holds the numeric result codes returned by the self-scan server operations, grouped by
 * operation, plus string keys for barcode analysis and two-digit item type codes. Codes are reused
 * across groups: 0 is success in every group, 999 is the unknown error wherever a group has one,
 * and 1301 and 1311 mean no active transaction and invalid transaction state, so the meaning of a
 * code depends on which call produced it.
 */
package com.dratarel.vplidl.model.selfscan2;

public class SelfScanConstants {

    /**
     * Storing the phone id reports a missing transaction with 1301, the same value as the
     * transaction groups below.
     */
    public static final int RESULT_STORE_VALUEPHONE_ID_OK = 0;
    public static final int RESULT_STORE_VALUEPHONE_ID_NO_ACTIVE_TRANSACTION = 1301;

    /**
     * All are compile-time constants, so they can serve as switch case labels; within each group
     * the values are distinct, but constants from different groups with the same value cannot
     * share one switch.
     */
    public static final int RESULT_IDENTIFY_LOGGIN_OK = 0;
    public static final int RESULT_IDENTIFY_UNKNOWN_ERROR = 999;
    public static final int RESULT_IDENTIFY_OPERATOR_NOT_FOUND = 1101;
    public static final int RESULT_IDENTIFY_SESSION_IS_ALREADY_OPEN = 1105;
    public static final int RESULT_IDENTIFY_SERVER_IS_NOT_LOGGED_IN = 1111;
    public static final int RESULT_IDENTIFY_TOO_MANY_CLIENT_SESSIONS_ON_SERVER = 11001;

    /**
     * Four-digit codes here come from the same range as the transaction codes (1302, 1303, 1308 to
     * 1311), while 12001 to 12006 form a block of their own, numbered in declaration order.
     */
    public static final int RESULT_REGISTER_ITEM_OK = 0;
    public static final int RESULT_REGISTER_ITEM_UNKNOWN_ERROR = 999;
    public static final int RESULT_REGISTER_ITEM_ITEM_NOT_FOUND = 1201;
    public static final int RESULT_REGISTER_ITEM_ITEM_NOT_ALLOWED_FOR_SALE = 1204;
    public static final int RESULT_REGISTER_ITEM_TRANSACTION_REFRESH_REQUIRED = 1302;
    public static final int RESULT_REGISTER_ITEM_INVALID_TRANSACTION_STATE = 1311;
    public static final int RESULT_REGISTER_ITEM_TOO_MANY_PROMOTIONS_TRIGGERS = 1310;
    public static final int RESULT_REGISTER_ITEM_PROMOTION_TRIGGER_CONFIGURATION_ERROR = 1308;
    public static final int RESULT_REGISTER_ITEM_PROMOTION_TRIGGER_NOT_ALLOWED = 1309;
    public static final int RESULT_REGISTER_ITEM_SINGLE_PRICE_REQUIRED = 1303;
    public static final int RESULT_REGISTER_ITEM_TIME_RESTRICTION = 12001;
    public static final int RESULT_REGISTER_ITEM_QUANTITY_RESTRICTION = 12002;
    public static final int RESULT_REGISTER_ITEM_WRONG_TYPE = 12003;
    public static final int RESULT_REGISTER_ITEM_SERIAL_NUMBER_REQUIRED = 12004;
    public static final int RESULT_REGISTER_ITEM_REGISTRATION_FORBIDDEN = 12005;
    public static final int RESULT_REGISTER_ITEM_REGISTRATION_POSITION_NOT_CLOSED = 12006;

    /**
     * Same value as the no-active-transaction codes of the store, change-quantity, park, cancel,
     * fetch and subtotal groups.
     */
    public static final int RESULT_GET_TRANSACTION_OK = 0;
    public static final int RESULT_GET_TRANSACTION_NO_ACTIVE_TRANSACTION = 1301;

    /**
     * The 21xx codes concern the requested quantity itself, while the 13xx codes refer to the
     * transaction and the position.
     */
    public static final int RESULT_CHANGE_QUANTITY_OK = 0;
    public static final int RESULT_CHANGE_QUANTITY_UNKNOWN_ERROR = 999;
    public static final int RESULT_CHANGE_QUANTITY_NO_ACTIVE_TRANSACTION = 1301;
    public static final int RESULT_CHANGE_QUANTITY_INVALIDE_TRANSACTION_STATE = 1311;
    public static final int RESULT_CHANGE_QUANTITY_POSITION_NOT_FOUND = 1304;
    public static final int RESULT_CHANGE_QUANTITY_QUANTITY_NOT_ALLOWED = 2100;
    public static final int RESULT_CHANGE_QUANTITY_INVALIDE_QUANTITY_TOO_LOW = 2101;
    public static final int RESULT_CHANGE_QUANTITY_INVALIDE_QUANTITY_TOO_HIGH = 2102;

    public static final int RESULT_PARK_TRANSAKTION_OK = 0;
    public static final int RESULT_PARK_TRANSAKTION_UNKNOWN_ERROR = 999;
    public static final int RESULT_PARK_TRANSAKTION_NO_ACTIVE_TRANSACTION = 1301;
    public static final int RESULT_PARK_TRANSAKTION_INVALID_TRANSACTION_STATE = 1311;
    /**
     * 1501 is also the fetch group's offline code.
     */
    public static final int RESULT_PARK_TRANSAKTION_BO_SERVER_IS_OFFLINE = 1501;
    public static final int RESULT_PARK_TRANSAKTION_DUPPLICATE_PARKING_NUMBER = 1314;
    public static final int RESULT_PARK_TRANSAKTION_SERVER_PARKING_NOT_POSSIBLE = 1307;
    public static final int RESULT_PARK_TRANSAKTION_PRINTER_NOT_READY =1902;

    public static final int RESULT_CANCEL_POSITION_OK = 0;
    public static final int RESULT_CANCEL_POSITION_UNKNOWN_ERROR = 999;
    public static final int RESULT_CANCEL_POSITION_NO_ACTIVE_TRANSACTION = 1301;
    public static final int RESULT_CANCEL_POSITION_POSITION_NOT_FOUND = 1304;
    public static final int RESULT_CANCEL_POSITION_INVALID_TRANSACTION_STATE = 1311;
    public static final int RESULT_CANCEL_POSITION_CANCELLATION_NOT_POSSIBLE = 1306;

    /**
     * Unlike most other groups, this one has no 999 unknown-error code.
     */
    public static final int RESULT_FETCH_TRANSACTION_OK = 0;
    public static final int RESULT_FETCH_TRANSACTION_BO_SERVER_IS_OFFLINE = 1501;
    public static final int RESULT_FETCH_TRANSACTION_NO_ACTIVE_TRANSACTION = 1301;
    public static final int RESULT_FETCH_TRANSACTION_INVALID_TRANSACTION_STATE = 1311;
    public static final int RESULT_FETCH_TRANSACTION_PARKED_TRANSACTION_NOT_FOUND = 1315;
    public static final int RESULT_FETCH_TRANSACTION_FETCHING_NOT_POSSIBLE = 1316;
    public static final int RESULT_FETCH_TRANSACTION_FETCHING_NOT_COMPLETE = 1317;

    public static final int RESULT_SUBTOTAL_OK = 0;
    public static final int RESULT_SUBTOTAL_UNKNOWN_ERROR = 999;
    public static final int RESULT_SUBTOTAL_NO_ACTIVE_TRANSACTION = 1301;
    public static final int RESULT_SUBTOTAL_INVALID_TRANSACTION_STATE = 1311;
    public static final int RESULT_SUBTOTAL_PAYMENT_FINISHED = 1801;
    public static final int RESULT_SUBTOTAL_NEGATIVE_PAYMENT_NOT_ALOWED = 1802;
    public static final int RESULT_SUBTOTAL_SUBTOTAL_NOT_POSIBLE = 1312;

    /**
     * Only the success code is defined for barcode analysis.
     */
    public static final int RESULT_ANALYCE_BARCODE_OK = 0;

    /**
     * Compare these keys with equals; == is only reliable for identical string instances.
     */
    public static final String ANALYCE_BARCODE_BARCODE_PARAM_ITEM_NR_EAN = "ITEM_NR_EAN";
    public static final String ANALYCE_BARCODE_BARCODE_PARAM_X_ITEM_REGISTRATION = "X_ITEM_REGISTRATION";

    /**
     * Item types are two-character strings with a leading zero, so a comparison against "1" or the
     * integer 1 does not match ITEM_TYPE_COUNT.
     */
    public static final String ITEM_TYPE_COUNT = "01";
    public static final String ITEM_TYPE_LENGTH = "02";
    public static final String ITEM_TYPE_AREA = "03";
    public static final String ITEM_TYPE_VOLUME = "04";
    public static final String ITEM_TYPE_WEIGHT = "05";
    public static final String ITEM_TYPE_COUNT_DECIMAL = "06";
    public static final String ITEM_TYPE_QUANTITY_DECIMAL = "07";
}
