/*
 * Cancels, in a background thread, every position of SelfScanModel's cart that is not a deposit,
 * sending one blocking cancel request per position through the model's transaction service, then
 * calls the listener's onSuccess on the main thread. An IOException on one request is printed and
 * the loop moves on, so onSuccess is called even when some or all cancels failed.
 */
package com.dratarel.vplidl.model.selfscan2;

import android.os.AsyncTask;

import com.mimetec.core.android.lib_self_scan.mpos.model.RequestFactory;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelPositionRequest;
import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CancelPositionsTask extends AsyncTask<Void, Void, Void> {
     SelfScanListeners.ReadyListener listener;

    public CancelPositionsTask(SelfScanListeners.ReadyListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Nothing to cancel without a service; onPostExecute still reports ready, on the main thread.
        if (SelfScanModel.getInstance().getTransactionService() == null) {
            return null;
        }

        List<SelfScanPosition> diffPositions = new ArrayList<>();
        // Loops over a copy, so later changes to the model's list do not affect this loop.
        diffPositions.addAll(SelfScanModel.getInstance().getPositionList());
        for (SelfScanPosition position : diffPositions) {
            if (!position.isDeposit()) {
                try {
                    CancelPositionRequest cpr = RequestFactory.createCancelPositionRequest(LidlApplication.getAppContext(), BigInteger.valueOf(position.getPosition().getId()));
                    SelfScanModel.getInstance().getTransactionService().cancelPosition(cpr).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // A null listener is allowed; the task then finishes without reporting.
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
