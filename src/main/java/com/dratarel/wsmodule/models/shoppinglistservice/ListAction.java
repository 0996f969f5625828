/*
 * Maps five list actions to integer codes 0 to 4, and parses their exact, case-sensitive names
 * back into constants.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

public enum ListAction {
  UNCHANGED(0), RENAMED(1), DELETED (2), NEW (3), ITEMS_CHANGED (4);

  private int code;

  private ListAction(int c) {
    code = c;
  }

  public int getCode() {
    return code;
  }

  /**
   * Compares the text with each constant's name in turn. Any other text, lowercase included,
   * returns null, and a null argument throws NullPointerException from equals.
   */
  public static ListAction fromString(String listActionString) {
    if (listActionString.equals("UNCHANGED")) {
      return ListAction.UNCHANGED;
    } else if (listActionString.equals("RENAMED")) {
      return ListAction.RENAMED;
    } else if (listActionString.equals("DELETED")) {
      return ListAction.DELETED;
    } else if (listActionString.equals("NEW")) {
      return ListAction.NEW;
    } else if (listActionString.equals("ITEMS_CHANGED")) {
      return ListAction.ITEMS_CHANGED;
    } else {
      return null;
    }
  }

}
