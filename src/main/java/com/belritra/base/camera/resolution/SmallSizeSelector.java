/*
 * Picks the preview size closest to the display's aspect ratio, as the aspect selector does, but
 * only among sizes within 1280x720, with no special case for 1920-wide sizes, and with 640x480
 * forced on one device model.
 */
package com.belritra.base.camera.resolution;

import android.os.Build;

import java.util.List;

public class SmallSizeSelector extends PreviewSizeSelector {

	@Override
	public int selectSize(final List<Size2> candidates, final int _width, final int _height) {
		int selectedSize = -1;

		final int width = _width;
		final int height = _height;
		final float screenAspect = width > height ? (float) width / height : (float) height / width;

		float aspectDiffBest = 1; // consider any ratio with at least 0.7 as a difference as invalid
		float aspectDiff;
		int longSide, shortSide;
		int selectedSizeArea = 0;
		int sizeArea;
		for (int i = 0; i < candidates.size(); ++i) {
			longSide = Math.max(candidates.get(i).width, candidates.get(i).height);
			shortSide = Math.min(candidates.get(i).width, candidates.get(i).height);

			// The forced size ends the loop at once, overriding any pick made earlier in the list.
			if (Build.MODEL.equals("S1000") && longSide == 640 && shortSide == 480) {
				selectedSize = i;
				break;
			}

			aspectDiff = Math.abs(screenAspect - (float) longSide / shortSide);
			sizeArea = candidates.get(i).width * candidates.get(i).height;
			// Example on a 1920x1080 screen: 1920x1080 fails the size cap, 1280x720 (diff 0) is
			// kept, and a later 960x540 (diff 0) loses on area.
			if (((aspectDiff + 0.3 < aspectDiffBest) ||
					(aspectDiff < aspectDiffBest + 0.1 && sizeArea > selectedSizeArea)) &&
							longSide <= 1280 &&
							shortSide <= 720
			) {
				// a first blacklisting attempt
				if (Build.MODEL.equals("XT890") && longSide == 1024) continue;
				// A skipped size leaves the best difference and area untouched, so later
				// candidates are still compared against the previous pick.
				if (Build.MODEL.equals("HTC Desire") && longSide == 1280) continue;

				// closest workable aspect, find larges size currently available
				aspectDiffBest = aspectDiff;
				selectedSizeArea = sizeArea;
				selectedSize = i;
			}
		}

		if (selectedSize < 0) {
			selectedSize = 0;
		}
		return selectedSize;
	}
}
