/*
 * Holds one <status> element: an int id and the messages under its <messages> wrapper, read and
 * written by TagStatus$$TypeAdapter.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "status")
public class TagStatus {
     /**
      * A primitive, so an absent attribute yields 0, and 0 is always written back out.
      */
     @Attribute(name = "id")
     private int id;
     /**
      * The list stays null until a <message> is read; its entries sit inside <messages>.
      */
     @Element
     @Path("messages")
     private List<TagMessage> message;
     
     public int getId() {
          return id;
     }
     
     public void setId(int id) {
          this.id = id;
     }
     
     public List<TagMessage> getMessage() {
          return message;
     }
     
     public void setMessage(List<TagMessage> message) {
          this.message = message;
     }
}
