package com.dratarel.modelmodule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.dratarel.modelmodule.search.SearchCriteria;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListIoTest {

    /** A shared list reads back as written: names, checked state, a coupon's amount, price and days. */
    @Test
    public void sharedListsReadBackAsWrittenAndOtherFilesAreRefused() {
        SearchCriteria coupon = new SearchCriteria();
        coupon.setName("Coffee -20%");
        coupon.setFlag(true);
        coupon.setDistance(2);
        coupon.setRadius(1.49);
        coupon.setFrom(new GregorianCalendar(2024, Calendar.MAY, 6, 18, 30).getTime());
        SearchCriteria bread = new SearchCriteria();
        bread.setName("Bread");

        Pair<String, List<SearchCriteria>> read = ShoppingListIo.parseShoppingList(
                ShoppingListIo.serializeShoppingList("Mum's \"big\" list", Arrays.asList(coupon, bread)));
        assertEquals("Mum's \"big\" list", read.first);
        assertEquals(2, read.second.size());
        SearchCriteria first = read.second.get(0);
        assertEquals("Coffee -20%", first.getName());
        assertTrue(first.isFlag());
        assertEquals(2, first.getDistance());
        assertEquals(1.49, first.getRadius(), 0);
        // only the day is kept
        assertEquals(new GregorianCalendar(2024, Calendar.MAY, 6).getTime(), first.getFrom());
        assertNull(first.getTo());
        assertEquals("Bread", read.second.get(1).getName());
        assertFalse(read.second.get(1).isFlag());
        assertNull(read.second.get(1).getRadius());

        assertNull(ShoppingListIo.parseShoppingList("PK\u0003\u0004 not a list"));
        assertNull(ShoppingListIo.serializeShoppingList(null, Arrays.asList(bread)));
    }
}
