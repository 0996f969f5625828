/*
 * Holds one item record that the Simple XML framework reads from an itemInfo element, and lets it
 * travel between Android components as a Parcel. Deserialization fills the annotated fields.
 * writeToParcel and the Parcel constructor then copy every field in one fixed order, so the two
 * must always be edited together. The nullable Double stocks and the five lists each get a
 * presence byte before them, while strings and amounts rely on Parcel's own null handling. The
 * list getters replace a null list with a new empty one, so reading a list before parceling turns
 * an absent list into a present, empty one.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict=false, XML elements that have no matching field are skipped instead of failing the
 * read. Only itemID, variant and tax are required, so a document missing any of those three fails
 * to deserialize.
 */
@Root(name="itemInfo", strict=false)
public class ItemInfoType implements Parcelable {

    @Element(name = "bontext", required = false)
    protected String bontext;
    @Element(name = "itemID", required = true)
    protected String itemID;
    @Element(name = "variant", required = true)
    protected String variant;
    @Element(name = "uomCode", required = false)
    protected String uomCode;
    @Element(name = "mstrGroup", required = false)
    protected String mstrGroup;
    @Element(name = "tax", required = true)
    protected String tax;
    @Element(name = "color", required = false)
    protected String color;
    @Element(name = "size", required = false)
    protected String size;
    @Element(name = "validPrice", required = false)
    protected AmountType validPrice;
    @Element(name = "commonPrice", required = false)
    protected AmountType commonPrice;
    @Element(name = "deposit", required = false)
    protected AmountType deposit;
    /**
     * This is a primitive, so an absent element leaves it false rather than null. The Parcel
     * stores it as a single byte.
     */
    @Element(name = "authorizedForSaleFlag", required = false)
    protected boolean authorizedForSaleFlag;
    /**
     * The four stock values are boxed so that an absent element stays null. The Parcel code keeps
     * that distinction with a presence byte before each value.
     */
    @Element(name = "actualStock", required = false)
    protected Double actualStock;
    @Element(name = "reservedStock", required = false)
    protected Double reservedStock;
    @Element(name = "transferStock", required = false)
    protected Double transferStock;
    @Element(name = "inTransitStock", required = false)
    protected Double inTransitStock;
    /**
     * Inline lists map repeated sibling elements, such as several rebateAdvice entries, straight
     * into the list with no wrapping element. When none appear, the field stays null until its
     * getter creates an empty list.
     */
    @ElementList(inline = true, name = "rebateAdvice", required = false)
    protected List<RebateAdviceType> rebateAdvices;
    @ElementList(inline = true, name = "itemSellingAdvice", required = false)
    protected List<ItemSellingAdviceType> itemSellingAdvices;
    @ElementList(inline = true, name = "additionalInfo", required = false)
    protected List<AdditionalInfoType> additionalInfos;
    @ElementList(inline = true, name = "colorSizeVariant", required = false)
    protected List<ColorSizeVariantType> colorSizeVariants;
    @ElementList(inline = true, name = "externalStock", required = false)
    protected List<ExternalStockType> externalStocks;

