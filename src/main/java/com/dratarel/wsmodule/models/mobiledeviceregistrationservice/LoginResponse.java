/*
 * Carries the two parts of a login reply, the application registration and the user's devices.
 * They are filled only through the setters, and no getters are declared here.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import java.io.Serializable;

/**
 * Outcome of a login: the application registration and the user's devices.
 */
public class LoginResponse implements Serializable {
    private MobileApplicationRegistration mobileApplicationRegistration;
    private MobileDevices mobileDevices;

    public void setMobileApplicationRegistration(MobileApplicationRegistration mobileApplicationRegistration) {
        this.mobileApplicationRegistration = mobileApplicationRegistration;
    }

    public void setMobileDevices(MobileDevices mobileDevices) {
        this.mobileDevices = mobileDevices;
    }
}
