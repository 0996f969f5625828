/*
 * Maps one itemSellingAdvice XML element to an icon identifier and optional text through the
 * Simple XML framework.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Strict mode is left at its default, so an unknown element or a missing iconID fails the read.
 */
@Root(name="itemSellingAdvice")
public class ItemSellingAdviceType {

    @Element(name = "adviceText", required = false)
    protected String adviceText;
    @Element(name = "iconID", required = true)
    protected String iconID;

    public String getAdviceText() {
        return adviceText;
    }

    public String getIconID() {
        return iconID;
    }

    public void setAdviceText(String adviceText) {
        this.adviceText = adviceText;
    }

    public void setIconID(String iconID) {
        this.iconID = iconID;
    }
}
