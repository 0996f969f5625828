package com.dratarel.wsmodule.models.recipeservice;

/**
 * How a recommendation was passed on; only the name is sent.
 */
public enum ReceivingService {
    EMAIL,
    SMS,
    OTHER
}
