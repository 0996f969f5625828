/*
 * Value holder for an int priority and an urgent flag, with named constants from zero to five.
 */
package com.dratarel.modelmodule.images;

public class Priority {

    public final static int PRIORITY_FIVE = 5;
    public final static int PRIORITY_FOUR = 4;
    public final static int PRIORITY_THREE = 3;
    public final static int PRIORITY_TWO = 2;
    public final static int PRIORITY_ONE = 1;
    public final static int PRIORITY_ZERO = 0;

    private int priority;
    private boolean urgent;

    /**
     * Creates a priority that is not urgent.
     */
    public Priority(int priority) {
        this(priority, false);
    }

    public Priority(int priority, boolean urgent) {
        this.priority = priority;
        this.urgent = urgent;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public boolean isUrgent() {
        return urgent;
    }
}
