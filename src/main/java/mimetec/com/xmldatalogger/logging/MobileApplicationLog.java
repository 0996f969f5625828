/*
 * Root of the data log, holding two optional lists: events, each written as an event element
 * inside events, and failures, each a failure element with plain text. Either list may be null.
 */
package mimetec.com.xmldatalogger.logging;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the data log file (datalog.xml): the logged events and the failures.
 */
@Root(name = "mobileApplicationLog")
public class MobileApplicationLog {

    /**
     * With required = false a log with no events element still reads, and the list stays null, so
     * callers of getEvents must handle null.
     */
    @ElementList(name = "events", entry = "event", required = false)
    private List<MobileApplicationEvent> events;
    @ElementList(name = "failures", entry = "failure", required = false)
    private List<String> failures;

    public List<MobileApplicationEvent> getEvents() {
        return events;
    }

    public void setEvents(List<MobileApplicationEvent> events) {
        this.events = events;
    }

    public void setFailures(List<String> failures) {
        this.failures = failures;
    }
}
