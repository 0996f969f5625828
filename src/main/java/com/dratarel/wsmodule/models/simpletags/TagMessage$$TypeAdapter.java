/*
 * Maps TagMessage to and from XML for TikXml: the language attribute and the element's text.
 * fromXml joins every text chunk and sets the text once the element has no more content. toXml
 * writes the attribute and the text back, leaving out null values.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;

public class TagMessage$$TypeAdapter implements TypeAdapter<TagMessage> {

   @Override
   public TagMessage fromXml(XmlReader reader, TikXmlConfig tikXml) throws IOException {
      TagMessage value = new TagMessage();
      while(reader.hasAttribute()) {
         String attributeName = reader.nextAttributeName();
         if(attributeName.equals("language")) {
            value.setLanguage(reader.nextAttributeValue());
         } else {
            // Namespace attributes are skipped even in strict mode.
            if(tikXml.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
               throw new IOException("Could not map the xml attribute with the name \'" + attributeName + "\' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
         }
      }
      // Text may arrive in several chunks around child elements, so the chunks are joined: "ab"
      // then "cd" gives "abcd".
      StringBuilder text = new StringBuilder();
      while(true) {
         if(reader.hasElement()) {
            reader.beginElement();
            // Child elements are never mapped. Strict mode fails on the first one, and lenient
            // mode skips it whole.
            if(tikXml.exceptionOnUnreadXml()) {
               throw new IOException("Could not map the xml element with the tag name <" + reader.nextElementName() + "> at path \'" + reader.getPath() + "\' to java class.");
            }
            reader.skipRemainingElement();
         } else if(reader.hasTextContent()) {
            text.append(reader.nextTextContent());
         } else {
            // An element with no text gets the empty string, not null.
            value.setText(text.toString());
            return value;
         }
      }
   }

   @Override
   public void toXml(XmlWriter writer, TikXmlConfig tikXml, TagMessage value, String fallbackElementName) throws IOException {
      if(value != null) {
         // A null name falls back to "message", the same name the @Xml annotation gives.
         writer.beginElement(fallbackElementName == null ? "message" : fallbackElementName);
         if(value.getLanguage() != null) {
            writer.attribute("language", value.getLanguage());
         }
         if(value.getText() != null) {
            writer.textContent(value.getText());
         }
         writer.endElement();
      }
   }
}
