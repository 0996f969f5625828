package mimetec.com.xmldatalogger.logging;

/**
 * An event logged before the user key is known, kept until it can be written.
 */
public class EventDescriptor {

    private final UsageEventType eventType;
    private final String name;
    private final String value;

    public EventDescriptor(UsageEventType eventType, String name, String value) {
        this.eventType = eventType;
        this.name = name;
        this.value = value;
    }

    public UsageEventType getEventType() {
        return eventType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
