/*
 * An entry in a receipt list that mixes headers with rows. The type is one of four constants.
 * Three constructors set it from the kind of payload: Receipt gives ITEM_RECEIPT, ItemInfo gives
 * ITEM_LOCAL_TRANSACTION, and a String title gives HEADER_RECEIPT. The fourth constructor takes
 * the type directly. The selected flag is mutable state that starts false, and equality looks only
 * at type, title and receipt.
 */
package com.dratarel.vplidl.view.binding;

import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;

public class ReceiptItem {

  public static final int HEADER_SELF_CHECKOUT = 0;
  public static final int HEADER_RECEIPT = 1;
  public static final int ITEM_RECEIPT = 2;
  public static final int ITEM_LOCAL_TRANSACTION = 3;

  private int type;
  private Receipt receipt;
  private ItemInfo selfScanTransaction;
  private String title;
  private boolean selected = false;

  /**
   * Use this for HEADER_SELF_CHECKOUT or any type that carries no payload.
   */
  public ReceiptItem(int type) {
    this.type = type;
  }

  public ReceiptItem(Receipt receipt) {
    this.receipt = receipt;
    this.type = ITEM_RECEIPT;
  }

  public ReceiptItem(ItemInfo selfScanTransaction) {
    this.selfScanTransaction = selfScanTransaction;
    this.type = ITEM_LOCAL_TRANSACTION;
  }

  /**
   * A title always produces HEADER_RECEIPT; a titled self-checkout header needs the int
   * constructor followed by setTitle.
   */
  public ReceiptItem(String title) {
    this.title = title;
    this.type = HEADER_RECEIPT;
  }

  public int getType() {
    return type;
  }

  /**
   * The setters never adjust type, so type and payload can disagree if a caller changes only one
   * of them.
   */
  public void setType(int type) {
    this.type = type;
  }

  public void setSelfScanTransaction(ItemInfo selfScanTransaction) {
    this.selfScanTransaction = selfScanTransaction;
  }

  public void setReceipt(Receipt receipt) {
    this.receipt = receipt;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public Receipt getReceipt() {
    return receipt;
  }

  public ItemInfo getSelfScanTransaction() {
    return selfScanTransaction;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ReceiptItem that = (ReceiptItem) o;

    // selfScanTransaction and selected are ignored: two ITEM_LOCAL_TRANSACTION items with
    // different ItemInfo, no title and no receipt compare equal.
    if (type != that.type) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return receipt != null ? receipt.equals(that.receipt) : that.receipt == null;
  }

  @Override
  public int hashCode() {
    // This is built from the same three fields as equals, so the two must change together.
    int result = type;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (receipt != null ? receipt.hashCode() : 0);
    return result;
  }
}
