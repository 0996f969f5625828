/*
 * Orders the wizard steps from INFO to FINAL; labels equal the constant names and indexes run 0 to
 * 4 in declaration order.
 */
package com.dratarel.modelmodule.enums;

public enum WizardStep
{
    INFO("INFO", 0),
    SELECTION("SELECTION", 1),
    REGISTRATION("REGISTRATION", 2),
    PASSWORD_INFO("PASSWORD_INFO", 3),
    FINAL("FINAL", 4);

    private String label;
    private int index;
    WizardStep(String label, int index)
    {
        this.label = label;
        this.index = index;
    }

    public String toString()
    {
        return label;
    }
}
