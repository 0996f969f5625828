package com.dratarel.modelmodule.image;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.remote.Images;

import io.reactivex.aa;
import io.reactivex.y;
import io.reactivex.z;

public class ImageUrlLoader implements ImagePoolService {

  private Images images;

  public ImageUrlLoader(Images images) {
    this.images = images;
  }

  @Override
  public y<String> fetchPoolImage(
      final int imageId,
      final ImagePoolType poolType,
      final int width,
      final int height,
      final Float quality,
      final boolean animate) {
    return y.a(new aa<String>() {

      @Override
      public void a(@io.reactivex.a.f final z<String> emitter) throws Exception {
        // Every argument is handed unchanged to images.getImageUrl.
        images.getImageUrl(imageId, poolType, width, height, quality, animate, new Response<String>() {
          @Override

          public void onFinished(ServiceResult<String> result) {
            // Only a non-null result is passed to emitter.a and followed by I_(). A null result is
            // reported as a Throwable with the message "Image url not found." instead.
            if (result.getResult() != null) {
              emitter.a(result.getResult());
              emitter.I_();
            } else {
              emitter.a(new Throwable("Image url not found."));
            }
          }
        });
      }
    });
  }
}
