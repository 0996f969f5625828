package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyProvider;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

/**
 * This class is identical, including the attributes and logic, to the
 * RetailerCountry class except for the bonusPrograms attribute. See its javadoc
 * in the base class for more information.
 * <p/>
 * This class is only kept for deserialization. In your code you should
 * continue to use the Retailer Country model class.
 * 
 */
@SuppressWarnings("rawtypes")
public class LoyaltyRetailerCountry extends RetailerCountry implements Serializable, g {

    /**
     * The bonus programs available for this retailer.
     */
    private BonusPrograms bonusPrograms;

    /* ------ CONSTRUCTORS ------ */
    public LoyaltyRetailerCountry() {
        // required by the interface g.
        super();
    }

    /**
     * Deserialization constructor.
     * 
     * @param base
     * @param envelope
     */
    @SuppressWarnings("unchecked")
    LoyaltyRetailerCountry(Object base, ExtendedSoapSerializationEnvelope envelope) {
        // The parent constructor reads the inherited fields from the same base first. This
        // constructor then adds only bonusPrograms.
        super(base, envelope);
        if (base == null) {
            return;
        }

        a_2 wrapped = (a_2) base;
        o soap = (o) wrapped;

        if (soap.c("bonusPrograms")) {
            Object property = soap.a("bonusPrograms");
            // bonusPrograms is built whenever the key is present, even if its value is null. An
            // absent key leaves bonusPrograms null.
            bonusPrograms = new BonusPrograms(property, envelope);
        }
    }

    /* ------ GETTERS/SETTERS ------ */
    public BonusPrograms getBonusPrograms() {
        return bonusPrograms;
    }

    /**
     * Returns the customer loyalty card id of the first bonus program whose
     * identifier is the given provider, or <code>null</code> if there is none.
     * 
     * @param cardProvider
     * @return id
     */
    public Integer getCustomerLoyaltyCardIdForIdentifier(LoyaltyProvider cardProvider) {

        // The first matching program wins, and null entries are skipped. The match uses ==, not
        // equals(), so the identifier must be the same LoyaltyProvider reference as cardProvider.
        BonusPrograms bonusPrograms = getBonusPrograms();

        if (bonusPrograms != null) {
            int size = bonusPrograms.size();

            for (int i = 0; i < size; i++) {

                BonusProgram program = bonusPrograms.get(i);

                if (program != null) {

                    if (program.getIdentifier() == cardProvider) {
                        return program.getCustomerLoyaltyCard().getId();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the customer loyalty card id of the first bonus program whose id
     * equals this retailer country's id, or <code>null</code> if there is none.
     * 
     * @return ccLyId
     */
    public Integer getDefaultCustomerLoyaltyCardIdForRetailerCountry() {
        BonusPrograms programs = getBonusPrograms();
        Integer rcId = getId();

        if (programs != null) {
            int size = programs.size();

            for (int i = 0; i < size; i++) {

                BonusProgram program = programs.get(i);

                if (program != null) {
                    // Compares int values, not Integer references, because == on boxed values only
                    // holds reliably inside the cached range -128 to 127. The first program whose
                    // id equals this retailer country's id wins.
                    if (program.getId().intValue() == rcId.intValue()) {
                        return program.getCustomerLoyaltyCard().getId();
                    }
                }
            }
        }

        return null;
    }

    public Object getProperty(int arg0) {
        // bonusPrograms comes after the parent's properties. For example, with a parent count of
        // 4, indices 0 to 3 go to the parent and index 4 returns bonusPrograms.
        if (arg0 == super.getPropertyCount() + 0) {
            return bonusPrograms;
        } else {
            return super.getProperty(arg0);
        }
    }

    public int getPropertyCount() {
        // One more than the parent, for bonusPrograms. This count must stay in step with the index
        // used in getProperty and getPropertyInfo.
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int arg0, Hashtable arg1, n info) {

        if (arg0 == super.getPropertyCount() + 0) {
            info.e = n.VECTOR_CLASS;
            info.a = "bonusPrograms";
            info.b = "";
        }
        super.getPropertyInfo(arg0, arg1, info);
    }

    public void setBonusPrograms(BonusPrograms bonusPrograms) {
        this.bonusPrograms = bonusPrograms;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * This method is used to transform a LoyaltyRetailerCountry into the super class RetailerCountry.
     * All the fields that are inherited from the super class RetailerCountry are copied and a new
     * RetailerCountry is returned.
     * 
     * @return RetailerCountry
     */
    public RetailerCountry transform() {
        // Copies only the four inherited fields into a new RetailerCountry. bonusPrograms is not
        // carried over.
        RetailerCountry r = new RetailerCountry();
        if (this != null) {

            r.setId(this.getId());
            r.setRetailerName(this.getRetailerName());
            r.setCountryAlpha2(this.getCountryAlpha2());
            r.setLogoImageId(this.getLogoImageId());
        }
        return r;
    }

}
