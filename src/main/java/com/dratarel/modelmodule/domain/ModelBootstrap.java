/*
 * Exposes one static hook that calls reset on the instance returned by Session.getInstance().
 */
package com.dratarel.modelmodule.domain;

import com.dratarel.modelmodule.session.Session;

public abstract class ModelBootstrap {

    public static void refresh() {
        Session.getInstance().reset();
    }
}
