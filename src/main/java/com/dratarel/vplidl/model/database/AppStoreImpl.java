/*
 * Puts the shop, teaser, newsletter and self-scan transaction stores and the shopping-list
 * database behind one process-wide object that serves both AppStore and ListStore. Every store is
 * built once in the private constructor from the Context given to the first getInstance call. Each
 * method forwards to exactly one store, except refresh and clearAll, which touch several. Only the
 * item-search DataAdapter is replaced later: refresh rebuilds it from the region currently held in
 * preferences.
 */
package com.dratarel.vplidl.model.database;

import android.content.Context;
import android.database.Cursor;

import com.dratarel.modelmodule.storage.NewsletterStore;
import com.dratarel.modelmodule.storage.SelectedShopStore;
import com.dratarel.modelmodule.storage.TeaserStore;
import com.dratarel.vplidl.model.database.ShoppingListDatabase.ChangeType;
import com.dratarel.vplidl.model.list.DataAdapter;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.Date;
import java.util.List;

public class AppStoreImpl implements AppStore, ListStore {
    /**
     * Holds self-scan transactions; offers, VAT-number updates, registrations, park-number deletes
     * and session clearing all go through it.
     */
    private final SelfScanTransactionStore offerRepository;
    private final TeaserStore teaserRepository;
    private final ShopStore favouriteShopRepository;
    private final SelectedShopStore shopRepository;
    private NewsletterStore newsletterRepository;
    /**
     * Serves nearly every ListStore method; queryCursor is the one exception and uses itemDatabase
     * instead.
     */
    private ShoppingListDatabase itemRepository;
    private static AppStoreImpl instance;
    private Context context;
    /**
     * Bound to the region read at creation time; refresh replaces it so that searches follow a
     * changed region preference.
     */
    private DataAdapter itemDatabase;

    /**
     * Every store receives the same Context. The region is read from preferences only here and in
     * refresh, so a region change reaches searches only after refresh runs.
     */
    private AppStoreImpl(Context context) {
        this.context = context;
        shopRepository = new SelectedShopStore(context);
        offerRepository = new SelfScanTransactionStore(context);
        teaserRepository = new TeaserStore(context);
        favouriteShopRepository = new ShopStore(context);
        itemRepository = new ShoppingListDatabase(context);
        newsletterRepository = new NewsletterStore(context);
        Country selectedRegion = Country.fromCode(PreferenceSettings.getInstance(this.context).getSelectedRegion());
        itemDatabase = new DataAdapter(context, selectedRegion);
    }

    /**
     * Creates the instance lazily on the first call. A Context passed on any later call is
     * ignored, because the stores keep the first one.
     */
    public static AppStoreImpl getInstance(Context context) {
        if (instance == null) {
            instance = new AppStoreImpl(context);
        }
        return instance;
    }

    @Override
    public RetailerShop getShop() {
        return shopRepository.load();
    }

    @Override
    public List<ItemInfo> getOffers(String countryCode) {
        // Expired rows are deleted before the query, so the country lookup reads a table that no
        // longer holds them. The cost is a write on every read.
        offerRepository.deleteExpiredTransactions();
        return offerRepository.queryTransactionsByCountry(countryCode);
    }

    @Override
    public long addItem(com.dratarel.vplidl.model.list.entity.Record record) {
        return itemRepository.addList(record);
    }

    @Override
    public List<Proposal> getItems(long listId) {
        return itemRepository.getItemsForList(listId);
    }

    @Override
    public void moveItem(long listId, long pos) {
        itemRepository.setItemOrder(listId, pos);
    }

    @Override
    public void updateStatus(long listId, ChangeType changeType) {
        itemRepository.updateListCounts(listId, changeType);
    }

    /**
     * Drops the shop, teaser and favourite-shop stores but keeps lists, transactions and
     * newsletters. It then builds a new search adapter for whatever region preferences hold now.
     */
    @Override
    public void refresh() {
        shopRepository.deleteDatabase();
        teaserRepository.deleteDatabase();
        favouriteShopRepository.deleteDatabase();
        Country selectedRegion = Country.fromCode(PreferenceSettings.getInstance(context).getSelectedRegion());
        itemDatabase = new DataAdapter(context, selectedRegion);
    }

    @Override
    public void saveNewsletter(Newsletter newsletter) {
        newsletterRepository.addNewsletter(newsletter);
    }

    @Override
    public void updateItem(long listId, Proposal proposal) {
        itemRepository.addItem(listId, proposal);
    }

