/*
 * Keeps the state of one self-scan session in a lazily created singleton: a Cart of positions, an
 * item count derived from it, the scanned code, a card number and REST service proxies made from a
 * single SelfScanRestAdapter. The adapter's endpoint comes from preferences and falls back to a
 * default that is written back there. Server transactions enter through loadTransaction, which
 * rebuilds the cart, and through updateTransaction, updatePosition and addPosition, which copy the
 * totals first and then adjust positions and recompute the item count. reset clears this object,
 * the stored session preferences and the singleton reference.
 */
package com.dratarel.vplidl.model.selfscan2;

import android.content.Context;

import com.mimetec.core.android.lib_self_scan.adapter.SelfScanEndpoint;
import com.mimetec.core.android.lib_self_scan.adapter.SelfScanRestAdapter;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.TransactionType;
import com.mimetec.core.android.lib_self_scan.mpos.remote.AuthorizationRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.BellService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.InputProcessingRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.ItemRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.PaymentRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.RegistrationRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.TransactionRestService;
import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.events.SelfScanParkedEvent;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.dratarel.vplidl.model.settings.PreferenceSettings;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;

public class SelfScanModel {

    /**
     * Upper bound checked by canAddItems against itemCount, which counts weighed positions by
     * their truncated quantity rather than as one.
     */
    public static final int MAX_ITEM_COUNT = 200;
    /**
     * Mutable: createRestAdapter overwrites it with the stored preference, and DEFAULT_ENTPOINT
     * keeps the value it had at class initialization for recovery.
     */
    private static String ENTPOINT = "http://selfscan.example/";
    private static final String DEFAULT_ENTPOINT = ENTPOINT;
    private static final String LOG_TAG = "SelfScanModel";
    private static SelfScanModel instance;

    private String displayCode = null;
    private String rawCode = null;
    private String cardNumber = null;
    private int itemCount = 0;
    /**
     * Null until loadTransaction, getPositionList or resetPositions creates a Cart, and null again
     * after reset; methods that use it without a check need one of those first.
     */
    private Cart positions;

    /**
     * Built once by createRestAdapter; the service fields below are proxies made from it and stay
     * null until initServices or their getter runs.
     */
    private SelfScanRestAdapter restAdapter;
    private AuthorizationRestService authService;
    private RegistrationRestService registrationService;
    private InputProcessingRestService inputService;
    private TransactionRestService transactionService;
    private PaymentRestService paymentService;
    private ItemRestService itemService;
    private BellService bellService;



    /**
     * After reset sets instance to null, the next call builds a fresh object with all fields at
     * their defaults.
     */
    public static SelfScanModel getInstance() {
        if (instance == null) {
            instance = new SelfScanModel();
        }
        return instance;
    }

    private SelfScanModel() {
    }

    /**
     * Every call syncs ENTPOINT with preferences, but the URL only matters while restAdapter is
     * null, so a changed endpoint takes effect only after the adapter was dropped by reset or a
     * failed build.
     */
    private SelfScanRestAdapter createRestAdapter() {

        if(PreferenceSettings.getInstance(LidlApplication.getAppContext()).getSelfscanEndpoint()!=null) {
           ENTPOINT = PreferenceSettings.getInstance(LidlApplication.getAppContext()).getSelfscanEndpoint();
        }
        else{
            PreferenceSettings.getInstance(LidlApplication.getAppContext()).setSelfscanEndpoint(ENTPOINT);
        }

        if(restAdapter==null) {
            SelfScanEndpoint endpoint = new SelfScanEndpoint();
            endpoint.setUrl(ENTPOINT);
            endpoint.setName("mpos");
            try {
                restAdapter = new SelfScanRestAdapter.Builder(LidlApplication.getAppContext())
                        .setEndpoint(endpoint)
                        .build();
                // restAdapter is assigned before this call, so the calls initServices makes to
                // createRestAdapter return it instead of starting another build.
                initServices();
            }catch (IllegalArgumentException e){
                restAdapter=null;
                ENTPOINT = DEFAULT_ENTPOINT;
                PreferenceSettings.getInstance(LidlApplication.getAppContext()).setSelfscanEndpoint(null);
            }

        }
        return restAdapter;
    }



