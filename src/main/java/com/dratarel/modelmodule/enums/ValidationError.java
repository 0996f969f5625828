/*
 * Lists validation failure kinds; each label equals the constant's name, so toString matches
 * name(), and each index runs 0 to 6 in declaration order.
 */
package com.dratarel.modelmodule.enums;

public enum ValidationError
{
    EMPTY("EMPTY", 0),
    NONUNIQUE("NONUNIQUE", 1),
    INVALID("INVALID", 2),
    SHORT("SHORT", 3),
    LONG("LONG", 4),
    UNKNOWN("UNKNOWN", 5),
    EASY("EASY", 6);

    private String label;
    private int index;
    ValidationError(String label, int index)
    {
        this.label = label;
        this.index = index;
    }

    public String toString()
    {
        return label;
    }
}
