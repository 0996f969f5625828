/*
 * Turns Android data binding lookups into concrete objects for the app's layouts, in both
 * directions. getDataBinder takes a layout resource id and the inflated root view, checks that the
 * view's tag is exactly the "layout/<name>_0" string that belongs to that id, and constructs the
 * matching binding class; a missing or different tag throws. getLayoutId goes the other way, from
 * a tag string to its R.layout id, by switching on the tag's hashCode and confirming each hit with
 * equals. convertBrIdToString maps a numeric binding variable id to its name through the static
 * BrKeys table. Nothing is stored per instance, so each result depends only on the arguments and
 * these fixed tables.
 */
package android.databinding;

import android.view.View;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.CountryItemBinding;
import com.dratarel.vplidl.databinding.DividerLayoutBinding;
import com.dratarel.vplidl.databinding.DividerLayoutNoPaddingBinding;
import com.dratarel.vplidl.databinding.FragmentCountrySelectionBinding;
import com.dratarel.vplidl.databinding.FragmentDetailLoyaltyBinding;
import com.dratarel.vplidl.databinding.FragmentLoginBinding;
import com.dratarel.vplidl.databinding.LoyaltyListBinding;
import com.dratarel.vplidl.databinding.MainBinding;
import com.dratarel.vplidl.databinding.FragmentNewslettersListBinding;
import com.dratarel.vplidl.databinding.FragmentReceiptChooseSlBinding;
import com.dratarel.vplidl.databinding.FragmentReceiptDetailBinding;
import com.dratarel.vplidl.databinding.FragmentReceiptListBinding;
import com.dratarel.vplidl.databinding.FragmentReceiptToSlBinding;
import com.dratarel.vplidl.databinding.FragmentRegisterBinding;
import com.dratarel.vplidl.databinding.FragmentRegisterConfirmationBinding;
import com.dratarel.vplidl.databinding.FragmentRegistrationPasswordInfoBinding;
import com.dratarel.vplidl.databinding.FragmentSelfScanCartBinding;
import com.dratarel.vplidl.databinding.FragmentSelfscanReceiptDetailBinding;
import com.dratarel.vplidl.databinding.SettingsBinding;
import com.dratarel.vplidl.databinding.FragmentSettingsUserDataBinding;
import com.dratarel.vplidl.databinding.FragmentShopDetailBinding;
import com.dratarel.vplidl.databinding.FragmentShopListBinding;
import com.dratarel.vplidl.databinding.FragmentShopMapBinding;
import com.dratarel.vplidl.databinding.FragmentShoppingListBinding;
import com.dratarel.vplidl.databinding.FragmentShoppingListItemsBinding;
import com.dratarel.vplidl.databinding.FragmentTutorialBinding;
import com.dratarel.vplidl.databinding.TutorialPagerBinding;
import com.dratarel.vplidl.databinding.WebviewFragmentBinding;
import com.dratarel.vplidl.databinding.GridBannerImgMainBinding;
import com.dratarel.vplidl.databinding.GridBannerPagerBinding;
import com.dratarel.vplidl.databinding.GridItemMainBinding;
import com.dratarel.vplidl.databinding.ListItemCouponsShopBinding;
import com.dratarel.vplidl.databinding.ListItemHeaderBinding;
import com.dratarel.vplidl.databinding.ListItemLoyaltyBinding;
import com.dratarel.vplidl.databinding.ListItemNewslettersBinding;
import com.dratarel.vplidl.databinding.ReceiptLineItemsBinding;
import com.dratarel.vplidl.databinding.ReceiptRemoveBinding;
import com.dratarel.vplidl.databinding.ReceiptSlItemsBinding;
import com.dratarel.vplidl.databinding.ReceiptsBinding;
import com.dratarel.vplidl.databinding.ReceiptsChooseSlBinding;
import com.dratarel.vplidl.databinding.ReceiptsHeaderSelfCheckoutBinding;
import com.dratarel.vplidl.databinding.ReceiptsSumBinding;
import com.dratarel.vplidl.databinding.ScannerBinding;
import com.dratarel.vplidl.databinding.SelfscanCouponItemBinding;
import com.dratarel.vplidl.databinding.SelfscanHeaderListBinding;
import com.dratarel.vplidl.databinding.SelfscanCardPosItemBinding;
import com.dratarel.vplidl.databinding.SelfscanCardPosItemDiscountBinding;
import com.dratarel.vplidl.databinding.SelfscanCardSlItemBinding;
import com.dratarel.vplidl.databinding.SelfscanCartFragmentBinding;
import com.dratarel.vplidl.databinding.SelfScanCheckinFragmentBinding;
import com.dratarel.vplidl.databinding.SelfScanFinalFragmentBinding;
import com.dratarel.vplidl.databinding.SelfScanShoppingListFragmentBinding;
import com.dratarel.vplidl.databinding.SelfScanShoppingListItemBinding;
import com.dratarel.vplidl.databinding.SelfscanStoreSearchFragmentBinding;
import com.dratarel.vplidl.databinding.SelfscanStoreSearchItemBinding;
import com.dratarel.vplidl.databinding.SlDetailItemBinding;
import com.dratarel.vplidl.databinding.SlDetailItemNewBinding;
import com.dratarel.vplidl.databinding.SlItemBinding;
import com.dratarel.vplidl.databinding.SlItemNewBinding;
import com.dratarel.vplidl.databinding.ProposalItemBinding;
import com.dratarel.vplidl.databinding.MainItemBinding;
import com.dratarel.vplidl.databinding.TeaserFragmentBinding;
import com.dratarel.vplidl.databinding.ShopListItemBinding;

