package com.belritra.barcodepicker.internal;

import com.belritra.recognition.TrackedCode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The codes the recognition engine tracks, by id, and the ids of the codes selected among them.
 */
public class CodeFilter {
    private final Map<Long, TrackedCode> trackedCodes = new HashMap<>();
    private final Set<Long> selectedCodeIds = new HashSet<>();

    public Map<Long, TrackedCode> getTrackedCodes() {
        return trackedCodes;
    }

    public Set<Long> getSelectedCodeIds() {
        return selectedCodeIds;
    }
}
