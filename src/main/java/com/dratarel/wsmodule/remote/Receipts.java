package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

/**
 * Der Receipt Manager beinhaltet alle Methoden für Receiptfunktionalitäten
 */
public class Receipts {

    /**
     * Every method forwards its arguments unchanged to this one service, including null ids and
     * paging values.
     */
    private MobileReceiptService mobileReceiptService;

    public Receipts(Context context) {
        this.mobileReceiptService = new MobileReceiptService(context);
    }
    Receipts(MobileReceiptService mobileReceiptService) {
        this.mobileReceiptService = mobileReceiptService;
    }

    /**
     * Ruft alle Transaktionen Details für einen speziellen Bon ab.
     *
     * @param receiptId Id des Bons
     * @param callback  Callback
     */
    public void getReceipt(Integer receiptId, Response<FormattedReceipt> callback) {
        // getReceipt maps to getFormattedReceipt, and getReceipts below maps to getAllReceipts.
        // The names differ from the service's own.
        mobileReceiptService.getFormattedReceipt(receiptId, callback);
    }

    /**
     * @param offset   Position auf der das Abrufen von Bons starten soll
     * @param limit    Maximale Anzahl der Bons
     * @param callback Das Objekt in dem das Ergebnis (ReceiptsList) enthalten ist
     */
    public void getReceipts(Integer offset, Integer limit, Response<ReceiptsList> callback) {
        mobileReceiptService.getAllReceipts(offset, limit, callback);
    }

    /**
     * Macht einen Kassenbon unsichtbar
     *
     * @param receiptId Rechnugsnummer in der Datenbank
     * @param callback  Callback
     */
    public void makeReceiptInvisible(Integer receiptId, Response<Void> callback) {
        mobileReceiptService.makeReceiptInvisible(receiptId, callback);
    }

}
