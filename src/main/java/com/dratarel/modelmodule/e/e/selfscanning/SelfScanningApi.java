package com.dratarel.modelmodule.e.e.selfscanning;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoResponse;

/**
 * Results come back through the callback rather than a return value. The Priority decides how the
 * request is queued.
 */
public interface SelfScanningApi {

	/**
	 * Gets the self scanning info.
	 * 
	 * @param priority
	 *            The {@link Priority} of the request.
	 * @param selfScanningId
	 *            The self scanning id.
	 * @param callback
	 *            The callback.
	 */
	void getSelfScanningInfo(Priority priority, int selfScanningId, Callback2<SelfScanningInfoResponse> callback);

}