    /**
     * Counts one per position, except weighed positions, which add their quantity cast to int:
     * quantities 3.0 and 0.6 add 3 and 0, so a cart of these two plus one other position counts 4.
     * Requires a non-null cart.
     */
    private void updateItemCount() {
        int itemCount = 0;
        for (SelfScanPosition position : positions.getItems()) {
            if (BarcodeUtils.isWeighedItem(position.getPosition())) {
                itemCount += (int) position.getPosition().getQuantity();
            } else {
                itemCount++;
            }
        }
        this.itemCount = itemCount;
    }

    /**
     * Fills all seven service fields at once, and leaves them as they were if no adapter can be
     * built.
     */
    private void initServices(){
        if(createRestAdapter()==null){
            return;
        }
        authService = createRestAdapter().create(AuthorizationRestService.class);
        registrationService =createRestAdapter().create(RegistrationRestService.class);
        inputService =createRestAdapter().create(InputProcessingRestService.class);
        transactionService = createRestAdapter().create(TransactionRestService.class);
        paymentService = createRestAdapter().create(PaymentRestService.class);
        itemService  =createRestAdapter().create(ItemRestService.class);
        bellService =createRestAdapter().create(BellService.class);

    }

    public int findPositionIndex(Long id){
        return positions.findItemIndex(id);
    }

    /**
     * Clears the fields of this object as well as dropping the singleton, so code still holding
     * the old reference sees an empty session; cardNumber is left as is.
     */
    public void reset(Context context) {
        instance=null;
        restAdapter=null;
        authService=null;
        registrationService=null;
        inputService=null;
        transactionService=null;
        paymentService = null;
        itemService = null;
        bellService = null;
        PreferenceSettings.getInstance(context).setSelfscanEndpoint(null);
        AppStoreImpl.getInstance(context).clearFavouriteShop();
        PreferenceSettings.getInstance(context).setSelfscanParkNumber(null);
        PreferenceSettings.getInstance(context).setSelfScanningTimestamp(0);
        PreferenceSettings.getInstance(context).setEmptyScannerOpenings(0);
        positions=null;
        displayCode = null;
        rawCode = null;
        PreferenceSettings.getInstance(context).setSelfScanSlId(-1);
        itemCount = 0;
    }

    /**
     * rawCode keeps the code as given, while getDisplayCode derives the shown form from it. With
     * saveInDb the registration is stored with the current itemCount and cart tax, so the cart
     * must not be null; otherwise the code is kept as the park number and SelfScanParkedEvent is
     * posted on the default EventBus.
     */
    public void startSession(Context context, String displayCode, boolean saveInDb, boolean isPayPal) {
        this.displayCode = displayCode;
        this.rawCode = displayCode;
        PreferenceSettings.getInstance(context).setFraudControlPrevTransaction(isPayPal);

        if(saveInDb) {
            Date date = new Date();
            String cntry = PreferenceSettings.getInstance(context).getSelectedRegion();
            int res = Country.fromCode(cntry).getCurrencySymbolRes();
            AppStoreImpl.getInstance(context).saveRegistration(displayCode, null, itemCount, date, positions.getTax(), context.getString(res), cntry);
        }else {
            PreferenceSettings.getInstance(context).setSelfscanParkNumber(displayCode);
            EventBus.getDefault().post(new SelfScanParkedEvent());
        }
    }

    /**
     * Merges a server transaction into the cart: after the totals are copied, each position with
     * Stornotyp 0 replaces the cart entry that indexOfPosition matches on id, item id and EAN, or
     * is prepended when none matches; positions with another Stornotyp are skipped and stay in the
     * cart if already there.
     */
    public void updateTransaction(TransactionType currentTransaction){

        this.positions.setTransactionNumber(currentTransaction.getId());
        this.positions.setReceiptNumber(currentTransaction.getBonNumber());
        this.positions.setTotalAmount(currentTransaction.getSum());
        this.positions.setDiscount(calculateDeduction(currentTransaction));
        this.positions.setTax(currentTransaction.getSumAfterDeduction());
        List<SelfScanPosition> stilToSell = this.positions.getItems();
        for (PositionType newPosition : currentTransaction.getPositions()) {
            if(newPosition.getStornotyp().intValue()==0) {
                int ix = indexOfPosition(stilToSell, newPosition);
                if (ix != -1)
                    positions.replaceItemAt(ix, newPosition);
                else
                    positions.prependPosition(newPosition);
            }
        }
        updateItemCount();
    }

