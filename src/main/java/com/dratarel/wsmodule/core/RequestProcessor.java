package com.dratarel.wsmodule.core;

import com.c.a.c.ReferenceEnvelope;

/**
 * RequestProcessor - Interface to indicate RequestProcessor
 */
public interface RequestProcessor <A extends ReferenceEnvelope, T> {
    
    /** Get the callback */
    public Response<T> getCallback ();
    
    /** Get the soap envelope, so it can be adjusted */
    public A getSoapEnvelope ();
    
    /** Process the result and modify the input by returning some user defined result */
    public Object processResult (A soapEnvelope, Object result);

}
