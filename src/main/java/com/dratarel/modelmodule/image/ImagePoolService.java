/*
 * Contract for resolving a pool image id, type, size, width percentage and animation flag to an
 * image URL, emitted by an Observable.
 */
package com.dratarel.modelmodule.image;

import com.dratarel.wsmodule.models.ImagePoolType;

import io.reactivex.Observable;

public interface ImagePoolService {
    Observable<String> fetchPoolImage(
            int id,
            ImagePoolType imagePoolType,
            int width,
            int height,
            Float widthPercentage,
            boolean animated);
}
