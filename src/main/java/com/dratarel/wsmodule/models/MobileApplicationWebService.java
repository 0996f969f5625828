package com.dratarel.wsmodule.models;

import com.f.a.a.a_2;
import com.f.a.a.e;
import com.f.a.a.g;

import java.io.Serializable;

/**
 * The type adapter reads id and version as attributes and wsEndpoint as a child element.
 */
@g
public class MobileApplicationWebService implements Serializable {

    @a_2
    private String id;

    @a_2
    private String version;

    @e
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
