/*
 * Implements ImagePoolService by wrapping the callback-based Images.getImageUrl call in an RxJava
 * Observable. The Observable emits the looked-up image URL once and completes, or fails with an
 * error.
 */
package com.dratarel.modelmodule.image;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.remote.Images;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class ImageUrlLoader implements ImagePoolService {

  private Images images;

  public ImageUrlLoader(Images images) {
    this.images = images;
  }

  @Override
  public Observable<String> fetchPoolImage(
      final int imageId,
      final ImagePoolType poolType,
      final int width,
      final int height,
      final Float quality,
      final boolean animate) {
    // Observable.create defers the remote call, so nothing is sent until subscription, and each
    // new subscriber triggers its own getImageUrl call with the captured arguments.
    return Observable.create(new ObservableOnSubscribe<String>() {

      @Override
      public void subscribe(@NonNull final ObservableEmitter<String> emitter) throws Exception {
        // Emissions happen on whatever thread Images uses to call onFinished, unless the
        // subscriber adds its own scheduler.
        images.getImageUrl(imageId, poolType, width, height, quality, animate, new Response<String>() {
          @Override

          public void onFinished(ServiceResult<String> result) {
            // Only a non-null result is passed to emitter.onNext and followed by onComplete(). A null result is
            // reported as a Throwable with the message "Image url not found." instead.
            if (result.getResult() != null) {
              emitter.onNext(result.getResult());
              emitter.onComplete();
            } else {
              emitter.onError(new Throwable("Image url not found."));
            }
          }
        });
      }
    });
  }
}
