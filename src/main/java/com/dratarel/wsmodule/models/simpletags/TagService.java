/*
 * Holds one <service> element: an optional string id and the exceptions nested under <exceptions>,
 * read and written by TagService$$TypeAdapter.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "service")
public class TagService {
     /**
      * The list stays null when no <exception> was read, and each item sits under the <exceptions>
      * wrapper. Every item carries its own message list.
      */
     @Element
     @Path("exceptions")
     private List<TagException> exception;
     @Attribute(name = "id")
     private String id;
     
     public List<TagException> getException() {
          return exception;
     }
     
     public void setException(List<TagException> exception) {
          this.exception = exception;
     }
     
     public String getId() {
          return id;
     }
     
     public void setId(String id) {
          this.id = id;
     }
}
