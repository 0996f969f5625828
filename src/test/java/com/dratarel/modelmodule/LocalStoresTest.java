/*
 * Robolectric tests of three local stores (shopping lists, the selected shop and read newsletters)
 * and of the bank identifier check. Each test works on the Robolectric application's context, with
 * no network involved. DAY turns day counts into milliseconds for dates set relative to now.
 */
package com.dratarel.modelmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dratarel.modelmodule.domain.shoppinglist.ShoppingListItem2;
import com.dratarel.modelmodule.search.SearchCriteria;
import com.dratarel.modelmodule.storage.NewsletterStore;
import com.dratarel.modelmodule.storage.SelectedShopStore;
import com.dratarel.modelmodule.storage.ShoppingListStore;
import com.dratarel.modelmodule.util.RegistrationValidator;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItems;
import com.dratarel.wsmodule.models.mobilepaymentservice.ValidationViolation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The domain model's local stores (SQLite) and its input rules. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {
    /**
     * 24 × 3600 × 1000 = 86 400 000 ms.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void importedItemsAddToKnownAmountsAndKeepCheckedPriceAndDates() {
        ShoppingListStore store = new ShoppingListStore(context, "Shopping list");
        store.saveList("Weekly", null);
        int listId = store.getListIdByName("Weekly");
        // Milk is in the list before the import, so the import has an existing item to merge into.
        store.addItem(new ShoppingListItem2("Milk"), listId);

        SearchCriteria milk = new SearchCriteria();
        milk.setName("Milk");
        // The test expects this 2 to be added to the amount Milk already has, giving 3.
        milk.setDistance(2);
        SearchCriteria bread = new SearchCriteria();
        bread.setName("Bread");
        bread.setDistance(1);
        // Bread is new. Its flag, radius and end date are expected back as checked state, price
        // and valid-to date.
        bread.setFlag(true);
        bread.setRadius(1.49);
        Date till = new Date(System.currentTimeMillis() + 3 * DAY);
        bread.setTo(till);
        store.importItems(Arrays.asList(milk, bread), listId);

        List<ShoppingListItem2> items = store.getItemsByListName("Weekly");
        // Two items, not three: the imported Milk merges into the existing one.
        assertEquals(2, items.size());
        ShoppingListItem2 storedMilk = store.getItemByName("Milk");
        assertEquals(3, storedMilk.getAmount());
        ShoppingListItem2 storedBread = store.getItemByName("Bread");
        assertTrue(storedBread.isChecked());
        assertEquals(1.49, storedBread.getPrice(), 1e-9);
        // Dividing by DAY compares whole days since the epoch, so only the date has to survive
        // storage, not the milliseconds.
        assertEquals(till.getTime() / DAY, storedBread.getValidTo().getTime() / DAY);
        // No EAN was given, so none is stored.
        assertNull(storedBread.getEanCode());
    }

    @Test
    public void selectedShopIsKeptUntilCleared() {
        SelectedShopStore store = new SelectedShopStore(context);
        RetailerShop shop = new RetailerShop();
        shop.setId(12);
        shop.setName("Lisboa Saldanha");
        store.save(shop);
        // The shop id can be read back without loading the whole shop.
        assertEquals(12, store.getShopId());
        assertEquals("Lisboa Saldanha", store.load().getName());
        assertTrue(store.isStored(shop));

        // After clear() the store has no shop, and getShopId returns -1.
        store.clear();
        assertNull(store.load());
        assertEquals(-1, store.getShopId());
    }

    @Test
    public void readNewslettersAreForgottenOnceTheyEnd() {
        NewsletterStore store = new NewsletterStore(context);
        Newsletter ended = new Newsletter();
        ended.setId(51);
        // One newsletter ended a day ago and one runs until a day from now.
        ended.setValidTill(new Date(System.currentTimeMillis() - DAY));
        Newsletter running = new Newsletter();
        running.setId(52);
        running.setValidTill(new Date(System.currentTimeMillis() + DAY));
        store.addNewsletter(ended);
        store.addNewsletter(running);
        // Adding the running newsletter twice still leaves two entries, so a repeated add doesn't
        // store a copy.
        store.addNewsletter(running);
        assertEquals(2, store.getNewsletters().size());

        // Only the newsletter whose validTill is already past is removed.
        store.removeExpiredNewsletters();
        assertFalse(store.containsNewsletter(ended));
        assertTrue(store.containsNewsletter(running));
    }

    @Test
    public void bankIdentifierIsCheckedForLengthCountryAndChecksum() {
        // A valid number yields an empty list, and the spaces between groups are accepted.
        assertTrue(RegistrationValidator.validateBankIdentifier("DE89 3704 0044 0532 0130 00").isEmpty());
        // Only the check digits differ from the valid number (89 becomes 88), so the checksum
        // fails.
        assertEquals(ValidationViolation.INVALID, violation("DE88 3704 0044 0532 0130 00"));
        // Only the country letters differ from the valid number.
        assertEquals(ValidationViolation.INVALID, violation("PT89 3704 0044 0532 0130 00"));
        // One digit more than the valid number is LONG, not INVALID, so length is judged before
        // the checksum.
        assertEquals(ValidationViolation.LONG, violation("DE89 3704 0044 0532 0130 000"));
        assertEquals(ValidationViolation.SHORT, violation("DE89 3704"));
        assertEquals(ValidationViolation.EMPTY, violation(""));
    }

    /**
     * Requires exactly one violation and returns it.
     */
    private static ValidationViolation violation(String iban) {
        InvalidRegistrationItems items = RegistrationValidator.validateBankIdentifier(iban);
        assertEquals(1, items.size());
        return items.get(0).getViolation();
    }
}
