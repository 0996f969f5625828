/*
 * Holds one <exception> element: two optional string attributes and a list of messages nested
 * under a <messages> wrapper, all read and written by TagException$$TypeAdapter through these
 * accessors.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "exception")
public class TagException {
     @Attribute(name = "typePattern")
     private String typePattern;
     @Attribute(name = "id")
     private String id;
     /**
      * The list stays null when no <message> was read, so callers must check before iterating. Its
      * items sit inside a <messages> wrapper, not directly under <exception>.
      */
     @Element
     @Path("messages")
     private List<TagMessage> message;
     
     public String getTypePattern() {
          return typePattern;
     }
     
     public void setTypePattern(String typePattern) {
          this.typePattern = typePattern;
     }
     
     public String getId() {
          return id;
     }
     
     public void setId(String id) {
          this.id = id;
     }
     
     public List<TagMessage> getMessage() {
          return message;
     }
     
     public void setMessage(List<TagMessage> message) {
          this.message = message;
     }
}