/**
 * The two switches in this class must stay in step: each layout accepted by getDataBinder appears
 * in getLayoutId with the same tag string, so a tag read from a view can be turned into an id and
 * that id back into a binding. Adding a layout means a case in both methods, an import for its
 * binding class, and, in getLayoutId, a label equal to the new tag's hashCode.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The class has no fields, so this constructor sets nothing up and any two instances behave the
   * same.
   */
  public DataBinderMapperImpl() {
  }
  
  /**
   * Builds the binding for a layout from a single root view. layoutId picks the case, and the
   * view's tag must then equal that layout's own tag, which rejects a view inflated from some
   * other layout. There are four outcomes: a new binding on a match, RuntimeException when the tag
   * is null, IllegalArgumentException for any other tag, and null when layoutId matches no case. A
   * null view reaches getTag and throws NullPointerException, but only when layoutId matches a
   * case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires every case label to be a compile-time constant, so this switch depends on the
    // R.layout fields being constant ints; two layouts sharing one id value would be rejected as
    // duplicate labels.
    switch(layoutId) {
      // Each case follows the same four steps: read the root tag, reject null, compare it with one
      // fixed string, construct. The literal is the receiver of equals, and String.equals returns
      // false for anything that is not a String, so a tag of some other type, such as an Integer,
      // ends in the IllegalArgumentException below rather than a ClassCastException.
      case R.layout.list_item_shop: {
        Object tag = view.getTag();
        // A missing tag raises a plain RuntimeException, not IllegalArgumentException, so a caller
        // catching only IllegalArgumentException will see the wrong-tag case but not this one.
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: layoutId R.layout.list_item_shop with a root tagged "layout/list_item_shop_0"
        // yields a ShopListItemBinding; the same id with a root tagged "layout/teaser_fragment_0"
        // throws, even though that tag is accepted by the teaser_fragment case.
        if ("layout/list_item_shop_0".equals(tag)) {
          return new ShopListItemBinding(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, so the message shows the received value
        // whatever its type.
        throw new IllegalArgumentException("The tag for list_item_shop is invalid. Received: " + tag);
      }
      // Binding class names are not derived from layout names by one rule: this case keeps the
      // layout's word order in TeaserFragmentBinding, while several cases below drop, reorder or
      // recapitalise words, so each class has to be read from its own case.
      case R.layout.teaser_fragment: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/teaser_fragment_0".equals(tag)) {
          return new TeaserFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for teaser_fragment is invalid. Received: " + tag);
      }
      // The comparison is whole-string, not a prefix test, so "layout/divider_layout_0" never
      // satisfies the divider_layout_no_padding case below, even though that layout's name begins
      // with this one.
      case R.layout.divider_layout: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/divider_layout_0".equals(tag)) {
          return new DividerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for divider_layout is invalid. Received: " + tag);
      }
      // Likewise "layout/divider_layout_no_padding_0" fails the divider_layout case; each root
      // view must carry the tag of exactly the layout id it is passed with.
      case R.layout.divider_layout_no_padding: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/divider_layout_no_padding_0".equals(tag)) {
          return new DividerLayoutNoPaddingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for divider_layout_no_padding is invalid. Received: " + tag);
      }
      // String.equals is case- and whitespace-sensitive: a root tagged
      // "Layout/fragment_country_selection_0", or one with a trailing space, goes to the
      // IllegalArgumentException.
      case R.layout.fragment_country_selection: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_country_selection_0".equals(tag)) {
          return new FragmentCountrySelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_selection is invalid. Received: " + tag);
      }
      // fragment_detail_loyalty and list_item_loyalty further down are separate layouts with
      // separate tags and binding classes, so a root of the list item layout passed with this id
      // throws.
      case R.layout.fragment_detail_loyalty: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_detail_loyalty_0".equals(tag)) {
          return new FragmentDetailLoyaltyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_loyalty is invalid. Received: " + tag);
      }
      // No case caches anything: every call constructs a new binding, so two calls with the same
      // view and id give two distinct binding objects for the same view hierarchy.
      case R.layout.fragment_login: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // The binding class here drops the "Fragment" part of the layout name: fragment_loyalty_list
      // yields LoyaltyListBinding.
      case R.layout.fragment_loyalty_list: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_loyalty_list_0".equals(tag)) {
          return new LoyaltyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_list is invalid. Received: " + tag);
      }
      // fragment_main yields MainBinding, a different class from the MainItemBinding returned for
      // sl_main_item near the end; the two must not be swapped when editing either case.
      case R.layout.fragment_main: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_main_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      // fragment_newsletters_list and list_item_newsletters are separate cases whose tags differ
      // in more than a suffix, so neither root can be bound under the other's id.
      case R.layout.fragment_newsletters_list: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_newsletters_list_0".equals(tag)) {
          return new FragmentNewslettersListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newsletters_list is invalid. Received: " + tag);
      }
      // Tag spelling matters down to singular and plural: this case expects
      // "fragment_receipt_choose_sl", while the list item case below expects
      // "list_item_receipts_choose_sl" with an s.
      case R.layout.fragment_receipt_choose_sl: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_receipt_choose_sl_0".equals(tag)) {
          return new FragmentReceiptChooseSlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_choose_sl is invalid. Received: " + tag);
      }
      // fragment_receipt_detail and fragment_selfscan_receipt_detail are distinct cases; a tag for
      // one never satisfies the other because the comparison covers the whole string.
      case R.layout.fragment_receipt_detail: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_receipt_detail_0".equals(tag)) {
          return new FragmentReceiptDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_detail is invalid. Received: " + tag);
      }
      // fragment_receipt_list keeps the prefix in FragmentReceiptListBinding, unlike the receipt
      // list items further down, whose classes drop "list_item_".
      case R.layout.fragment_receipt_list: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_receipt_list_0".equals(tag)) {
          return new FragmentReceiptListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_list is invalid. Received: " + tag);
      }
      // "to_sl" here and "choose_sl" above are distinct tags; the sl part appears as Sl in both
      // class names, FragmentReceiptToSlBinding and FragmentReceiptChooseSlBinding.
      case R.layout.fragment_receipt_to_sl: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_receipt_to_sl_0".equals(tag)) {
          return new FragmentReceiptToSlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_to_sl is invalid. Received: " + tag);
      }
      // The register cases share a prefix but each matches its full tag; the third spells its name
      // with "registration", not "register".
      case R.layout.fragment_register: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case R.layout.fragment_register_confirmation: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_register_confirmation_0".equals(tag)) {
          return new FragmentRegisterConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_confirmation is invalid. Received: " + tag);
      }
      case R.layout.fragment_registration_password_info: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_registration_password_info_0".equals(tag)) {
          return new FragmentRegistrationPasswordInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_password_info is invalid. Received: " + tag);
      }
      // fragment_self_scan_cart yields FragmentSelfScanCartBinding, while the separate
      // selfscan_cart_fragment layout below yields SelfscanCartFragmentBinding; the names differ
      // only in word order and capitalisation, so each id must stay paired with its own class.
      case R.layout.fragment_self_scan_cart: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_self_scan_cart_0".equals(tag)) {
          return new FragmentSelfScanCartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_scan_cart is invalid. Received: " + tag);
      }
      case R.layout.fragment_selfscan_receipt_detail: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_selfscan_receipt_detail_0".equals(tag)) {
          return new FragmentSelfscanReceiptDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selfscan_receipt_detail is invalid. Received: " + tag);
      }
      // fragment_settings yields SettingsBinding without the "Fragment" part, yet the next case,
      // fragment_settings_user_data, keeps it in FragmentSettingsUserDataBinding.
      case R.layout.fragment_settings: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case R.layout.fragment_settings_user_data: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_settings_user_data_0".equals(tag)) {
          return new FragmentSettingsUserDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_user_data is invalid. Received: " + tag);
      }
      // bindingComponent is handed on unchanged to every binding constructor; this method neither
      // reads nor checks it, so a null component reaches the binding as null.
      case R.layout.fragment_shop_detail: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_shop_detail_0".equals(tag)) {
          return new FragmentShopDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_detail is invalid. Received: " + tag);
      }
      case R.layout.fragment_shop_list: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_shop_list_0".equals(tag)) {
          return new FragmentShopListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_list is invalid. Received: " + tag);
      }
      case R.layout.fragment_shop_map: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_shop_map_0".equals(tag)) {
          return new FragmentShopMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_map is invalid. Received: " + tag);
      }
      // fragment_shopping_list and fragment_shopping_list_items are separate layouts, and
      // selfscan_shoppinglist_fragment and selfscan_shoppinglist_item further down spell
      // "shoppinglist" without an underscore; each tag must match its own spelling exactly.
      case R.layout.fragment_shopping_list: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_shopping_list_0".equals(tag)) {
          return new FragmentShoppingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
      }
      case R.layout.fragment_shopping_list_items: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_shopping_list_items_0".equals(tag)) {
          return new FragmentShoppingListItemsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list_items is invalid. Received: " + tag);
      }
      // fragment_tutorial keeps the prefix in FragmentTutorialBinding, while
      // fragment_tutorial_pager, next, yields TutorialPagerBinding without it.
      case R.layout.fragment_tutorial: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case R.layout.fragment_tutorial_pager: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_tutorial_pager_0".equals(tag)) {
          return new TutorialPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_pager is invalid. Received: " + tag);
      }
      // Here the words are reordered: fragment_webview yields WebviewFragmentBinding.
      case R.layout.fragment_webview: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_webview_0".equals(tag)) {
          return new WebviewFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      // The grid cases map directly, grid_banner_img_main to GridBannerImgMainBinding and likewise
      // for the other two, with no renaming.
      case R.layout.grid_banner_img_main: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/grid_banner_img_main_0".equals(tag)) {
          return new GridBannerImgMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_banner_img_main is invalid. Received: " + tag);
      }
      case R.layout.grid_banner_pager: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/grid_banner_pager_0".equals(tag)) {
          return new GridBannerPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_banner_pager is invalid. Received: " + tag);
      }
      case R.layout.grid_item_main: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/grid_item_main_0".equals(tag)) {
          return new GridItemMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_main is invalid. Received: " + tag);
      }
      // list_item_country drops "list" and reorders the rest: the binding class is
      // CountryItemBinding.
      case R.layout.list_item_country: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_country_0".equals(tag)) {
          return new CountryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tag);
      }
      // list_item_coupons_shop and the later selfscan_card_adapter_coupon_item are unrelated
      // cases; a root of either layout passed with the other's id throws.
      case R.layout.list_item_coupons_shop: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_coupons_shop_0".equals(tag)) {
          return new ListItemCouponsShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_coupons_shop is invalid. Received: " + tag);
      }
      // list_item_header keeps its full name in ListItemHeaderBinding, as do the coupons_shop,
      // loyalty and newsletters list items; list_item_shop at the top does not, yielding
      // ShopListItemBinding.
      case R.layout.list_item_header: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_header_0".equals(tag)) {
          return new ListItemHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
      }
      case R.layout.list_item_loyalty: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_loyalty_0".equals(tag)) {
          return new ListItemLoyaltyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loyalty is invalid. Received: " + tag);
      }
      case R.layout.list_item_newsletters: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_newsletters_0".equals(tag)) {
          return new ListItemNewslettersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_newsletters is invalid. Received: " + tag);
      }
      // From here the receipt list items drop the "list_item_" part: list_item_receipt_line_items
      // yields ReceiptLineItemsBinding, and the next five cases follow the same shortening.
      case R.layout.list_item_receipt_line_items: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_receipt_line_items_0".equals(tag)) {
          return new ReceiptLineItemsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_receipt_line_items is invalid. Received: " + tag);
      }
      // list_item_receipt_remove uses singular "receipt" in its tag, as the line items and sl
      // items cases do; only list_item_receipts and its choose_sl and header variants use the
      // plural.
      case R.layout.list_item_receipt_remove: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_receipt_remove_0".equals(tag)) {
          return new ReceiptRemoveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_receipt_remove is invalid. Received: " + tag);
      }
      case R.layout.list_item_receipt_sl_items: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_receipt_sl_items_0".equals(tag)) {
          return new ReceiptSlItemsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_receipt_sl_items is invalid. Received: " + tag);
      }
      // list_item_receipts yields the shortest class in this group, ReceiptsBinding.
      case R.layout.list_item_receipts: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_receipts_0".equals(tag)) {
          return new ReceiptsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_receipts is invalid. Received: " + tag);
      }
      case R.layout.list_item_receipts_choose_sl: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_receipts_choose_sl_0".equals(tag)) {
          return new ReceiptsChooseSlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_receipts_choose_sl is invalid. Received: " + tag);
      }
      case R.layout.list_item_receipts_header_self_checkout: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/list_item_receipts_header_self_checkout_0".equals(tag)) {
          return new ReceiptsHeaderSelfCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_receipts_header_self_checkout is invalid. Received: " + tag);
      }
      // receipts_sum has no list_item_ part, so its tag is "layout/receipts_sum_0"; a root tagged
      // with that prefix added would go to the IllegalArgumentException.
      case R.layout.receipts_sum: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/receipts_sum_0".equals(tag)) {
          return new ReceiptsSumBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for receipts_sum is invalid. Received: " + tag);
      }
      // A one-word layout follows the same pattern: scanner needs the tag "layout/scanner_0".
      case R.layout.scanner: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/scanner_0".equals(tag)) {
          return new ScannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scanner is invalid. Received: " + tag);
      }
      // selfscan_card_adapter_coupon_item drops "card_adapter" in SelfscanCouponItemBinding, and
      // the next case likewise maps selfscan_card_adapter_header_list_item to
      // SelfscanHeaderListBinding.
      case R.layout.selfscan_card_adapter_coupon_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_card_adapter_coupon_item_0".equals(tag)) {
          return new SelfscanCouponItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_card_adapter_coupon_item is invalid. Received: " + tag);
      }
      // Header layouts are not interchangeable: selfscan_card_adapter_header_list_item,
      // list_item_header and list_item_receipts_header_self_checkout each need their own tag and
      // id.
      case R.layout.selfscan_card_adapter_header_list_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_card_adapter_header_list_item_0".equals(tag)) {
          return new SelfscanHeaderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_card_adapter_header_list_item is invalid. Received: " + tag);
      }
      // selfscan_card_pos_item and selfscan_card_pos_item_discount are matched whole, so the
      // shorter tag cannot stand in for the longer one or the reverse.
      case R.layout.selfscan_card_pos_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_card_pos_item_0".equals(tag)) {
          return new SelfscanCardPosItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_card_pos_item is invalid. Received: " + tag);
      }
      case R.layout.selfscan_card_pos_item_discount: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_card_pos_item_discount_0".equals(tag)) {
          return new SelfscanCardPosItemDiscountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_card_pos_item_discount is invalid. Received: " + tag);
      }
      // selfscan_card_sl_item keeps "card" in SelfscanCardSlItemBinding, as the pos item bindings
      // do, unlike the two card_adapter cases above.
      case R.layout.selfscan_card_sl_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_card_sl_item_0".equals(tag)) {
          return new SelfscanCardSlItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_card_sl_item is invalid. Received: " + tag);
      }
      // selfscan_cart_fragment yields SelfscanCartFragmentBinding with a lower-case "scan", while
      // the next four cases use SelfScan with a capital S: SelfScanCheckinFragmentBinding,
      // SelfScanFinalFragmentBinding and the two shopping list bindings.
      case R.layout.selfscan_cart_fragment: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_cart_fragment_0".equals(tag)) {
          return new SelfscanCartFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_cart_fragment is invalid. Received: " + tag);
      }
      case R.layout.selfscan_checkin_fragment: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_checkin_fragment_0".equals(tag)) {
          return new SelfScanCheckinFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_checkin_fragment is invalid. Received: " + tag);
      }
      case R.layout.selfscan_final_fragment: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_final_fragment_0".equals(tag)) {
          return new SelfScanFinalFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_final_fragment is invalid. Received: " + tag);
      }
      case R.layout.selfscan_shoppinglist_fragment: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_shoppinglist_fragment_0".equals(tag)) {
          return new SelfScanShoppingListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_shoppinglist_fragment is invalid. Received: " + tag);
      }
      case R.layout.selfscan_shoppinglist_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_shoppinglist_item_0".equals(tag)) {
          return new SelfScanShoppingListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_shoppinglist_item is invalid. Received: " + tag);
      }
      // The store search bindings go back to the lower-case Selfscan spelling:
      // SelfscanStoreSearchFragmentBinding and SelfscanStoreSearchItemBinding.
      case R.layout.selfscan_store_search_fragment: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_store_search_fragment_0".equals(tag)) {
          return new SelfscanStoreSearchFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_store_search_fragment is invalid. Received: " + tag);
      }
      case R.layout.selfscan_store_search_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selfscan_store_search_item_0".equals(tag)) {
          return new SelfscanStoreSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfscan_store_search_item is invalid. Received: " + tag);
      }
      // sl_detail_item and sl_detail_item_new are distinct, as are sl_item and sl_item_new below;
      // each "_new" layout has its own tag and its own binding class ending in NewBinding.
      case R.layout.sl_detail_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sl_detail_item_0".equals(tag)) {
          return new SlDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sl_detail_item is invalid. Received: " + tag);
      }
      case R.layout.sl_detail_item_new: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sl_detail_item_new_0".equals(tag)) {
          return new SlDetailItemNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sl_detail_item_new is invalid. Received: " + tag);
      }
      case R.layout.sl_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sl_item_0".equals(tag)) {
          return new SlItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sl_item is invalid. Received: " + tag);
      }
      case R.layout.sl_item_new: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sl_item_new_0".equals(tag)) {
          return new SlItemNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sl_item_new is invalid. Received: " + tag);
      }
      // sl_list_proposal_item yields ProposalItemBinding, dropping both "sl" and "list".
      case R.layout.sl_list_proposal_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sl_list_proposal_item_0".equals(tag)) {
          return new ProposalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sl_list_proposal_item is invalid. Received: " + tag);
      }
      // sl_main_item yields MainItemBinding; this is the last case, and any layoutId not listed
      // above leaves the switch.
      case R.layout.sl_main_item: {
        Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sl_main_item_0".equals(tag)) {
          return new MainItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sl_main_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases; the view is never inspected on this
    // path, so even a view with no tag does not throw.
    return null;
  }
  
  /**
   * Overload taking an array of root views. It returns null for every layoutId, so no layout here
   * gets a binding through this path; only the single-view overload above builds bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  
  /**
   * Reverse of the tag check in getDataBinder: maps a root tag string to its R.layout id, or
   * returns 0 when there is no match. Example: "layout/scanner_0" gives R.layout.scanner, while
   * "layout/scanner" or "layout/scanner_1" fall through to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test has to come before hashCode, which would otherwise throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java platform from the characters alone, so a constant
    // label written for a tag keeps matching that tag on every run and device.
    final int code = tag.hashCode();
    // The hash jumps straight to one candidate case instead of comparing the tag against every
    // string in turn. Each label must equal the hashCode of the string tested inside its case, or
    // that case can never match, and Java forbids duplicate labels, so two tags with the same hash
    // would have to share one case with an equals test for each.
    switch(code) {
      // The equals test is still needed because different strings can share a hash: a tag that
      // lands on this label but has other text fails here.
      case -2117872007: {
        if(tag.equals("layout/fragment_tutorial_0")) {
          return R.layout.fragment_tutorial;
        }
        // break skips the remaining cases and ends at the final return 0.
        break;
      }
      case -1808163755: {
        if(tag.equals("layout/grid_banner_pager_0")) {
          return R.layout.grid_banner_pager;
        }
        break;
      }
      case -1643035764: {
        if(tag.equals("layout/selfscan_card_sl_item_0")) {
          return R.layout.selfscan_card_sl_item;
        }
        break;
      }
      case -1498437312: {
        if(tag.equals("layout/fragment_webview_0")) {
          return R.layout.fragment_webview;
        }
        break;
      }
      case -1486503045: {
        if(tag.equals("layout/selfscan_final_fragment_0")) {
          return R.layout.selfscan_final_fragment;
        }
        break;
      }
      case -1403002422: {
        if(tag.equals("layout/fragment_self_scan_cart_0")) {
          return R.layout.fragment_self_scan_cart;
        }
        break;
      }
      case -1314913879: {
        if(tag.equals("layout/selfscan_shoppinglist_fragment_0")) {
          return R.layout.selfscan_shoppinglist_fragment;
        }
        break;
      }
      // Cases are ordered by their numeric labels, not by name, so related tags such as
      // divider_layout here and divider_layout_no_padding near the end sit far apart; the order
      // has no effect on which case matches.
      case -1309888762: {
        if(tag.equals("layout/divider_layout_0")) {
          return R.layout.divider_layout;
        }
        break;
      }
      case -1275035551: {
        if(tag.equals("layout/selfscan_card_adapter_header_list_item_0")) {
          return R.layout.selfscan_card_adapter_header_list_item;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return R.layout.fragment_login;
        }
        break;
      }
      case -985887980: {
        if(tag.equals("layout/fragment_main_0")) {
          return R.layout.fragment_main;
        }
        break;
      }
      case -878719606: {
        if(tag.equals("layout/scanner_0")) {
          return R.layout.scanner;
        }
        break;
      }
      case -860811287: {
        if(tag.equals("layout/sl_main_item_0")) {
          return R.layout.sl_main_item;
        }
        break;
      }
      case -778586479: {
        if(tag.equals("layout/sl_detail_item_0")) {
          return R.layout.sl_detail_item;
        }
        break;
      }
      case -748217218: {
        if(tag.equals("layout/fragment_register_0")) {
          return R.layout.fragment_register;
        }
        break;
      }
      case -720743474: {
        if(tag.equals("layout/list_item_header_0")) {
          return R.layout.list_item_header;
        }
        break;
      }
      case -709838509: {
        if(tag.equals("layout/fragment_receipt_detail_0")) {
          return R.layout.fragment_receipt_detail;
        }
        break;
      }
      case -694260062: {
        if(tag.equals("layout/grid_item_main_0")) {
          return R.layout.grid_item_main;
        }
        break;
      }
      case -651449308: {
        if(tag.equals("layout/selfscan_checkin_fragment_0")) {
          return R.layout.selfscan_checkin_fragment;
        }
        break;
      }
      case -628779619: {
        if(tag.equals("layout/list_item_receipt_line_items_0")) {
          return R.layout.list_item_receipt_line_items;
        }
        break;
      }
      case -616707593: {
        if(tag.equals("layout/list_item_shop_0")) {
          return R.layout.list_item_shop;
        }
        break;
      }
      case -558660398: {
        if(tag.equals("layout/fragment_loyalty_list_0")) {
          return R.layout.fragment_loyalty_list;
        }
        break;
      }
      case -368642740: {
        if(tag.equals("layout/list_item_receipts_header_self_checkout_0")) {
          return R.layout.list_item_receipts_header_self_checkout;
        }
        break;
      }
      case -349479703: {
        if(tag.equals("layout/selfscan_store_search_fragment_0")) {
          return R.layout.selfscan_store_search_fragment;
        }
        break;
      }
      case -280612584: {
        if(tag.equals("layout/fragment_register_confirmation_0")) {
          return R.layout.fragment_register_confirmation;
        }
        break;
      }
      case -279715138: {
        if(tag.equals("layout/fragment_newsletters_list_0")) {
          return R.layout.fragment_newsletters_list;
        }
        break;
      }
      case -264605335: {
        if(tag.equals("layout/list_item_coupons_shop_0")) {
          return R.layout.list_item_coupons_shop;
        }
        break;
      }
      case -22281811: {
        if(tag.equals("layout/selfscan_card_pos_item_0")) {
          return R.layout.selfscan_card_pos_item;
        }
        break;
      }
      // sl_item_new sits right before sl_item only because of their numeric labels; matching is
      // still by full text, so "layout/sl_item_0" never returns R.layout.sl_item_new.
      case -12254042: {
        if(tag.equals("layout/sl_item_new_0")) {
          return R.layout.sl_item_new;
        }
        break;
      }
      case 9054725: {
        if(tag.equals("layout/sl_item_0")) {
          return R.layout.sl_item;
        }
        break;
      }
      case 185999183: {
        if(tag.equals("layout/selfscan_cart_fragment_0")) {
          return R.layout.selfscan_cart_fragment;
        }
        break;
      }
      case 221647037: {
        if(tag.equals("layout/receipts_sum_0")) {
          return R.layout.receipts_sum;
        }
        break;
      }
      case 236977467: {
        if(tag.equals("layout/list_item_newsletters_0")) {
          return R.layout.list_item_newsletters;
        }
        break;
      }
      case 321838965: {
        if(tag.equals("layout/fragment_selfscan_receipt_detail_0")) {
          return R.layout.fragment_selfscan_receipt_detail;
        }
        break;
      }
      case 323843694: {
        if(tag.equals("layout/fragment_shop_map_0")) {
          return R.layout.fragment_shop_map;
        }
        break;
      }
      case 451316573: {
        if(tag.equals("layout/fragment_receipt_to_sl_0")) {
          return R.layout.fragment_receipt_to_sl;
        }
        break;
      }
      case 464831973: {
        if(tag.equals("layout/grid_banner_img_main_0")) {
          return R.layout.grid_banner_img_main;
        }
        break;
      }
      case 486054823: {
        if(tag.equals("layout/list_item_loyalty_0")) {
          return R.layout.list_item_loyalty;
        }
        break;
      }
      case 561688766: {
        if(tag.equals("layout/list_item_receipts_choose_sl_0")) {
          return R.layout.list_item_receipts_choose_sl;
        }
        break;
      }
      case 697735927: {
        if(tag.equals("layout/list_item_country_0")) {
          return R.layout.list_item_country;
        }
        break;
      }
      case 878175147: {
        if(tag.equals("layout/teaser_fragment_0")) {
          return R.layout.teaser_fragment;
        }
        break;
      }
      case 1032761319: {
        if(tag.equals("layout/fragment_registration_password_info_0")) {
          return R.layout.fragment_registration_password_info;
        }
        break;
      }
      case 1046571826: {
        if(tag.equals("layout/sl_detail_item_new_0")) {
          return R.layout.sl_detail_item_new;
        }
        break;
      }
      case 1053643325: {
        if(tag.equals("layout/fragment_tutorial_pager_0")) {
          return R.layout.fragment_tutorial_pager;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return R.layout.fragment_settings;
        }
        break;
      }
      case 1158460972: {
        if(tag.equals("layout/list_item_receipt_remove_0")) {
          return R.layout.list_item_receipt_remove;
        }
        break;
      }
      case 1167935773: {
        if(tag.equals("layout/fragment_shopping_list_items_0")) {
          return R.layout.fragment_shopping_list_items;
        }
        break;
      }
      case 1204302018: {
        if(tag.equals("layout/list_item_receipt_sl_items_0")) {
          return R.layout.list_item_receipt_sl_items;
        }
        break;
      }
      case 1304601248: {
        if(tag.equals("layout/fragment_receipt_list_0")) {
          return R.layout.fragment_receipt_list;
        }
        break;
      }
      case 1376607996: {
        if(tag.equals("layout/list_item_receipts_0")) {
          return R.layout.list_item_receipts;
        }
        break;
      }
      case 1428089998: {
        if(tag.equals("layout/fragment_shop_list_0")) {
          return R.layout.fragment_shop_list;
        }
        break;
      }
      case 1499356305: {
        if(tag.equals("layout/sl_list_proposal_item_0")) {
          return R.layout.sl_list_proposal_item;
        }
        break;
      }
      case 1577836573: {
        if(tag.equals("layout/fragment_settings_user_data_0")) {
          return R.layout.fragment_settings_user_data;
        }
        break;
      }
      case 1747132275: {
        if(tag.equals("layout/fragment_detail_loyalty_0")) {
          return R.layout.fragment_detail_loyalty;
        }
        break;
      }
      // divider_layout_no_padding shares its leading characters with divider_layout, yet its label
      // is a different number; the equals test would reject the other tag even if the labels
      // collided.
      case 1762386414: {
        if(tag.equals("layout/divider_layout_no_padding_0")) {
          return R.layout.divider_layout_no_padding;
        }
        break;
      }
      case 1801123548: {
        if(tag.equals("layout/fragment_shopping_list_0")) {
          return R.layout.fragment_shopping_list;
        }
        break;
      }
      case 1808037738: {
        if(tag.equals("layout/fragment_country_selection_0")) {
          return R.layout.fragment_country_selection;
        }
        break;
      }
      case 1868334316: {
        if(tag.equals("layout/selfscan_store_search_item_0")) {
          return R.layout.selfscan_store_search_item;
        }
        break;
      }
      case 1914438959: {
        if(tag.equals("layout/selfscan_card_adapter_coupon_item_0")) {
          return R.layout.selfscan_card_adapter_coupon_item;
        }
        break;
      }
      case 1948356565: {
        if(tag.equals("layout/selfscan_card_pos_item_discount_0")) {
          return R.layout.selfscan_card_pos_item_discount;
        }
        break;
      }
      case 1991034305: {
        if(tag.equals("layout/fragment_receipt_choose_sl_0")) {
          return R.layout.fragment_receipt_choose_sl;
        }
        break;
      }
      case 1998733249: {
        if(tag.equals("layout/fragment_shop_detail_0")) {
          return R.layout.fragment_shop_detail;
        }
        break;
      }
      case 2103544236: {
        if(tag.equals("layout/selfscan_shoppinglist_item_0")) {
          return R.layout.selfscan_shoppinglist_item;
        }
        break;
      }
    }
    // Reached for any tag whose hash matches no label, or whose hash matches but whose text
    // differs; 0 is the shared answer for null and unknown tags alike, so a caller cannot tell
    // those apart.
    return 0;
  }
  
  /**
   * Looks up a binding variable name by its numeric id. With the twelve names in BrKeys, id 1
   * gives "country", id 11 gives "total", and -1 or 12 give null rather than an
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are needed: a negative index into a Java array throws instead of counting from
    // the end, and the upper bound reads keys.length, so the test stays right if names are added.
    if (localId >= 0 && localId < BrKeys.keys.length) {
      return BrKeys.keys[localId];
    }
    return null;
  }
  
  // Binding variable names, indexed by their BR id.
  private static class BrKeys {
      /**
       * A name's position is the id that convertBrIdToString maps to it, so inserting a name in
       * the middle shifts the id of every name after it. Index 0 holds "_all", and the rest are in
       * alphabetical order.
       */
      static String[] keys = {
          "_all",
          "country",
          "countryViewModel",
          "deduction",
          "formattedReceipt",
          "itemValue",
          "oldValue",
          "receipt",
          "selfScanItem",
          "showNews",
          "sum",
          "total"
      };
  }
}
