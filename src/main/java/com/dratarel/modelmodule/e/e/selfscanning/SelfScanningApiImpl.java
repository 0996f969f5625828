/*
 * Fetches self-scanning info for an id without calling the remote SelfScanning service directly.
 * The call is wrapped in a PrioritizedRequest and queued through BaseInteractor's enqueueRequest.
 * When the queue runs that request, the service reply goes to handleResult together with the
 * caller's callback, tagged getSelfScanningInfo.
 */
package com.dratarel.modelmodule.e.e.selfscanning;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoResponse;
import com.dratarel.wsmodule.remote.SelfScanning;

public class SelfScanningApiImpl extends BaseInteractor implements SelfScanningApi {

	private final SelfScanning selfScanning;

	public SelfScanningApiImpl(Context context) {
		super(context);
		selfScanning = new SelfScanning(context);
	}

	/**
	 * Package-private constructor taking the service to use.
	 */
	SelfScanningApiImpl(Context context, SelfScanning selfScanning) {
		super(context);
		this.selfScanning = selfScanning;
	}

	@Override
	public void getSelfScanningInfo(Priority priority, final int selfScanningId,
			final Callback2<SelfScanningInfoResponse> callback) {
		// Nothing is sent when this method returns, because the service call happens only inside
		// run(). That is why selfScanningId and callback are final: the anonymous classes read
		// them after the method has returned.
		PrioritizedRequest request = new PrioritizedRequest("getSelfScanningInfo") {
			@Override
			public void run() {
				selfScanning.getSelfScanningInfo(selfScanningId, new com.dratarel.wsmodule.core.Response<SelfScanningInfoResponse>() {

					@Override
					public void onFinished(ServiceResult<SelfScanningInfoResponse> result) {
						handleResult("getSelfScanningInfo", result, callback);
					}
				});
			}
		};

		// The request takes its level from priority, a cancelled flag from priority.isUrgent(),
		// and the callback, all before it is queued; for example, a Priority whose isUrgent()
		// returns true gives setCancelled(true).
		request.setPriority(priority.getPriority());
		request.setCancelled(priority.isUrgent());
		request.setRequest(callback);
		enqueueRequest(request);
	}

}
