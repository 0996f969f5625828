package com.dratarel.modelmodule.image;

import com.dratarel.wsmodule.models.ImagePoolType;

import io.reactivex.y;

public interface ImagePoolService {
    /**
     * Yields an image URL; widthPercentage is boxed and may be null.
     */
    y<String> fetchPoolImage(
            int id,
            ImagePoolType imagePoolType,
            int width,
            int height,
            Float widthPercentage,
            boolean animated);
}
