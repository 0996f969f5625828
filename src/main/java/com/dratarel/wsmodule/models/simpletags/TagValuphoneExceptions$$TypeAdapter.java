/*
 * Reads and writes the XML form of TagValuphoneExceptions for TikXml. Reading skips or rejects
 * root attributes, then sends each child element to a binder found by tag name in
 * childElementBinders. Nested binders step down through defaults/httpStatus, defaults/exceptions,
 * servlets and services. Each repeated leaf element there is parsed by the adapter that config
 * returns for its type, and added to a list on the same value object. Writing follows the same
 * paths in a fixed order. It opens every container element even when its list is null.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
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

public class TagValuphoneExceptions$$TypeAdapter
  implements TypeAdapter<TagValuphoneExceptions>
{
  /**
   * Keys are only the root's direct children: "defaults", "servlets" and "services". Any other tag
   * name gives a null lookup in fromXml. The map is filled once, in the instance initializer
   * below, and is only read after that.
   */
  private Map<String, ChildElementBinder<TagValuphoneExceptions>> childElementBinders;
  
  {
    this.childElementBinders = new HashMap<String, ChildElementBinder<TagValuphoneExceptions>>();
    
    // "defaults" holds the nested "httpStatus" and "exceptions" elements
    this.childElementBinders.put("defaults", new NestedChildElementBinder<TagValuphoneExceptions>(false)
    {
      {
        // Each nested binder gets its own map, keyed by the tag names found one level further
        // down, so "status" is only recognised inside defaults/httpStatus.
        childElementBinders = new HashMap<>();
        childElementBinders.put("httpStatus", new NestedChildElementBinder<TagValuphoneExceptions>(false)
        {
          {
            childElementBinders = new HashMap<>();
            childElementBinders.put("status", new ChildElementBinder<TagValuphoneExceptions>()
            {
              public void fromXml(XmlReader reader, TikXmlConfig config, TagValuphoneExceptions value)
              throws IOException
              {
                // The list is created on the first status element. A document with an empty or
                // missing httpStatus therefore leaves getStatus() null rather than empty.
                if (value.getStatus() == null) {
                  value.setStatus(new ArrayList<TagStatus>());
                }
                // Each element is appended in document order, and duplicates are kept. For
                // example, two status elements give a list of size 2.
                value.getStatus().add((TagStatus)config.getTypeAdapter(TagStatus.class).fromXml(reader, config));
              }
            });
          }
        });
        childElementBinders.put("exceptions", new NestedChildElementBinder<TagValuphoneExceptions>(false)
        {
          {
            childElementBinders = new HashMap<>();
            childElementBinders.put("exception", new ChildElementBinder<TagValuphoneExceptions>()
            {
              public void fromXml(XmlReader reader, TikXmlConfig config, TagValuphoneExceptions value)
              throws IOException
              {
                // The same lazy creation as for status applies here, so without any exception
                // element getException() stays null.
                if (value.getException() == null) {
                  value.setException(new ArrayList<TagException>());
                }
                value.getException().add((TagException)config.getTypeAdapter(TagException.class).fromXml(reader, config));
              }
            });
          }
        });
      }
    });
    this.childElementBinders.put("servlets", new NestedChildElementBinder<TagValuphoneExceptions>(false)
    {
      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("servlet", new ChildElementBinder<TagValuphoneExceptions>()
        {
          public void fromXml(XmlReader reader, TikXmlConfig config, TagValuphoneExceptions value)
          throws IOException
          {
            // Servlet elements go into their own list, which is created on the first match in the
            // same way.
            if (value.getServlet() == null) {
              value.setServlet(new ArrayList<TagServlet>());
            }
            value.getServlet().add((TagServlet)config.getTypeAdapter(TagServlet.class).fromXml(reader, config));
          }
        });
      }
    });
    this.childElementBinders.put("services", new NestedChildElementBinder<TagValuphoneExceptions>(false)
    {
      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("service", new ChildElementBinder<TagValuphoneExceptions>()
        {
          public void fromXml(XmlReader reader, TikXmlConfig config, TagValuphoneExceptions value)
          throws IOException
          {
            // Service elements follow the same pattern, added in document order to a list created
            // on first use.
            if (value.getService() == null) {
              value.setService(new ArrayList<TagService>());
            }
            value.getService().add((TagService)config.getTypeAdapter(TagService.class).fromXml(reader, config));
          }
        });
      }
    });
  }
  
  /**
   * Always builds a fresh value, so every list starts null, and only the binders fill it.
   */
  public TagValuphoneExceptions fromXml(XmlReader reader, TikXmlConfig config)
    throws IOException
  {
    TagValuphoneExceptions value = new TagValuphoneExceptions();
    while (reader.hasAttribute())
    {
      String attributeName = reader.nextAttributeName();
      // When config.exceptionOnUnreadXml() is true, any attribute whose name does not start with "xmlns" is an error.
      // Names starting with "xmlns" never raise it.
      if ((config.exceptionOnUnreadXml()) && (!attributeName.startsWith("xmlns"))) {
        throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. " + "Have you annotated such a field in your java class to map this xml attribute? " + "Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }
      // The attribute is consumed without being stored, so the loop moves on to the next attribute
      // or leaves once none remain.
      reader.skipAttributeValue();
    }
    // The loop leaves only through the break, when the reader has neither a child element nor text
    // content left.
    while (true)
    {
      if (reader.hasElement())
      {
        // beginElement has to run before nextElementName, and the matching endElement comes only
        // after the binder has consumed the element's inside.
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder<TagValuphoneExceptions> childElementBinder = this.childElementBinders.get(childElementName);
        if (childElementBinder != null)
        {
          childElementBinder.fromXml(reader, config, value);
          reader.endElement();
        }
        else if (config.exceptionOnUnreadXml())
        {
          // An unknown child tag fails the whole read only when config.exceptionOnUnreadXml() is true. Otherwise it
          // goes to reader.skipRemainingElement() and reading continues.
          throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.getPath() + "' to java class. " + "Have you annotated such a field in your java class to map this xml attribute? " + "Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
        else
        {
          // The whole unknown subtree is consumed, so the siblings after it are still read. For
          // example, an extra element between defaults and servlets is simply dropped.
          reader.skipRemainingElement();
        }
      }
      else
      {
        // Text content on the root is never mapped. It raises an error only when config.exceptionOnUnreadXml() is
        // true.
        if (!reader.hasTextContent()) {
          break;
        }
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. " + "Have you annotated such a field in your java class to map the xml element's text content? " + "Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
        reader.skipTextContent();
      }
    }
    return value;
  }
  
  /**
   * A null value writes nothing at all. A null elementTagName falls back to the root name
   * "valuephoneExceptions".
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, TagValuphoneExceptions value, String elementTagName)
    throws IOException
  {
    if (value != null)
    {
      if (elementTagName == null) {
        elementTagName = "valuephoneExceptions";
      }
      writer.beginElement(elementTagName);
      // Containers are written even for null lists. An empty model writes empty defaults, servlets
      // and services, and reading that back gives null lists, not empty ones.
      writer.beginElement("defaults");
      writer.beginElement("httpStatus");
      if (value.getStatus() != null)
      {
        List<TagStatus> subvalues = value.getStatus();
        // Each item is written through the adapter that config provides for TagStatus, under the
        // tag "status", in list order.
        for (int i = 0; i < subvalues.size(); i++) {
          config.getTypeAdapter(TagStatus.class).toXml(writer, config, subvalues.get(i), "status");
        }
      }
      writer.endElement();
      writer.beginElement("exceptions");
      if (value.getException() != null)
      {
        List<TagException> subvalues = value.getException();
        for (int i = 0; i < subvalues.size(); i++) {
          config.getTypeAdapter(TagException.class).toXml(writer, config, subvalues.get(i), "exception");
        }
      }
      writer.endElement();
      // Each writer.beginElement(name) is paired with a later writer.endElement(). Here two pairs end back to back,
      // first "exceptions" and then "defaults". Keep the counts equal when adding elements.
      writer.endElement();
      // Servlets come after defaults in the output, and each item is written under the tag
      // "servlet".
      writer.beginElement("servlets");
      if (value.getServlet() != null)
      {
        List<TagServlet> subvalues = value.getServlet();
        for (int i = 0; i < subvalues.size(); i++) {
          config.getTypeAdapter(TagServlet.class).toXml(writer, config, subvalues.get(i), "servlet");
        }
      }
      writer.endElement();
      // Services come last, and each item is written under the tag "service".
      writer.beginElement("services");
      if (value.getService() != null)
      {
        List<TagService> subvalues = value.getService();
        for (int i = 0; i < subvalues.size(); i++) {
          config.getTypeAdapter(TagService.class).toXml(writer, config, subvalues.get(i), "service");
        }
      }
      writer.endElement();
      // Closes the root element opened at the start of this method.
      writer.endElement();
    }
  }
}
