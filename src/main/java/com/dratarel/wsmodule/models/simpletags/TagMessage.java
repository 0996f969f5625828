/*
 * A language attribute and the element's text content, mapped through the annotations. TikXml's
 * adapter reads and writes them only through the getters and setters.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.TextContent;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "message")
public class TagMessage {
     @Attribute(name = "language")
     private String language;
     @TextContent
     private String text;

     public String getLanguage() {
          return language;
     }

     public void setLanguage(String language) {
          this.language = language;
     }

     public String getText() {
          return text;
     }

     public void setText(String text) {
          this.text = text;
     }
}
