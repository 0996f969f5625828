/*
 * Reads and writes <status> elements as TagStatus objects. Unlike the other adapters here, the id
 * attribute is parsed as an int. The constructor maps that attribute and a <messages> wrapper
 * whose nested binder passes each <message> to the TagMessage adapter from the config. fromXml
 * handles attributes, then children and text until none remain. toXml always writes the id,
 * because it cannot be null.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagStatus$$TypeAdapter implements TypeAdapter<TagStatus> {
   /**
    * Only "id" is known to this map.
    */
   private Map<String, AttributeBinder<TagStatus>> attributeBinders;
   /**
    * Holds "messages" only; a <message> outside that wrapper counts as unknown.
    */
   private Map<String, ChildElementBinder<TagStatus>> childElementBinders;
   
   public TagStatus$$TypeAdapter() {
      this.attributeBinders = new HashMap<>();
      this.childElementBinders = new HashMap<>();
      this.attributeBinders.put("id", new AttributeBinder<TagStatus>() {
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig tikXml, TagStatus value) throws IOException {
            // The value is parsed to an int, not kept as text. If the attribute is missing, the
            // field keeps its default of 0.
            value.setId(reader.nextAttributeValueAsInt());
         }
      });
      // The initializer's map restricts "message" matching to children of <messages>.
      this.childElementBinders.put("messages", new NestedChildElementBinder<TagStatus>(false) {
         {
            this.childElementBinders = new HashMap<>();
            this.childElementBinders.put("message", new ChildElementBinder<TagStatus>() {
               @Override
               public void fromXml(XmlReader reader, TikXmlConfig tikXml, TagStatus value) throws IOException {
                  // The list is created on the first message and stays null without one. Repeated
                  // wrappers append to the same list.
                  if(value.getMessage() == null) {
                     value.setMessage(new ArrayList<>());
                  }
                  
                  // The config's TagMessage adapter reads each message, and results are kept in
                  // document order.
                  value.getMessage().add((TagMessage)tikXml.getTypeAdapter(TagMessage.class).fromXml(reader, tikXml));
               }
            });
         }
      });
   }
   
   @Override
   public TagStatus fromXml(XmlReader reader, TikXmlConfig tikXml) throws IOException {
      // A status read without an id attribute keeps id 0.
      TagStatus value = new TagStatus();
      
      // Attributes are read first, before any child content.
      while(reader.hasAttribute()) {
         String attributeName = reader.nextAttributeName();
         AttributeBinder<TagStatus> attributeBinder = this.attributeBinders.get(attributeName);
         if(attributeBinder != null) {
            attributeBinder.fromXml(reader, tikXml, value);
         } else {
            // Strict mode throws for unknown attributes except xmlns-prefixed ones; lenient mode
            // skips them.
            if(tikXml.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
               throw new IOException("Could not map the xml attribute with the name \'" + attributeName + "\' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
         }
      }
      
      // One child or text run per pass; the method returns when none is left.
      while(true) {
         while(true) {
            if(reader.hasElement()) {
               reader.beginElement();
               String elementName = reader.nextElementName();
               ChildElementBinder<TagStatus> elementBinder = this.childElementBinders.get(elementName);
               if(elementBinder != null) {
                  elementBinder.fromXml(reader, tikXml, value);
                  // Closes the child after its binder consumed it.
                  reader.endElement();
               } else if(tikXml.exceptionOnUnreadXml()) {
                  throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
               } else {
                  // Drops the unknown child with its nested content.
                  reader.skipRemainingElement();
               }
            } else {
               if(reader.hasTextContent()) {
                  if(tikXml.exceptionOnUnreadXml()) {
                     throw new IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                  }
                  
                  reader.skipTextContent();
                  continue;
               }
               
               // The caller consumes the closing </status>.
               return value;
            }
         }
      }
   }
   
   @Override
   public void toXml(XmlWriter writer, TikXmlConfig tikXml, TagStatus value, String fallbackElementName) throws IOException {
      // Nothing is written for a null status.
      if(value != null) {
         String elementName;
         // "status" applies only when the fallback name is null.
         if(fallbackElementName == null) {
            elementName = "status";
         } else {
            elementName = fallbackElementName;
         }
         
         writer.beginElement(elementName);
         // Written unconditionally, since an int has no null. A status parsed without an id is
         // written back as id="0".
         writer.attribute("id", value.getId());
         // An empty or null list still produces <messages/>, which reads back as a null list.
         writer.beginElement("messages");
         if(value.getMessage() != null) {
            List<TagMessage> messageList = value.getMessage();
            int size = messageList.size();
            
            for(int i = 0; i < size; ++i) {
               TagMessage errorMessage = messageList.get(i);
               // Entries are named "message" to match the nested binder's key.
               tikXml.getTypeAdapter(TagMessage.class).toXml(writer, tikXml, errorMessage, "message");
            }
         }
         
         // Closes <messages>, then the status element.
         writer.endElement();
         writer.endElement();
      }
   }
}
