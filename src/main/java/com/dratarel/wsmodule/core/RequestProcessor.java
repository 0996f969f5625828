package com.dratarel.wsmodule.core;

import com.c.a.c.a_2;

/**
 * RequestProcessor - Interface to indicate RequestProcessor
 */
public interface RequestProcessor <A extends a_2, T> {
    
    /** Get the callback */
    public Response<T> getCallback ();
    
    /** Get the soap envelope, so it can be adjusted */
    public A getSoapEnvelope ();
    
    /** Process the result and modify the input by returning some user defined result */
    public Object processResult (A soapEnvelope, Object result);

}