    @Override
    public void updateItem(long listId, Proposal proposal, ChangeType changeType) {
        itemRepository.updateItem(listId, proposal, changeType);
    }

    @Override
    public void renameItem(long listId, String value) {
        itemRepository.renameList(listId, value);
    }

    @Override
    public void setItems(long listId, List<Proposal> proposals) {
        itemRepository.addItemsToList(listId, proposals);
    }

    @Override
    public void setChecked(long listId, boolean isChecked) {
        itemRepository.setAllItemsChecked(listId, isChecked);
    }

    @Override
    public void saveTeaser(Teaser teaser) {
        teaserRepository.save(teaser);
    }

    @Override
    public void saveShop(RetailerShop shop) {
        // A null shop clears the stored selection instead of being saved, so saveShop(null) is how
        // callers unset the current shop.
        if (shop == null) {
            shopRepository.clear();
        } else {
            shopRepository.save(shop);
        }
    }

    @Override
    public void saveSetting(String number, String value) {
        offerRepository.updateVatNr(number, value);
    }

    @Override
    public void saveRegistration(String transactionId, String vatNr, int requestId, Date expiryDate, double price, String uid, String currencyCode) {
        offerRepository.insertTransaction(transactionId, vatNr, requestId, expiryDate, price, uid, currencyCode);
    }

    @Override
    public void saveItems(List<Proposal> proposals) {
        itemRepository.reorderItems(proposals);
    }

    /**
     * Only checks whether an item with this name and checked flag is absent from the list and
     * returns that answer; nothing is written here.
     */
    @Override
    public boolean updateNamedItem(long listId, String name, boolean checked) {
        return itemRepository.isItemAbsent(listId, name, checked);
    }

    /**
     * Returns the id of the self-scan list, not a count of items.
     */
    @Override
    public long countItems() {
        return itemRepository.getSelfScanListId();
    }

    @Override
    public List<Proposal> getSubItems(long listId) {
        return itemRepository.getCheckedItems(listId);
    }

    @Override
    public void clearSession() {
        offerRepository.deleteDatabase();
    }

    @Override
    public void removeItem(long listId, Proposal proposal) {
        itemRepository.removeItem(listId, proposal);
    }

    @Override
    public void saveFavouriteShop(RetailerShop favouriteShopNumber) {
        favouriteShopRepository.saveShop(favouriteShopNumber);
    }

    @Override
    public void deleteOffer(String id) {
        offerRepository.deleteByParkNumber(id);
    }

    @Override
    public List<com.dratarel.vplidl.model.list.entity.Record> getAllItems() {
        return itemRepository.getAllLists();
    }

    @Override
    public void deleteItems(List<com.dratarel.vplidl.model.list.entity.Record> records) {
        itemRepository.updateListOrder(records);
    }

    @Override
    public boolean hasNewsletter(Newsletter newsletter) {
        return newsletterRepository.containsNewsletter(newsletter);
    }

    @Override
    public void clearItems() {
        itemRepository.clearAll();
    }

    @Override
    public boolean hasTeaser(Teaser teaser) {
        return teaserRepository.exists(teaser);
    }

    @Override
    public Cursor queryCursor(String product) {
        return itemDatabase.queryItemsByDescription(product);
    }

    @Override
    public com.dratarel.vplidl.model.list.entity.Record getItem(long id) {
        return itemRepository.getListById(id);
    }

    @Override
    public void clearTeasers() {
        teaserRepository.deleteExpired();
    }

    @Override
    public RetailerShop getFavouriteShop() {
        return favouriteShopRepository.loadShop();
    }

    @Override
    public void clearFavouriteShop() {
        favouriteShopRepository.deleteDatabase();
    }

    @Override
    public void clearNewsletter() {
        newsletterRepository.deleteDatabase();
    }

    @Override
    public void deleteItem(long id) {
        itemRepository.deleteList(id);
    }

    @Override
    public boolean isListTitleFree(String name) {
        return itemRepository.isListTitleFree(name);
    }

    @Override
    public void clearAll() {
        shopRepository.deleteDatabase();
        offerRepository.deleteDatabase();
        teaserRepository.deleteDatabase();
        favouriteShopRepository.deleteDatabase();
        itemRepository.deleteDatabase();
        itemDatabase.deleteDatabase();
    }

    @Override
    public void resetNewsletters() {
        newsletterRepository.removeExpiredNewsletters();
    }
}
