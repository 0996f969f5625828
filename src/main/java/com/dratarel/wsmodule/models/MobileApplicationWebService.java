package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * The type adapter reads id and version as attributes and wsEndpoint as a child element.
 */
@Xml
public class MobileApplicationWebService implements Serializable {

    @Attribute
    private String id;

    @Attribute
    private String version;

    @PropertyElement
    private String wsEndpoint;

    /**
     * Needed by the type adapter, which creates an empty instance before filling it.
     */
    public MobileApplicationWebService() {
    }

    /**
     * Get id of service.
     *
     * @return Id of service.
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Get version of service.
     *
     * @return Version of service.
     *
     */
    public String getVersion() {
        return version;
    }

    /**
     * Get Endpoint of webservice.
     *
     * @return WS endpoint.
     *
     */
    public String getWsEndpoint() {
        return wsEndpoint;
    }

    /**
     * Set id of service.
     *
     * @param id id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set version of service.
     *
     * @param version service version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Set endpoint of webservice.
     *
     * @param wsEndpoint WS endpoint address to set
     */
    public void setWsEndpoint(String wsEndpoint) {
        this.wsEndpoint = wsEndpoint;
    }

}