    /**
     * Handles a changed weighed position: only server positions with Stornotyp 0, no deduction, a
     * weighed item and the same item id and EAN as oldPosition are taken, and for each one the
     * cart entry of oldPosition is either replaced where it is or moved to the front.
     */
    public void updatePosition(TransactionType currentTransaction, PositionType oldPosition, boolean hasDeduction) {
        this.positions.setTransactionNumber(currentTransaction.getId());
        this.positions.setReceiptNumber(currentTransaction.getBonNumber());
        this.positions.setTotalAmount(currentTransaction.getSum());
        this.positions.setDiscount(calculateDeduction(currentTransaction));
        this.positions.setTax(currentTransaction.getSumAfterDeduction());


        List<PositionType> newPositions = currentTransaction.getPositions();
        for(PositionType updatedPositions : newPositions){
            if(updatedPositions.getStornotyp().intValue()!=0 || BarcodeUtils.hasDeduction(updatedPositions) || !BarcodeUtils.isWeighedItem(updatedPositions) || !oldPosition.getItemId().equals(updatedPositions.getItemId())||!oldPosition.getEan().equals(updatedPositions.getEan())){
                continue;
            }
            int index = positions.indexOfPosition(oldPosition);
            // Index 0 is already the front, so replacing gives the same order as moving; with
            // hasDeduction the entry keeps its place.
            if(hasDeduction || index == 0){ //replace in place
               positions.replaceItemAt(index, updatedPositions);
           }else{ //move to beginning
                positions.removePosition(oldPosition);
               // Child positions attached to oldPosition are removed too, so only the updated
               // position is left for it before it is prepended.
               List<PositionType> toRemove = oldPosition.getPositions();
               if(toRemove!=null && !toRemove.isEmpty()){
                   for(PositionType prev : toRemove){
                       positions.removePosition( prev);
                   }
               }
               positions.prependPosition(updatedPositions);
           }
        }

        updateItemCount();


    }

    /**
     * Copies the totals and removes selfScanPosition from the cart; the transaction's position
     * list is not read here.
     */
    public void addPosition(TransactionType currentTransaction, SelfScanPosition selfScanPosition) {
        this.positions.setTransactionNumber(currentTransaction.getId());
        this.positions.setReceiptNumber(currentTransaction.getBonNumber());
        this.positions.setTotalAmount(currentTransaction.getSum());
        this.positions.setDiscount(calculateDeduction(currentTransaction));
        this.positions.setTax(currentTransaction.getSumAfterDeduction());

        positions.removeItem(selfScanPosition);
        updateItemCount();
    }

    /**
     * Returns the index of the first entry whose position has the same id, item id and EAN, or -1.
     */
    private static int indexOfPosition(List<SelfScanPosition> stilToSell, PositionType newPosition) {
        int i=0;
        for(SelfScanPosition old : stilToSell){
            if(newPosition.getId()==old.getPosition().getId() && newPosition.getItemId().equals(old.getPosition().getItemId())&& newPosition.getEan().equals(old.getPosition().getEan())){
                return  i;
            }
            ++i;
        }
        return -1;
    }


    /**
     * Adds the deductions of Stornotyp 0 positions that have one to the transaction's own
     * deduction: 1.00 with positions of 0.50 and 0.20, the latter with a non-zero Stornotyp, gives
     * 1.50.
     */
    private static double calculateDeduction(TransactionType currentTransaction) {
        double deduction = currentTransaction.getDeduction();
        for(PositionType pos : currentTransaction.getPositions()){
            if(pos.getStornotyp().intValue()==0 && BarcodeUtils.hasDeduction(pos)){
                deduction+=pos.getDeduction();
            }
        }
        return deduction;
    }




    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Returns -1 with no cart or no match; positions with a deduction never match.
     */
    public int findIndexByEan(String barcode)
    {
        if(positions==null){
            return -1;
        }
        for (int i=0;i<positions.getItems().size();i++) {
                if (positions.getItems().get(i).getPosition().getEan().equals(barcode) && !BarcodeUtils.hasDeduction(positions.getItems().get(i).getPosition())) {
                    return i;
                }
        }
        return -1;
    }

