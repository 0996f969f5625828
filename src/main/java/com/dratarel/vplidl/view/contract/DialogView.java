/*
 * Extends the busy and progress contract with the dialog, toast, alert and loading operations a
 * screen offers its callers. User choices come back through the listener or callback passed to
 * each method, not through return values. The one exception is showDatePicker, which also returns
 * a DatePickerDialog.
 */
package com.dratarel.vplidl.view.contract;

import android.app.DatePickerDialog;

import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.view.activities.ActionCallback;

import java.util.List;

public interface DialogView extends BaseView {

    void showMessage(String message, ActionCallback callback);

    DatePickerDialog showDatePicker(String desired, ListenerContracts.OnDateSetListener onDateSet);

    void showInputDialog(String title, String description, boolean phoneNumber, ListenerContracts.OnStateListener callback);

    void showConfirmDialog(String message, String title,boolean cancelable,ListenerContracts.OnDoneListener callback);

    void showListDialog(String title, List<String> description, ListenerContracts.OnValueChangedListener onValueChangeListener);

    void setLoading(boolean loading);

    void showToast(String message);

    void showAlert(String title, String message);

    void hideProgressDialog();

    void showProgressDialog();

    void showBlockingProgressDialog();
}
