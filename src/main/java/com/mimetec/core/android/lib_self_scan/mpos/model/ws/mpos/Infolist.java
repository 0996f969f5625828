/*
 * Holds name/value pairs read from inline info elements. The quantity flag is taken from one key
 * in that map.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.util.Map;

import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

@Root(name = "infolist")
public class Infolist
{
    /**
     * Each entry looks like <info name="askforquantity">true</info>, where the name attribute
     * becomes the map key.
     */
    @ElementMap(entry = "info", key = "name", attribute = true, inline = true)
    private Map<String, String> map;

    private boolean askForQuantity;

    // Read from the "askforquantity" entry of the info map, not from the field
    public Boolean getAskForQuantity()
    {
        // Only the exact text "true" counts: "TRUE" or a missing map or key gives false.
        return map != null && map.containsKey("askforquantity") && map.get("askforquantity").equals("true");
    }

    public void setAskForQuantity(Boolean askForQuantity)
    {
        this.askForQuantity = askForQuantity;
    }
}
