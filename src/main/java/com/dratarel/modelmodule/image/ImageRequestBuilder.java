/*
 * Mutable parameter holder for one image request. Chained setters store values, build() returns
 * the same object, and getters let the code that runs the load read them back. Nothing here checks
 * or combines the values, so each getter returns exactly what was last set or the field's default.
 */
package com.dratarel.modelmodule.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.dratarel.wsmodule.models.ImagePoolType;

/**
 * RequestBuilder object.
 */
public class ImageRequestBuilder {

  /**
   * Width and height stay -1 until they are set, and nothing here replaces -1 with a real size.
   */
  private int width = -1;
  private int height = -1;
  private Drawable placeholder;
  private Integer placeholderId;
  /**
   * The field is boxed, so quality(null) stores null and getQuality() then returns null instead of
   * the 0.85f default.
   */
  private Float quality = 0.85f;
  private boolean animate = true;

  private ImagePoolType poolType;
  private ImageView imageView;
  /**
   * Holds a Glide Priority under the name target; it is set through target(...) and read through
   * getTarget().
   */
  private Priority target;

  /**
   * Stays 0 when errorId is never called.
   */
  private int errorId;

  private ImageRequestBuilder() {

  }

  public static ImageRequestBuilder newBuilder() {
    return new ImageRequestBuilder();
  }

  public ImageRequestBuilder width(int newWidth) {
    this.width = newWidth;
    return this;
  }

  public ImageRequestBuilder placeholder(Drawable placeholder) {
    this.placeholder = placeholder;
    return this;
  }


  public ImageRequestBuilder into(ImageView imageView) {
    this.imageView = imageView;
    return this;
  }

  public ImageRequestBuilder target(Priority target) {
    this.target = target;
    return this;
  }

  public ImageRequestBuilder poolType(ImagePoolType poolType) {
    this.poolType = poolType;
    return this;
  }


  public ImageRequestBuilder quality(Float quality) {
    this.quality = quality;
    return this;
  }

  public ImageRequestBuilder placeholderId(Integer placeholderId) {
    this.placeholderId = placeholderId;
    return this;
  }


  public ImageRequestBuilder animate(boolean animate) {
    this.animate = animate;
    return this;
  }

  /**
   * Returns this rather than a copy, so setters called after build() still change the built
   * request.
   */
  public ImageRequestBuilder build() {
    return this;
  }

  public ImageRequestBuilder errorId(int errorId) {
    this.errorId = errorId;
    return this;
  }

  public Priority getTarget() {
    return target;
  }

  public ImageRequestBuilder height(int newHeight) {
    this.height = newHeight;
    return this;
  }

  public ImageView getImageView() {
    return imageView;
  }

  public Integer getPlaceholderId() {
    return placeholderId;
  }

  public ImagePoolType getPoolType() {
    return poolType;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public Drawable getPlaceholder() {
    return placeholder;
  }

  public Float getQuality() {
    return quality;
  }

  public boolean isAnimate() {
    return animate;
  }

  public int getErrorId() {
    return errorId;
  }

}
