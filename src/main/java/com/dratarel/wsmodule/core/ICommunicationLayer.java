package com.dratarel.wsmodule.core;

/**
 * Takes the credentials that a registration reply carries.
 */
interface ICommunicationLayer {
    void updateAuthAndMd5(String userHash, String passHash, Integer userId, Integer registrationId);
}