    /**
     * Used by the XML framework and by callers that build an item by hand; every field starts as
     * null or false.
     */
    public ItemInfoType() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel data carries no
     * field names, so one swapped or missing read shifts every later value. Android reaches this
     * constructor through CREATOR.
     */
    protected ItemInfoType(Parcel in) {
        this.bontext = in.readString();
        this.itemID = in.readString();
        this.variant = in.readString();
        this.uomCode = in.readString();
        this.mstrGroup = in.readString();
        this.tax = in.readString();
        this.color = in.readString();
        this.size = in.readString();
        // readValue reads the type tag that writeValue stored and returns the object or null, so
        // the amounts need no separate presence byte.
        this.validPrice = (AmountType) in.readValue(AmountType.class.getClassLoader());
        this.commonPrice = (AmountType) in.readValue(AmountType.class.getClassLoader());
        this.deposit = (AmountType) in.readValue(AmountType.class.getClassLoader());
        this.authorizedForSaleFlag = in.readByte() != 0;
        // A zero presence byte means the value was null and no double follows. For example, the
        // bytes 1 then 12.5 restore actualStock as 12.5, while a lone 0 restores null and the next
        // byte is read as the reservedStock flag.
        this.actualStock = in.readByte() == 0 ? null : in.readDouble();
        this.reservedStock = in.readByte() == 0 ? null : in.readDouble();
        this.transferStock = in.readByte() == 0 ? null : in.readDouble();
        this.inTransitStock = in.readByte() == 0 ? null : in.readDouble();
        // A flag byte comes before each list. Only when the flag is 1 is a new ArrayList created
        // and filled by readList, so a list that was null when written comes back null rather than
        // empty.
        if (in.readByte() == 0x01) {
            this.rebateAdvices = new ArrayList<>();
            in.readList(this.rebateAdvices, RebateAdviceType.class.getClassLoader());
        } else {
            this.rebateAdvices = null;
        }
        if (in.readByte() == 0x01) {
            this.itemSellingAdvices = new ArrayList<>();
            in.readList(this.itemSellingAdvices, ItemSellingAdviceType.class.getClassLoader());
        } else {
            this.itemSellingAdvices = null;
        }
        if (in.readByte() == 0x01) {
            this.additionalInfos = new ArrayList<>();
            in.readList(this.additionalInfos, AdditionalInfoType.class.getClassLoader());
        } else {
            this.additionalInfos = null;
        }
        if (in.readByte() == 0x01) {
            this.colorSizeVariants = new ArrayList<>();
            in.readList(this.colorSizeVariants, ColorSizeVariantType.class.getClassLoader());
        } else {
            this.colorSizeVariants = null;
        }
        if (in.readByte() == 0x01) {
            this.externalStocks = new ArrayList<>();
            in.readList(this.externalStocks, ExternalStockType.class.getClassLoader());
        } else {
            this.externalStocks = null;
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bontext);
        dest.writeString(this.itemID);
        dest.writeString(this.variant);
        dest.writeString(this.uomCode);
        dest.writeString(this.mstrGroup);
        dest.writeString(this.tax);
        dest.writeString(this.color);
        dest.writeString(this.size);
        dest.writeValue(this.validPrice);
        dest.writeValue(this.commonPrice);
        dest.writeValue(this.deposit);
        // Writes 1 for true and 0 for false, which the constructor turns back into a boolean by
        // testing for non-zero.
        dest.writeByte((byte) (this.authorizedForSaleFlag ? 0x01 : 0x00));
        // A null Double writes only the 0 byte. A set value writes 1 followed by the double, so
        // the reader knows whether to read eight more bytes.
        if (this.actualStock == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(this.actualStock);
        }
        if (this.reservedStock == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(this.reservedStock);
        }
        if (this.transferStock == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(this.transferStock);
        }
        if (this.inTransitStock == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(this.inTransitStock);
        }
        // writeList stores each element through writeValue, so every element must be a type that
        // Parcel can write.
        if (this.rebateAdvices == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.rebateAdvices);
        }
        if (this.itemSellingAdvices == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.itemSellingAdvices);
        }
        if (this.additionalInfos == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.additionalInfos);
        }
        if (this.colorSizeVariants == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.colorSizeVariants);
        }
        if (this.externalStocks == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.externalStocks);
        }
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray only
     * allocates an array of the requested size with null slots.
     */
    public static final Creator<ItemInfoType> CREATOR = new Creator<ItemInfoType>() {
        @Override
        public ItemInfoType createFromParcel(Parcel in) {
            return new ItemInfoType(in);
        }

        @Override
        public ItemInfoType[] newArray(int size) {
            return new ItemInfoType[size];
        }
    };

    /**
     * Unlike the list getters, the stock getters return null when the value was absent from the
     * XML or never set, so check before unboxing.
     */
    public Double getActualStock() {
        return actualStock;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty list stored in the field, so
     * elements added to the returned list stay on the item. The other four list getters work the
     * same way. After this call, writeToParcel writes flag 1 and an empty list instead of flag 0.
     */
    public List<AdditionalInfoType> getAdditionalInfos() {
        if (additionalInfos == null) {
            additionalInfos = new ArrayList<>();
        }
        return this.additionalInfos;
    }

    public String getBontext() {
        return bontext;
    }

    public String getColor() {
        return color;
    }

    public List<ColorSizeVariantType> getColorSizeVariants() {
        if (colorSizeVariants == null) {
            colorSizeVariants = new ArrayList<>();
        }
        return this.colorSizeVariants;
    }

    public AmountType getCommonPrice() {
        return commonPrice;
    }

    public AmountType getDeposit() {
        return deposit;
    }

    public List<ExternalStockType> getExternalStocks() {
        if (externalStocks == null) {
            externalStocks = new ArrayList<>();
        }
        return this.externalStocks;
    }

    public Double getInTransitStock() {
        return inTransitStock;
    }

    public String getItemID() {
        return itemID;
    }

    public List<ItemSellingAdviceType> getItemSellingAdvices() {
        if (itemSellingAdvices == null) {
            itemSellingAdvices = new ArrayList<>();
        }
        return this.itemSellingAdvices;
    }

    public String getMstrGroup() {
        return mstrGroup;
    }

    public List<RebateAdviceType> getRebateAdvices() {
        if (rebateAdvices == null) {
            rebateAdvices = new ArrayList<>();
        }
        return this.rebateAdvices;
    }

    public Double getReservedStock() {
        return reservedStock;
    }

    public String getSize() {
        return size;
    }

    public String getTax() {
        return tax;
    }

    public Double getTransferStock() {
        return transferStock;
    }

    public String getUomCode() {
        return uomCode;
    }

    public AmountType getValidPrice() {
        return validPrice;
    }

    public String getVariant() {
        return variant;
    }

    public boolean isAuthorizedForSaleFlag() {
        return authorizedForSaleFlag;
    }

    public void setActualStock(Double actualStock) {
        this.actualStock = actualStock;
    }

    /**
     * Stores the given list reference as is, null included. A null set here is turned into an
     * empty list by the next getAdditionalInfos call.
     */
    public void setAdditionalInfos(List<AdditionalInfoType> additionalInfos) {
        this.additionalInfos = additionalInfos;
    }

    public void setAuthorizedForSaleFlag(boolean authorizedForSaleFlag) {
        this.authorizedForSaleFlag = authorizedForSaleFlag;
    }

    public void setBontext(String bontext) {
        this.bontext = bontext;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorSizeVariants(List<ColorSizeVariantType> colorSizeVariants) {
        this.colorSizeVariants = colorSizeVariants;
    }

    public void setCommonPrice(AmountType commonPrice) {
        this.commonPrice = commonPrice;
    }

    public void setDeposit(AmountType deposit) {
        this.deposit = deposit;
    }

    public void setExternalStocks(List<ExternalStockType> externalStocks) {
        this.externalStocks = externalStocks;
    }

    public void setInTransitStock(Double inTransitStock) {
        this.inTransitStock = inTransitStock;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setItemSellingAdvices(List<ItemSellingAdviceType> itemSellingAdvices) {
        this.itemSellingAdvices = itemSellingAdvices;
    }

    public void setMstrGroup(String mstrGroup) {
        this.mstrGroup = mstrGroup;
    }

    public void setRebateAdvices(List<RebateAdviceType> rebateAdvices) {
        this.rebateAdvices = rebateAdvices;
    }

    public void setReservedStock(Double reservedStock) {
        this.reservedStock = reservedStock;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTransferStock(Double transferStock) {
        this.transferStock = transferStock;
    }

    public void setUomCode(String uomCode) {
        this.uomCode = uomCode;
    }

    public void setValidPrice(AmountType validPrice) {
        this.validPrice = validPrice;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }
}
