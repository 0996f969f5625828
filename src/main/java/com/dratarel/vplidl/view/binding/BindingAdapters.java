/*
 * Static data binding adapters that turn receipt, self-scan and country values into view text,
 * visibility and images. The binding framework calls each adapter for the layout attribute named
 * in its annotation. Most adapters return early on a null value, so the view keeps whatever text
 * it had. Receipt sums are formatted to two decimals and placed on the side of the currency symbol
 * that the receipt's currency asks for. The country-based sum ignores any passed country and reads
 * the selected region from preference settings.
 */
package com.dratarel.vplidl.view.binding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptCurrency;

import java.text.NumberFormat;
import java.util.Locale;

public class BindingAdapters {

  @BindingAdapter("setSumWithSelfScanTransaction")
  public static void bindSumSelfScanTransaction(TextView tv, ItemInfo selfScanTransaction) {
    // Null happens while a binding has no value yet; returning leaves the previous text in place.
    if (selfScanTransaction == null) {
      return;
    }
    // The price goes through the default locale's NumberFormat, so grouping and the decimal mark
    // follow the device; with an English locale, 1234.5 shows as "1,234.5", then a space and the
    // description.
    tv.setText(String.format("%s %s", NumberFormat.getInstance(Locale.getDefault()).format(selfScanTransaction.getPrice()), selfScanTransaction.getDescription()));
  }

  @BindingAdapter("setSumWithFormattedReceipt")
  public static void bindSumFormattedReceipt(TextView tv, FormattedReceipt receipt) {
    if (receipt == null) {
      return;
    }
    String decimal = AppUtils.formatDecimal(receipt.getSum(), 2);
    ReceiptCurrency currency = receipt.getCurrency();
    // The decimal and the symbol are joined by one space, with the symbol first when
    // isPositionLeft is true and last otherwise.
    tv.setText(currency.isPositionLeft() ? currency.getSymbol() + " " + decimal : decimal + " " + currency.getSymbol());
  }

  @BindingAdapter("setSumWithReceipt")
  public static void bindSumReceipt(TextView tv, Receipt receipt) {
    if (receipt == null) {
      return;
    }
    String decimal = AppUtils.formatDecimal(receipt.getSum(), 2);
    ReceiptCurrency currency = receipt.getCurrency();
    // This uses the same layout rule as bindSumFormattedReceipt, applied to a plain Receipt, so a
    // change to one should be matched in the other.
    tv.setText(currency.isPositionLeft() ? currency.getSymbol() + " " + decimal : decimal + " " + currency.getSymbol());
  }

  @BindingAdapter("setSumByCountry")
  public static void bindSumByCountry(TextView tv, String sum) {
    if (sum == null) {
      return;
    }
    Context context = tv.getContext();
    // The sum string is shown as given, with no number formatting; the symbol comes from the
    // region stored in preferences, not from the receipt.
    tv.setText(String.format("%s %s", sum,
        context.getString(Country.fromCode(PreferenceSettings.getInstance(context).getSelectedRegion()).getCurrencySymbolRes())));
  }

  /**
   * The total's label with the currency of the given country, e.g. "Total (€)". A null country
   * leaves the current text as it is.
   */
  @BindingAdapter("setTotalLabel")
  public static void bindTotalLabel(TextView tv, Country country) {
    if (country == null) {
      return;
    }
    Context context = tv.getContext();
    tv.setText(String.format("%s (%s)", context.getString(R.string.receipts_sum), context.getString(country.getCurrencySymbolRes())));
  }

  @BindingAdapter("setGoneIfFrance")
  public static void bindGoneIfFrance(View view, Country country) {
    // Calling equals on the constant means a null country yields VISIBLE rather than an exception.
    view.setVisibility(Country.FRANCE.equals(country) ? View.GONE : View.VISIBLE);
  }

  @BindingAdapter("srcByResId")
  public static void bindResId(ImageView imageView, int resId) {
    // The id is a primitive int, so there is no null case to guard against here.
    imageView.setImageResource(resId);
  }
}