    /**
     * Matches on the ids booked in each holder, not on the position's own id, and skips positions
     * with a deduction.
     */
    public SelfScanPosition findPosition(Long id) {
        if(this.positions==null) return null;
        for (int i=0;i<this.positions.getItems().size();i++) {
            if (this.positions.getItems().get(i).containsId((id)) && !BarcodeUtils.hasDeduction(this.positions.getItems().get(i).getPosition())) {
                    return this.positions.getItems().get(i);
            }
        };
        return null;
    }

    /**
     * Recomputes from rawCode on each call, so rawCode must be set by startSession first; codes
     * shorter than 13 characters go through createEanCode.
     */
    public String getDisplayCode() {
        displayCode = rawCode;
        if(displayCode.length() < 13){
            displayCode = BarcodeUtils.createEanCode(displayCode);
        }
        return displayCode;

    }

    /**
     * Unlike updateTransaction, drops the old cart and appends the Stornotyp 0 positions in server
     * order.
     */
    public void loadTransaction(TransactionType trans) {
        positions = new Cart();

        this.positions.setTransactionNumber(trans.getId());
        this.positions.setReceiptNumber(trans.getBonNumber());
        this.positions.setTotalAmount(trans.getSum());
        this.positions.setDiscount(calculateDeduction(trans));
        this.positions.setTax(trans.getSumAfterDeduction());

        for(int i=0;i<trans.getPositions().size();i++)
            if(trans.getPositions().get(i).getStornotyp().intValue()==0)
                positions.addPosition(trans.getPositions().get(i));
        updateItemCount();
    }



    public SelfScanPosition findByEan(String barcode)
    {
        if(positions==null){
            return null;
        }
        for (int i=0;i<positions.getItems().size();i++) {
            if (positions.getItems().get(i).getPosition().getEan().equals(barcode) && !BarcodeUtils.hasDeduction(positions.getItems().get(i).getPosition())) {
                return this.positions.getItems().get(i);

            }
        }
        return null;


    }
    /**
     * Only a 9-character number is returned; null or any other length, such as an 8-character
     * number, gives null.
     */
    public String getCardNumber() {
        String code= null;
        if(cardNumber!=null && cardNumber.length()==9){
            code= cardNumber;
        }
        return code;
    }

    public String getRawCode() {
        return rawCode;
    }

    /**
     * Each getter creates its service on first use and returns null when no adapter can be built;
     * the second createRestAdapter call returns the adapter already built by the first.
     */
    public AuthorizationRestService getAuthService(){
        if(authService==null&& createRestAdapter()!=null){
            authService = createRestAdapter().create(AuthorizationRestService.class);
        }
        return authService;
    }

    public RegistrationRestService getRegistrationService(){
        if(registrationService==null&& createRestAdapter()!=null){
            registrationService = createRestAdapter().create(RegistrationRestService.class);
        }
        return registrationService;
    }

    public InputProcessingRestService getInputService(){
        if(inputService==null&& createRestAdapter()!=null){
            inputService = createRestAdapter().create(InputProcessingRestService.class);
        }
        return inputService;
    }

    public TransactionRestService getTransactionService(){
        if(transactionService==null&& createRestAdapter()!=null){
            transactionService = createRestAdapter().create(TransactionRestService.class);
        }
        return transactionService;
    }

    public PaymentRestService getPaymentService() {
        if(paymentService==null&& createRestAdapter()!=null){
            paymentService = createRestAdapter().create(PaymentRestService.class);
        }
        return paymentService;
    }

    public ItemRestService getItemService() {
        if(itemService==null&& createRestAdapter()!=null){
            itemService = createRestAdapter().create(ItemRestService.class);
        }
        return itemService;
    }

    public BellService getBellService() {
        if(bellService==null&& createRestAdapter()!=null){
            bellService = createRestAdapter().create(BellService.class);
        }
        return bellService;
    }

    /**
     * Never returns null: a missing cart is created empty first.
     */
    public List<SelfScanPosition> getPositionList() {
        if(positions==null){
            positions = new Cart();
        }
        return positions.getItems();
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * Strict comparison: at 199 another item is allowed, at 200 it is not.
     */
    public boolean canAddItems() {
        return this.itemCount < MAX_ITEM_COUNT;
    }

    public Cart getPositionsHolder() {
        return positions;
    }

    /**
     * itemCount is not recomputed, so it keeps the old cart's count until the next update.
     */
    public Cart resetPositions() {
        return positions = new Cart();
    }
}
