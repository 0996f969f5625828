/*
 * Records app usage events into one encrypted XML log file and uploads it on a timer. logEvent
 * holds events in memory until a user key exists, then hands each held event and the new one to an
 * AsyncTask that calls appendEvent off the main thread. appendEvent decrypts the file in place
 * with a key derived from the user key, parses it with the Simple XML Persister, adds one event,
 * rewrites it and encrypts it again. setCredentials re-encrypts the existing file when the key
 * changes, and scheduleUpload starts a repeating timer that triggers LogFiles.uploadLogs.
 */
package mimetec.com.xmldatalogger;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import mimetec.com.xmldatalogger.logging.EventDescriptor;
import mimetec.com.xmldatalogger.logging.MobileApplicationEvent;
import mimetec.com.xmldatalogger.logging.MobileApplicationLog;
import mimetec.com.xmldatalogger.logging.UsageEventType;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

public class DataLogger {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";

    private static final String XML_FORMAT = "<?xml version=\"1.0\" encoding= \"UTF-8\" standalone=\"yes\"?>";

    /**
     * Formats each event's timestamp; the locale is fixed so the output does not follow the device
     * language.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.GERMAN);

    /**
     * Single shared logger created lazily by getInstance.
     */
    private static DataLogger dataLoggerInstance;
    /**
     * Events logged before a user key is known; logEvent drains them once userKey is set.
     */
    private List<EventDescriptor> pendingEvents = new LinkedList<EventDescriptor>();
    /**
     * Delay before the first upload and the period between uploads, in milliseconds; 120000 is two
     * minutes. It is read only when scheduleUpload runs, so set it before that call.
     */
    private int intervalMillis = 120000;
    private String userKey;
    private String md5Checksum;

    /**
     * Static, so appendEvent and clearLog always use the file and serializer of the most recently
     * constructed DataLogger.
     */
    private static File xmlFile;
    private static Persister serializer;


    /**
     * The context passed on calls after the first is ignored, because the instance already exists.
     */
    public static DataLogger getInstance(Context context) {
        if (dataLoggerInstance == null) {
            dataLoggerInstance = new DataLogger(context);
        }
        return dataLoggerInstance;
    }


    /**
     * Resolves the log file in the app's files directory and builds a Persister that writes the
     * given XML declaration and honours converter annotations.
     */
    public DataLogger(Context context) {
        xmlFile = LogFiles.getLogFile(context);
        Format dataLoggerXmlFormat = new Format(XML_FORMAT);
        serializer = new Persister(new AnnotationStrategy(), dataLoggerXmlFormat);
    }

    private void queueEvent(UsageEventType eventType, String name, String value) {
        pendingEvents.add(new EventDescriptor(eventType, name, value));
    }

