/*
 * Picks the index of the preview size whose long-to-short side ratio best matches the display's,
 * prefers larger areas among close ratios, caps the long side at 1920 and skips a few sizes on
 * listed device models.
 */
package com.belritra.base.camera.resolution;

import android.os.Build;

import java.util.List;

public class AspectSizeSelector extends PreviewSizeSelector {

	@Override
	public int selectSize(final List<Size2> candidates, final int _width, final int _height) {
		int selectedSize = -1;

		final int width = _width;
		final int height = _height;
		// Orientation is dropped, so 1080x1920 and 1920x1080 both give about 1.778, and each
		// candidate below is reduced the same way.
		final float screenAspect = width > height ? (float) width / height : (float) height / width;

		float aspectDiffBest = 1; // consider any ratio with at least 0.7 as a difference as invalid
		float aspectDiff;
		int longSide, shortSide;
		int selectedSizeArea = 0;
		int sizeArea;
		for (int i = 0; i < candidates.size(); ++i) {
			longSide = Math.max(candidates.get(i).width, candidates.get(i).height);
			shortSide = Math.min(candidates.get(i).width, candidates.get(i).height);
			aspectDiff = Math.abs(screenAspect - (float) longSide / shortSide);
			sizeArea = candidates.get(i).width * candidates.get(i).height;
			// Example on a 1920x1080 screen: 1280x720 (diff 0) is taken, then 1920x1080 (diff 0)
			// wins on area, then 640x480 (diff 0.444) is refused; a size with a 1920 long side
			// needs only a smaller difference and skips the area check.
			if ((longSide == 1920 && aspectDiff < aspectDiffBest) ||
			((aspectDiff + 0.3 < aspectDiffBest ||
					(aspectDiff < aspectDiffBest + 0.1 && sizeArea > selectedSizeArea)) &&
					longSide <= 1920)
			) {
				// a first blacklisting attempt
				if (Build.MODEL.equals("XT890") && longSide == 1024) continue;
				if (Build.MODEL.equals("HTC Desire") && longSide == 1280) continue;
				if (Build.MODEL.equals("M100") && shortSide == 1088) continue;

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
