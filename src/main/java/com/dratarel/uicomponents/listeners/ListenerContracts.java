package com.dratarel.uicomponents.listeners;

/**
 * Callbacks of the dialogs and other components: each names the outcomes its caller reacts to.
 */
public interface ListenerContracts {

    /** The single confirming button was pressed. */
    interface OnDoneListener {
        void onDone();
    }

    /** A confirmation that is answered like OnDoneListener. */
    interface OnConfirmListener extends OnDoneListener {
    }

    /** Text was entered and confirmed, or the entry was cancelled. */
    interface OnTextListener {
        void onText(String text);

        void onCancel();
    }

    /** One of up to three buttons: positive (onStart), negative (onPause) or neutral (onStop). */
    interface OnStateListener {
        void onStart();

        void onPause();

        void onStop();
    }

    /** The position chosen in a list. */
    interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    /** The outcome of a date picker. */
    interface OnDateSetListener {
    }
}
