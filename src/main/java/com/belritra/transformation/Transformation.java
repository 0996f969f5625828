/*
 * Wraps a native transformation object. A factory builds an empty one and loads its specification
 * from a JSON string, and transform then sends a list of typed data items through native code and
 * reads back one result. Every native buffer created along the way is released after its contents
 * are copied into Java strings. Native failures surface as JsonValidationException during parsing
 * or IllegalArgumentException during transformation.
 */
package com.belritra.transformation;

import com.belritra.base.util.JsonValidationException;
import com.belritra.recognition.Native;
import com.belritra.recognition.NativeHandle;
import com.belritra.recognition.RecognitionContext;

import java.util.List;

public final class Transformation extends NativeHandle {

    private Transformation() {
        super(Native.sp_transformation_new());
    }

    private Transformation(RecognitionContext context) {
      super(createContextHandle(context));
    }

    /**
     * The native call reports its status through the one-element array; the handle is accepted
     * only when it is nonzero and the status equals the success code, otherwise the status code is
     * turned into a native message for the exception.
     */
    private static long createContextHandle(RecognitionContext context) {
        long[] contextStatus = { 0L };
        long handle = Native.sp_transformation_new_with_context(context.getHandle(), contextStatus);
        if (handle == 0 || contextStatus[0] != Native.SC_RECOGNITION_CONTEXT_STATUS_SUCCESS_get()) {
            throw new IllegalArgumentException(Native.sc_context_status_flag_get_message((int)contextStatus[0]));
        }
        return handle;
    }

    public static Transformation fromJson(String jsonSpecification) throws JsonValidationException {
        Transformation transformation = new Transformation();
        transformation.parseJson(jsonSpecification);
        return transformation;
    }

    /**
     * The native result carries a C string that is null when parsing succeeded and an error text
     * otherwise; the string is copied before the data is freed.
     */
    private void parseJson(String json) throws JsonValidationException {
        long nativeData = Native.sp_transformation_from_json(this.handle, json, json.length());
        String errorMessage = Native.SpData_c_str_get(nativeData);
        Native.sp_data_free(nativeData);

        if (errorMessage != null) {
            throw new JsonValidationException(errorMessage);
        }
    }


    /**
     * Transform a batch of Data.
     *
     * @param data   The list of Data to transform
     */
    public TransformationData transform(List<TransformationData> data) {
        // Each native item is kept in this array so it can be freed in the finally block once the
        // call is done.
        long[] nativeDataAll = new long[data.size()];
        long nativeInputData = Native.sp_transformation_data_make_array(data.size());
        for(int i = 0; i < data.size(); i++) {
            TransformationData nativeItem = data.get(i);
            nativeDataAll[i] = Native.sp_transformation_data_new(nativeItem.getType(), nativeItem.getValue(),
                nativeItem.getValue().length(), nativeItem.getBytes(), nativeItem.getBytes().length);
            Native.sp_transformation_data_array_set(nativeInputData, i, nativeDataAll[i]);
        }

        // The output array has room for one item, and only slot 0 is read back as the result.
        long nativeOutputData = Native.sp_transformation_data_make_array(1);

        Native.sp_transformation_transform_data(this.handle, nativeInputData, data.size(), nativeOutputData);

        long nativeData = Native.sp_transformation_data_array_get(nativeOutputData, 0);
        TransformationData result;
        try {
            if (nativeData == 0) {
                throw new IllegalArgumentException("Transformation failed due to unknown reason");
            }

            // A zero from the check means failure; the native error text is copied, its buffer
            // freed, and the text becomes the exception message.
            if (Native.sp_transformation_data_is_ok(nativeData) == 0) {
                long nativeErrorMsg = Native.sp_transformation_data_get_error_message(nativeData);
                String errorMessage = Native.SpData_c_str_get(nativeErrorMsg);
                Native.sp_data_free(nativeErrorMsg);
                throw new IllegalArgumentException(errorMessage);
            }

            long nativeStringType = Native.sp_transformation_data_get_type(nativeData);
            String type = Native.SpData_c_str_get(nativeStringType);
            Native.sp_data_free(nativeStringType);

            long nativeStringValue = Native.sp_transformation_data_get_string_value(nativeData);
            String value = Native.SpData_c_str_get(nativeStringValue);
            Native.sp_data_free(nativeStringValue);

            // The result bytes are the string value encoded with the platform default charset.
            result = new TransformationData(type, value, value.getBytes());
        } finally {
            // This cleanup runs on both success and failure, releasing the input array, each input
            // item, the output array and the output item.
            Native.sp_transformation_data_free_array(nativeInputData);
            Native.sp_transformation_data_free_array(nativeOutputData);
            for(int i = 0; i < nativeDataAll.length; i++) {
                Native.sp_transformation_data_free(nativeDataAll[i]);
            }
            Native.sp_transformation_data_free(nativeData);
        }
        return result;
    }

    @Override
    protected void free(long handle) {
        Native.sp_transformation_free(handle);
    }

}
