package com.dratarel.vplidl.view.binding;

import java.io.Serializable;

/**
 * Row model for the loyalty list and the detail screen. type: 0 shop header, 1 shop, 2 coupon
 * header, 3 coupon, 4 gift certificate header, 5 gift certificate.
 */
public class LoyaltyItem implements Serializable {

  private String id;
  private int type;
  private Integer imageId;
  private String title;
  private String description;
  private String location;
  private String extraInfo;
  private String longDescription;

  /**
   * Header row: only the type is set.
   */
  public LoyaltyItem(int type) {
    this.type = type;
  }

  /**
   * Shop row: no id.
   */
  public LoyaltyItem(int type, Integer imageId, String title, String description, String location,
                     String extraInfo, String longDescription) {
    this(null, type, imageId, title, description, location, extraInfo, longDescription);
  }

  public LoyaltyItem(String id, int type, Integer imageId, String title, String description,
                     String location, String extraInfo, String longDescription) {
    this.id = id;
    this.type = type;
    this.imageId = imageId;
    this.title = title;
    this.description = description;
    this.location = location;
    this.extraInfo = extraInfo;
    this.longDescription = longDescription;
  }

  public String getId() {
    return id;
  }

  public int getType() {
    return type;
  }

  public Integer getImageId() {
    return imageId;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getLocation() {
    return location;
  }

  public String getExtraInfo() {
    return extraInfo;
  }

  public String getLongDescription() {
    return longDescription;
  }
}
