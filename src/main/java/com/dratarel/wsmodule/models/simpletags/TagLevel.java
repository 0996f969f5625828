/*
 * Holds one <level> element: an optional string id and the messages found under its <messages>
 * wrapper, filled and serialized by TagLevel$$TypeAdapter.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "level")
public class TagLevel {
     @Attribute(name = "id")
     private String id;
     /**
      * The list is null until a <message> is read; its entries are nested in <messages>.
      */
     @Element
     @Path("messages")
     private List<TagMessage> message;
     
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
