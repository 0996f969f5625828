package com.belritra.base.camera;

import com.belritra.base.camera.frame.FrameMetadata;
import com.belritra.base.camera.frame.FrameSource;

/*
 * FrameListener receives preview frames together with their metadata.
 */
public interface FrameListener {
	/**
	 * Receives one preview frame with the metadata recorded for it.
	 */
	public void onFrame(FrameSource frameSource, FrameMetadata metadata);
}
