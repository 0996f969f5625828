/*
 * Lets TikXml read and write UpdateLevel as its constant name. Unknown text reads as NONE, and
 * writing a null value throws NullPointerException.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.TypeConverter;

public class UpdateLevelConverter implements TypeConverter<UpdateLevel> {
    @Override
    public UpdateLevel read(String val) throws Exception {
        return UpdateLevel.fromString(val);
    }

    @Override
    public String write(UpdateLevel src) throws Exception {
        return src.name();
    }
}
