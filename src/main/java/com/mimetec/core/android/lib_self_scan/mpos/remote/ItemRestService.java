package com.mimetec.core.android.lib_self_scan.mpos.remote;

/**
 * Item information service; SelfScanModel creates it, no caller invokes an operation on it yet.
 */
public interface ItemRestService {
}
