package com.belritra.barcodepicker.settings;

/**
 * Simple class that contains a String field and an enabled flag.
 */
public class TextValue {
    /**
     * Set only by the constructor and may be null; enabled starts false.
     */
    private String text = null;
    private boolean enabled = false;

    public TextValue(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
