package com.belritra.barcodepicker.settings;

/**
 * State identifiers of a picker.
 */
public interface PickerState {
    /**
     * The picker is paused.
     */
    int PICKER_STATE_PAUSED = 1;

    /**
     * The picker is stopped.
     */
    int PICKER_STATE_STOPPED = 2;

    /**
     * The picker is active.
     */
    int PICKER_STATE_ACTIVE = 3;

    /**
     * Returns the state of the picker.
     */
    int getState(TextValue errorMessage);

}
