package com.dratarel.wsmodule.models.simpletags;

import com.f.a.b.a_2;
import com.f.a.b.b_2;
import com.f.a.b.d;
import com.f.a.b.e;
import com.f.a.j;
import com.f.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagLevel$$TypeAdapter implements e<TagLevel> {
   private Map<String, a_2<TagLevel>> attributeBinders;
   private Map<String, b_2<TagLevel>> childElementBinders;
   
   public TagLevel$$TypeAdapter() {
      this.attributeBinders = new HashMap<>();
      this.childElementBinders = new HashMap<>();
      this.attributeBinders.put("id", new a_2<TagLevel>() {
         @Override
         public void fromXml(j reader, com.f.a.b_2 tikXml, TagLevel value) throws IOException {
            value.setId(reader.g());
         }
      });
      this.childElementBinders.put("messages", new d<TagLevel>(false) {
         {
            this.childElementBinders = new HashMap<>();
            this.childElementBinders.put("message", new b_2<TagLevel>() {
               @Override
               public void fromXml(j reader, com.f.a.b_2 tikXml, TagLevel value) throws IOException {
                  if(value.getMessage() == null) {
                     value.setMessage(new ArrayList<>());
                  }
                  
                  value.getMessage().add((TagMessage)tikXml.b(TagMessage.class).fromXml(reader, tikXml));
               }
            });
         }
      });
   }
   
   @Override
   public TagLevel fromXml(j reader, com.f.a.b_2 tikXml) throws IOException {
      TagLevel value = new TagLevel();
      
      while(reader.e()) {
         String attributeName = reader.f();
         a_2<TagLevel> attributeBinder = this.attributeBinders.get(attributeName);
         if(attributeBinder != null) {
            attributeBinder.fromXml(reader, tikXml, value);
         } else {
            if(tikXml.a() && !attributeName.startsWith("xmlns")) {
               throw new IOException("Could not map the xml attribute with the name \'" + attributeName + "\' at path " + reader.u() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.l();
         }
      }
      
      while(true) {
         while(true) {
            if(reader.d()) {
               reader.b();
               String elementName = reader.v();
               b_2<TagLevel> elementBinder = this.childElementBinders.get(elementName);
               if(elementBinder != null) {
                  elementBinder.fromXml(reader, tikXml, value);
                  reader.c();
               } else if(tikXml.a()) {
                  throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.u() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
               } else {
                  reader.w();
               }
            } else {
               if(reader.n()) {
                  if(tikXml.a()) {
                     throw new IOException("Could not map the xml element\'s text content at path \'" + reader.u() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                  }
                  
                  reader.t();
                  continue;
               }
               
               return value;
            }
         }
      }
   }
   
   @Override
   public void toXml(l writer, com.f.a.b_2 tikXml, TagLevel value, String fallbackElementName) throws IOException {
      if(value != null) {
         String elementName;
         if(fallbackElementName == null) {
            elementName = "level";
         } else {
            elementName = fallbackElementName;
         }
         
         writer.a(elementName);
         if(value.getId() != null) {
            writer.a("id", value.getId());
         }
         
         writer.a("messages");
         if(value.getMessage() != null) {
            List<TagMessage> messageList = value.getMessage();
            int size = messageList.size();
            
            for(int i = 0; i < size; ++i) {
               TagMessage tagMessage = messageList.get(i);
               tikXml.b(TagMessage.class).toXml(writer, tikXml, tagMessage, "message");
            }
         }
         
         writer.a();
         writer.a();
      }
   }
}
