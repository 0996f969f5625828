/*
 * Holds one <servlet> element: an optional string id and the levels listed under <levels>, filled
 * and written by TagServlet$$TypeAdapter.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "servlet")
public class TagServlet {
     @Attribute(name = "id")
     private String id;
     /**
      * Null until a <level> is read; each level carries its own messages, nested in <levels>.
      */
     @Element
     @Path("levels")
     private List<TagLevel> level;
     
     public String getId() {
          return id;
     }
     
     public void setId(String id) {
          this.id = id;
     }
     
     public List<TagLevel> getLevel() {
          return level;
     }
     
     public void setLevel(List<TagLevel> level) {
          this.level = level;
     }
}
