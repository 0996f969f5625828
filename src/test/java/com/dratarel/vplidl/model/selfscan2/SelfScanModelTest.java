package com.dratarel.vplidl.model.selfscan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.TransactionType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

/** The cart as the host's transactions fill it: positions, deposits, totals and the item count. */
@RunWith(RobolectricTestRunner.class)
public class SelfScanModelTest {
    private static final String MILK = "4001234500014";
    private static final String WATER = "4001234500021";
    private static final String BANANAS = "4001234500045";
    private static final String ROLL = "4001234500072";

    /** A position as the host sends it; deposits are its sub-positions. */
    private static String position(int id, String ean, String itemType, double quantity, double deduction, int storno, String deposits) {
        return "<position><id>" + id + "</id><itemId>" + ean + "</itemId><ean>" + ean + "</ean><unitPrice>1</unitPrice><quantity>" + quantity
                + "</quantity><totalPrice>" + quantity + "</totalPrice><deduction>" + deduction + "</deduction><totalPriceAfterDeduction>"
                + (quantity - deduction) + "</totalPriceAfterDeduction><itemType>" + itemType + "</itemType><stornotyp>" + storno + "</stornotyp>"
                + deposits + "</position>";
    }

    private static TransactionType transaction(double sum, double deduction, String... positions) throws Exception {
        return new Persister().read(TransactionType.class, "<transaction><bonNumber>7</bonNumber><deduction>" + deduction + "</deduction><id>7</id>"
                + String.join("", positions) + "<sum>" + sum + "</sum><sumAfterDeduction>" + (sum - deduction) + "</sumAfterDeduction></transaction>");
    }

    @Test
    public void cartHoldsTheActivePositionsWithTheirDepositsAndTheHostsTotals() throws Exception {
        SelfScanModel model = SelfScanModel.getInstance();
        model.loadTransaction(transaction(6.0, 0.5,
                position(1, WATER, "01", 2, 0, 0, position(2, WATER, "01", 2, 0, 0, "")),
                position(3, MILK, "01", 1, 0, 1, ""),
                position(4, BANANAS, "05", 1.5, 0.2, 0, "")));

        List<SelfScanPosition> items = model.getPositionList();
        // the cancelled milk is left out; the deposit follows its water
        assertEquals(3, items.size());
        assertEquals(1, items.get(0).getPosition().getId());
        assertFalse(items.get(0).isDeposit());
        assertTrue(items.get(1).isDeposit());
        assertEquals(4, items.get(2).getPosition().getId());
        assertEquals(6.0, model.getPositionsHolder().getTotalAmount(), 0.001);
        // the transaction's deduction and those of its active positions
        assertEquals(0.7, model.getPositionsHolder().getDiscountAmount(), 0.001);
        // counted items count by their quantity (deposit bottles too), a weighed item once
        assertEquals(2 + 2 + 1, model.getItemCount());

        // the host cancels the water's deposit: its slot is left as it was
        model.updateTransaction(transaction(6.0, 0.5,
                position(1, WATER, "01", 2, 0, 0, position(2, WATER, "01", 2, 0, 1, "")),
                position(4, BANANAS, "05", 1.5, 0.2, 0, "")));
        assertEquals(0, model.getPositionList().get(1).getPosition().getStornotyp().intValue());
    }

    @Test
    public void aCartTakesItemsUpTo200() throws Exception {
        SelfScanModel model = SelfScanModel.getInstance();
        String milk = position(1, MILK, "01", 199, 0, 0, "");
        model.loadTransaction(transaction(197.01, 0, milk));
        assertTrue(model.canAddItems());

        // the host's next transaction: the milk as it was, a new roll, which goes first
        String roll = position(2, ROLL, "01", 1, 0, 0, "");
        model.updateTransaction(transaction(197.26, 0, milk, roll));
        assertEquals(2, model.getPositionList().size());
        assertEquals(ROLL, model.getPositionList().get(0).getPosition().getEan());
        assertEquals(200, model.getItemCount());
        assertFalse(model.canAddItems());

        // the roll cancelled: out of the cart, room for one again
        model.addPosition(transaction(197.01, 0, milk, position(2, ROLL, "01", 1, 0, 1, "")), model.findByEan(ROLL));
        assertNull(model.findByEan(ROLL));
        assertEquals(197.01, model.getPositionsHolder().getTotalAmount(), 0.001);
        assertTrue(model.canAddItems());
    }
}
