/*
 * Holds one entry of a home screen list. It has a type, BANNERS or GRID_ITEM, and a position. It
 * also carries either a Banners payload or a title, subtitle and count, depending on which
 * constructor built it. Fields the chosen constructor leaves out stay null or zero until a setter
 * fills them.
 */
package com.dratarel.vplidl.view.binding;

import com.dratarel.wsmodule.models.offerfinderservice.Banners;

public class HomeListItem {

  /**
   * These row type values are what getType returns.
   */
  public static final int BANNERS = 0;
  public static final int GRID_ITEM = 1;
  /**
   * The SUBTYPE values 0 to 6 overlap numerically with BANNERS and GRID_ITEM, so an int alone does
   * not say which set it belongs to.
   */
  public static final int SUBTYPE_LOGIN = 0;
  public static final int SUBTYPE_FEEDBACK = 1;
  public static final int SUBTYPE_COUPONS = 2;
  public static final int SUBTYPE_STORE = 3;
  public static final int SUBTYPE_SL = 4;
  public static final int SUBTYPE_RECEIPTS = 5;
  public static final int SUBTYPE_BANNERS = 6;

  private int type;
  private int position;
  private String title;
  private String subtitle;
  private int count;
  private Banners banners;

  /**
   * This is the banner row: title and subtitle stay null and count stays 0.
   */
  public HomeListItem(int type, int position, Banners banners) {
    this.type = type;
    this.position = position;
    this.banners = banners;
  }

  /**
   * This is the text row: banners stays null until setBanners is called.
   */
  public HomeListItem(int type, int position, String title, String subtitle, int count) {
    this.type = type;
    this.position = position;
    this.title = title;
    this.subtitle = subtitle;
    this.count = count;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setBanners(Banners banners) {
    this.banners = banners;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getTitle() {
    return title;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public int getCount() {
    return count;
  }

  public Banners getBanners() {
    return banners;
  }
}
