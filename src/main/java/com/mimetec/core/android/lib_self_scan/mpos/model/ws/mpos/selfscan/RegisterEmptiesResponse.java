/*
 * Response to registering empties, read by Simple from a registerEmptiesResponse root. Its only
 * child, registrationState, maps to RegistrationStateType.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegistrationStateType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="registerEmptiesResponse")
@Order(elements={"registrationState"})
public class RegisterEmptiesResponse extends ResponseType
{

    public RegisterEmptiesResponse()
    {
        super();
    }

    // Optional, so a response without this element still parses and the field simply stays null.
    @Element(name = "registrationState",required = false)
    protected RegistrationStateType registrationState;


    public RegistrationStateType getRegistrationState()
    {
        return registrationState;
    }

    public void setRegistrationState(RegistrationStateType registrationState)
    {
        this.registrationState = registrationState;
    }

}
