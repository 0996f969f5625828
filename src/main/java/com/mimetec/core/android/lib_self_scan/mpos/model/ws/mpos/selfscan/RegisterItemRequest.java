/*
 * Request model for registering a scanned item, serialized to XML by Simple and also passed
 * between Android components as a Parcelable. Every element is optional, so null fields are left
 * out of the XML. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, after the RequestType part, with a flag byte marking whether the trigger list exists.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PromotionTriggerType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix="ns2", reference="http://www.gk-software.com/ldl/pos/mobile/1.0.10"),
        @Namespace(prefix="ns3", reference="http://www.gk-software.com/gkretail/pos/mobile/1.0.10"),
        @Namespace(reference="http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0")
})
@Root(name="ns2:registerItemRequest")
@Order(elements={"requestId","ean","registrationNumber","promotionTrigger","barcodeType"})
public class RegisterItemRequest extends RequestType implements Parcelable
{

    public RegisterItemRequest()
    {
        super();
    }

    @Element(name="ean",required = false)
    @Namespace(reference = ParkTransactionRequest.GK_LDL_POS_NAMESPACE)
    protected String ean;

    @Element(name="registrationNumber",required = false)
    @Namespace(reference = ParkTransactionRequest.GK_LDL_POS_NAMESPACE)
    protected String registrationNumber;


    // inline = true drops any wrapping element, so each PromotionTriggerType is written as its own
    // promotionTrigger element in the ns3 namespace, between registrationNumber and barcodeType as
    // set by @Order.
    @ElementList(name="promotionTrigger", entry="promotionTrigger", inline = true, required = false)
    @Namespace(reference = ParkTransactionRequest.GK_RETAIL_POS_NAMESPACE_1010)
    protected List<PromotionTriggerType> promotionTriggers;

    @Element(name="barcodeType",required = false)
    @Namespace(reference = ParkTransactionRequest.GK_LDL_POS_NAMESPACE)
    public String barcodeType;



    // Reads fields back in exactly the order writeToParcel wrote them, with the superclass part
    // first. A flag byte of 0x01 means a list follows; any other value restores the list as null
    // rather than empty.
    protected RegisterItemRequest(Parcel in) {
        super(in);
        ean = in.readString();
        registrationNumber = in.readString();
        if (in.readByte() == 0x01) {
            promotionTriggers = new ArrayList<PromotionTriggerType>();
            // readList fills the freshly created list, using PromotionTriggerType's class loader
            // to rebuild its elements.
            in.readList(promotionTriggers, PromotionTriggerType.class.getClassLoader());
        } else {
            promotionTriggers = null;
        }
        barcodeType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first so that the Parcel constructor can pass the same stream to
        // super(in) before reading the fields below.
        super.writeToParcel(dest, flags);
        dest.writeString(ean);
        dest.writeString(registrationNumber);
        // The flag keeps null distinct from empty on the receiving side. For example, null writes
        // only 0x00, while an empty list writes 0x01 followed by a zero-length list.
        if (promotionTriggers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(promotionTriggers);
        }
        dest.writeString(barcodeType);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RegisterItemRequest> CREATOR = new Parcelable.Creator<RegisterItemRequest>() {
        @Override
        public RegisterItemRequest createFromParcel(Parcel in) {
            return new RegisterItemRequest(in);
        }

        @Override
        public RegisterItemRequest[] newArray(int size) {
            return new RegisterItemRequest[size];
        }
    };

    public String getBarcodeType() {
        return barcodeType;
    }

    public String getEan()
    {
        return ean;
    }

    public List<PromotionTriggerType> getPromotionTriggers()
    {
        return promotionTriggers;
    }

    public String getRegistrationNumber()
    {
        return registrationNumber;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setEan(String ean)
    {
        this.ean = ean;
    }

    public void setPromotionTriggers(List<PromotionTriggerType> promotionTriggers)
    {
        this.promotionTriggers = promotionTriggers;
    }

    public void setRegistrationNumber(String registrationNumber)
    {
        this.registrationNumber = registrationNumber;
    }


    // Prints the four fields declared here, and the trigger list appears through the list's own
    // toString.
    @Override
    public String toString()
    {
        return "RegisterItemRequest{" +
                "ean='" + ean + '\'' +
                ", registrationNumber='" + registrationNumber + '\'' +
                ", promotionTriggers=" + promotionTriggers +
                ", barcodeType='" + barcodeType + '\'' +
                '}';
    }
}
