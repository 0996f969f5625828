/*
 * Shares one ChangeListener across the process, so code that changes a selection can notify it
 * through getInstance().getListener().
 */
package com.dratarel.modelmodule.selection;

import java.io.Serializable;

/**
 * Singleton which holds the selection change listener
 *
 */

public class SelectionManager implements Serializable {
    private static SelectionManager instance;
    private ChangeListener listener;

    private SelectionManager() {
    }

    /**
     * Created lazily on the first call; because the constructor is private, this is the only way
     * to obtain an instance.
     */
    public static SelectionManager getInstance() {
        if (instance == null) {
            instance = new SelectionManager();
        }
        return instance;
    }

    /**
     * Only one listener is kept, so setting a new one replaces the previous one.
     */
    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public ChangeListener getListener() {
        return listener;
    }

    public interface ChangeListener {
        public void onSelectionChanged();
    }
}
