/*
 * Response to an item registration, read from and written to XML through the Simple XML framework.
 * On top of the result inherited from ResponseType it carries three optional elements: an info
 * list, the registration state and a security rescan flag. equals and hashCode combine the
 * superclass's result comparison with all three fields, so two responses match only when the
 * result and every added field match.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * The order list names registrationState and securityRescan only; infolist is not named in it.
 */
@Order(elements = { "registrationState", "securityRescan" })
public class RegisterItemResponseType extends ResponseType {

    // All three elements are optional, so any of these fields may be null after parsing.
    @Element(name = "infolist", required = false)
    protected Infolist infolist;
    @Element(name = "registrationState", required = false)
    protected RegistrationStateType registrationState;
    @Element(name = "securityRescan", required = false)
    protected Boolean securityRescan;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals this type.
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass check compares the inherited result field before the local fields are
        // looked at.
        if (!super.equals(o)) return false;

        final RegisterItemResponseType that = (RegisterItemResponseType) o;

        // Each field comparison is null-safe, and two nulls count as equal.
        if (registrationState != null ? !registrationState.equals(that.registrationState) : that.registrationState != null)
            return false;
        if (infolist != null ? !infolist.equals(that.infolist) : that.infolist != null)
            return false;
        return securityRescan != null ? securityRescan.equals(that.securityRescan) : that.securityRescan == null;
    }

    public Infolist getInfolist() {
        return infolist;
    }

    public RegistrationStateType getRegistrationState() {
        return registrationState;
    }

    public Boolean getSecurityRescan() {
        return securityRescan;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash of result and folds in each field with the multiplier
        // 31, where null adds 0. Example: with a null result and all fields null, the hash stays
        // 0.
        int result = super.hashCode();
        result = 31 * result + (registrationState != null ? registrationState.hashCode() : 0);
        result = 31 * result + (securityRescan != null ? securityRescan.hashCode() : 0);
        result = 31 * result + (infolist != null ? infolist.hashCode() : 0);
        return result;
    }

    public void setInfolist(Infolist infolist) {
        this.infolist = infolist;
    }

    public void setRegistrationState(RegistrationStateType registrationState) {
        this.registrationState = registrationState;
    }

    public void setSecurityRescan( Boolean securityRescan ) { this.securityRescan = securityRescan; }

    @Override
    public String toString() {
        // The inherited result is not included in this text.
        return "RegisterItemResponseType{" +
                "registrationState=" + registrationState +
                ", securityRescan=" + securityRescan +
                ", infolist=" + infolist +
                '}';
    }
}
