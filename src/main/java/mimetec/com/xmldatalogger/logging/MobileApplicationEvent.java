/*
 * Maps one usage event to an event element whose fields are all XML attributes. dateAndTime and
 * type are required, while objectId and value may be left unset. It is filled only through
 * setters.
 */
package mimetec.com.xmldatalogger.logging;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One usage event of the data log file.
 */
@Root(name = "event")
public class MobileApplicationEvent {

    /**
     * Required attribute, so each event needs a time set before it is written out.
     */
    @Attribute(name = "dateAndTime")
    private String dateAndTime;
    @Attribute(name = "type")
    private String type;
    /**
     * Optional, so an event without an object id is written without this attribute.
     */
    @Attribute(name = "objectId", required = false)
    private String objectId;
    @Attribute(name = "value", required = false)
    private String value;

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
