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

public class TagService$$TypeAdapter implements e<TagService> {
   private Map<String, a_2<TagService>> attributeBinders;
   private Map<String, b_2<TagService>> childElementBinders;
   
   public TagService$$TypeAdapter() {
      this.attributeBinders = new HashMap<>();
      this.childElementBinders = new HashMap<>();
      this.attributeBinders.put("id", new a_2<TagService>() {
         @Override
         public void fromXml(j reader, com.f.a.b_2 tikXml, TagService value) throws IOException {
            value.setId(reader.g());
         }
      });
      this.childElementBinders.put("exceptions", new d<TagService>(false) {
         {
            this.childElementBinders = new HashMap<>();
            this.childElementBinders.put("exception", new b_2<TagService>() {
               @Override
               public void fromXml(j reader, com.f.a.b_2 tikXml, TagService value) throws IOException {
                  if(value.getException() == null) {
                     value.setException(new ArrayList<>());
                  }
                  
                  value.getException().add((TagException)tikXml.b(TagException.class).fromXml(reader, tikXml));
               }
            });
         }
      });
   }
   
   @Override
   public TagService fromXml(j reader, com.f.a.b_2 tikXml) throws IOException {
      TagService value = new TagService();
      
      while(reader.e()) {
         String attributeName = reader.f();
         a_2<TagService> attributeBinder = this.attributeBinders.get(attributeName);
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
               b_2<TagService> elementBinder = this.childElementBinders.get(elementName);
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
   public void toXml(l writer, com.f.a.b_2 tikXml, TagService value, String fallbackElementName) throws IOException {
      if(value != null) {
         String elementName;
         if(fallbackElementName == null) {
            elementName = "service";
         } else {
            elementName = fallbackElementName;
         }
         
         writer.a(elementName);
         if(value.getId() != null) {
            writer.a("id", value.getId());
         }
         
         writer.a("exceptions");
         if(value.getException() != null) {
            List<TagException> exceptionList = value.getException();
            int size = exceptionList.size();
            
            for(int i = 0; i < size; ++i) {
               TagException tagException = exceptionList.get(i);
               tikXml.b(TagException.class).toXml(writer, tikXml, tagException, "exception");
            }
         }
         
         writer.a();
         writer.a();
      }
   }
}
