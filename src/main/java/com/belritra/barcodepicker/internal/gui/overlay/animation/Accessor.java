package com.belritra.barcodepicker.internal.gui.overlay.animation;

/**
 * Reads and writes one animated float property, named by name, of a target.
 */
public abstract class Accessor<T> {
    public final String name;

    public Accessor(String name) {
        this.name = name;
    }

    public abstract float get(T target);

    public abstract void set(T target, float value);
}