    /**
     * With a null user key, hashUserKey returns null and the event is dropped. The file is
     * overwritten with its decrypted bytes first because Persister.read takes the File itself. Any
     * failure on the existing-file path, including decryption returning null (which makes the
     * write throw), deletes the whole log.
     */
    private static void appendEvent(UsageEventType eventType, String name, String value, String userkey) {

        if (eventType == null)
            throw new NullPointerException("MobileApplicationEventType can't be null.");

        String key = LogFiles.hashUserKey(userkey);

        if (key != null) {
            if (xmlFile.exists()) {
                try {
                    FileOutputStream fos;
                    byte[] decryptedData = LogFiles.decryptFile(xmlFile, key);
                    fos = new FileOutputStream(xmlFile.getAbsolutePath());
                    fos.write(decryptedData);
                    fos.close();

                    // open existing xmlFile and append log entries
                    MobileApplicationLog mobileLog = serializer.read(MobileApplicationLog.class, xmlFile);

                    // add entry
                    MobileApplicationEvent mobileEvent = new MobileApplicationEvent();

                    Calendar timeStamp = Calendar.getInstance();
                    mobileEvent.setDateAndTime(dateFormat.format(timeStamp.getTime()));

                    mobileEvent.setType(eventType.name());

                    // Missing name or value is stored as an empty string so every serialized event
                    // carries both fields.
                    if (name == null)
                        name = "";
                    mobileEvent.setObjectId(name);
                    if (value == null)
                        value = "";
                    mobileEvent.setValue(value);

                    List<MobileApplicationEvent> eventList = mobileLog.getEvents();

                    eventList.add(mobileEvent);

                    serializer.write(mobileLog, xmlFile);
                    LogFiles.encryptFile(xmlFile, key);
                } catch (Exception exception) {
                    xmlFile.delete();
                }
            } else {
                // No file yet: build a fresh log holding an empty failures list and this single
                // event, then write and encrypt it; errors here are only printed.
                try {
                    MobileApplicationLog mobileLog = new MobileApplicationLog();

                    // add entry
                    MobileApplicationEvent mobileEvent = new MobileApplicationEvent();

                    Calendar timeStamp = Calendar.getInstance();
                    mobileEvent.setDateAndTime(dateFormat.format(timeStamp.getTime()));

                    mobileEvent.setType(eventType.name());

                    if (name == null)
                        name = "";
                    mobileEvent.setObjectId(name);
                    if (value == null)
                        value = "";
                    mobileEvent.setValue(value);

                    List<MobileApplicationEvent> eventList = new LinkedList<>();
                    eventList.add(mobileEvent);

                    mobileLog.setFailures(new LinkedList<>());
                    mobileLog.setEvents(eventList);

                    serializer.write(mobileLog, xmlFile);
                    LogFiles.encryptFile(xmlFile, key);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        } else {
            // do nothing - user not identified yet
        }
    }

    /**
     * Deletes only the raw log; datalog_*.zip archives waiting for upload stay in place.
     */
    public void clearLog() {
        if (xmlFile.exists()) {
            xmlFile.delete();
        }
    }

    public void setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }


    /**
     * Also stores username as userKey, which releases queued events on the next logEvent call.
     * Each call creates a new Timer whose first run comes after intervalMillis and then repeats
     * every intervalMillis.
     */
    public void scheduleUpload(final Context context, final String url, final String uaPrefix, final String uaSuffix, final String username, final String password) {
        userKey = username;
        TimerTask upload = new TimerTask() {
            final Handler handler = new Handler(context.getMainLooper());

            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        LogFiles.uploadLogs(context, url, username, password, uaPrefix, uaSuffix);
                    }
                });
            }
        };
        new Timer().schedule(upload, this.intervalMillis, this.intervalMillis);
    }

    /**
     * Captures the user key when created, so a later setCredentials does not change which key this
     * append uses.
     */
    private static class EventSendTask extends AsyncTask<Void, Void, Boolean> {

        UsageEventType eventType;
        String name;
        String value;
        private final String userKey;

        EventSendTask(UsageEventType eventType, String name, String value, String userKey) {
            this.eventType = eventType;
            this.name = name;
            this.value = value;
            this.userKey = userKey;
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            appendEvent(eventType, name, value, userKey);
            return null;
        }

    }

    /**
     * While userKey is null or empty, events only pile up in pendingEvents. On the first call
     * after a key is set, one task is started per queued event, in queue order, before the task
     * for the current event.
     */
    public void logEvent(UsageEventType eventType, String name, String value) {
        if (TextUtils.isEmpty(userKey)) {
            queueEvent(eventType, name, value);
        } else {
            for (EventDescriptor event : pendingEvents) {
                new EventSendTask(event.getEventType(), event.getName(), event.getValue(), userKey).execute();
            }
            pendingEvents.clear();
            new EventSendTask(eventType, name, value, userKey).execute();
        }
    }

    /**
     * Runs on the caller's thread. The file is moved from the previous key to the new one; with no
     * previous key it is decrypted with the new key itself.
     */
    public void setCredentials(String userKey, String md5Checksum) {
        String oldUserKey = this.userKey;
        this.userKey = userKey;
        this.md5Checksum = md5Checksum;
        LogFiles.reencryptFile(xmlFile, oldUserKey, userKey);

    }
}
