/*
 * Two scanner counters, the self-scan duration and the number of scanner openings, written as
 * namespaced XML elements. There are no setters, so values are set through createStatistics.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import android.support.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class ScannerStatistics
{
    /**
     * Both elements use the same namespace reference. The XML name selfScanDuration differs from
     * the field name duration.
     */
    @Namespace(reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10")
    @Element(name = "selfScanDuration")
    protected int duration;
    @Namespace(reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10")
    @Element(name = "openScannerCount")
    protected int openScannerCount;

    /**
     * Convenience method for creating statistics.
     *
     * @param duration         self-scan duration
     * @param openScannerCount number of scanner openings
     * @return created statistics
     */
    @NonNull
    public static ScannerStatistics createStatistics( int duration, int openScannerCount ) {
        // Fields are assigned directly after the default constructor, with no range check, so
        // negative values pass through unchanged.
        final ScannerStatistics result = new ScannerStatistics();
        result.duration = duration;
        result.openScannerCount = openScannerCount;
        return result;
    }

    public int getDuration() {
        return duration;
    }

    public int getOpenScannerCount() {
        return openScannerCount;
    }
}
