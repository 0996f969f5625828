/*
 * Base class for preview-size strategies: chooseSize reads the display size, lets the subclass's
 * selectSize pick an index into the candidate list, and returns that candidate.
 */
package com.belritra.base.camera.resolution;

import android.content.Context;

import com.belritra.base.util.DisplayUtils;

import java.util.List;

public abstract class PreviewSizeSelector {

	public final static Size2 INVALID_SIZE = new Size2(0, 0);

	public static final class Size2 {
		public final int width;
		public final int height;

		public Size2(int w, int h) {
			this.width = w;
			this.height = h;
		}

	}

	public abstract int selectSize(final List<Size2> candidates, final int width, final int height);

	public Size2 chooseSize(final Context context, final List<Size2> candidates) {

		// A null or empty list yields a new 0x0 size rather than the INVALID_SIZE instance itself,
		// so callers must compare width and height, not identity.
		Size2 result = new Size2(INVALID_SIZE.width, INVALID_SIZE.height);
		if (candidates != null) {

			if (candidates.isEmpty() == false) {

				final int index = selectSize(candidates, DisplayUtils.getDisplaySize(context).x, DisplayUtils.getDisplaySize(context).y);
				if (index >= 0) {
					result = candidates.get(index);
				}
			}//else no supported sizes
		}
		return result;
	}
}
