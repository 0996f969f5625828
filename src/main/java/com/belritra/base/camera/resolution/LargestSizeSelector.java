/*
 * Returns the index of the candidate with the largest width times height, keeps the first one on
 * ties, and returns 0 when the list is empty or every area is zero.
 */
package com.belritra.base.camera.resolution;

import java.util.List;

public class LargestSizeSelector extends PreviewSizeSelector {

	@Override
	public int selectSize(final List<Size2> candidates, final int _width, final int _height) {
		int selectedSize = -1;

		int selectedSizeArea = 0;
		for (int i = 0; i < candidates.size(); ++i) {
			final int sizeArea = candidates.get(i).width * candidates.get(i).height;
			if (sizeArea > selectedSizeArea) {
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
