package com.dratarel.wsmodule.models.simpletags;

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

public class TagValuphoneExceptions$$TypeAdapter
  implements e<TagValuphoneExceptions>
{
  /**
   * Keys are the direct child tag names of the root. A name with no entry goes to the
   * error-or-skip branch in fromXml.
   */
  private Map<String, b_2<TagValuphoneExceptions>> childElementBinders;
  
  {
    this.childElementBinders = new HashMap<String, b_2<TagValuphoneExceptions>>();
    
    // "defaults" holds the nested "httpStatus" and "exceptions" elements
    this.childElementBinders.put("defaults", new d<TagValuphoneExceptions>(false)
    {
      {
        // Each nested binder has its own map, so "status" is recognised only inside "httpStatus",
        // never directly under "defaults" or the root.
        childElementBinders = new HashMap<>();
        childElementBinders.put("httpStatus", new d<TagValuphoneExceptions>(false)
        {
          {
            childElementBinders = new HashMap<>();
            childElementBinders.put("status", new b_2<TagValuphoneExceptions>()
            {
              public void fromXml(j reader, com.f.a.b_2 config, TagValuphoneExceptions value)
              throws IOException
              {
                // The list is created lazily, so a document with no status entries leaves
                // getStatus() null rather than empty. The other three lists follow the same rule.
                if (value.getStatus() == null) {
                  value.setStatus(new ArrayList<TagStatus>());
                }
                // Repeated elements are appended one by one, so the list keeps document order and
                // keeps duplicates.
                value.getStatus().add((TagStatus)config.b(TagStatus.class).fromXml(reader, config));
              }
            });
          }
        });
        childElementBinders.put("exceptions", new d<TagValuphoneExceptions>(false)
        {
          {
            childElementBinders = new HashMap<>();
            childElementBinders.put("exception", new b_2<TagValuphoneExceptions>()
            {
              public void fromXml(j reader, com.f.a.b_2 config, TagValuphoneExceptions value)
              throws IOException
              {
                if (value.getException() == null) {
                  value.setException(new ArrayList<TagException>());
                }
                value.getException().add((TagException)config.b(TagException.class).fromXml(reader, config));
              }
            });
          }
        });
      }
    });
    this.childElementBinders.put("servlets", new d<TagValuphoneExceptions>(false)
    {
      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("servlet", new b_2<TagValuphoneExceptions>()
        {
          public void fromXml(j reader, com.f.a.b_2 config, TagValuphoneExceptions value)
          throws IOException
          {
            if (value.getServlet() == null) {
              value.setServlet(new ArrayList<TagServlet>());
            }
            value.getServlet().add((TagServlet)config.b(TagServlet.class).fromXml(reader, config));
          }
        });
      }
    });
    this.childElementBinders.put("services", new d<TagValuphoneExceptions>(false)
    {
      {
        childElementBinders = new HashMap<>();
        childElementBinders.put("service", new b_2<TagValuphoneExceptions>()
        {
          public void fromXml(j reader, com.f.a.b_2 config, TagValuphoneExceptions value)
          throws IOException
          {
            if (value.getService() == null) {
              value.setService(new ArrayList<TagService>());
            }
            value.getService().add((TagService)config.b(TagService.class).fromXml(reader, config));
          }
        });
      }
    });
  }
  
  public TagValuphoneExceptions fromXml(j reader, com.f.a.b_2 config)
    throws IOException
  {
    TagValuphoneExceptions value = new TagValuphoneExceptions();
    while (reader.e())
    {
      String attributeName = reader.f();
      // When config.a() is true, any attribute whose name does not start with "xmlns" is an error.
      // Names starting with "xmlns" never raise it.
      if ((config.a()) && (!attributeName.startsWith("xmlns"))) {
        throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.u() + " to java class. " + "Have you annotated such a field in your java class to map this xml attribute? " + "Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }
      reader.l();
    }
    // The loop ends only through the break below, once neither branch finds more to handle at this
    // level.
    while (true)
    {
      if (reader.d())
      {
        reader.b();
        String childElementName = reader.v();
        b_2<TagValuphoneExceptions> childElementBinder = this.childElementBinders.get(childElementName);
        if (childElementBinder != null)
        {
          childElementBinder.fromXml(reader, config, value);
          reader.c();
        }
        else if (config.a())
        {
          // An unknown child tag fails the whole read only when config.a() is true. Otherwise it
          // goes to reader.w() and reading continues.
          throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.u() + "' to java class. " + "Have you annotated such a field in your java class to map this xml attribute? " + "Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
        else
        {
          reader.w();
        }
      }
      else
      {
        // Text content on the root is never mapped. It raises an error only when config.a() is
        // true.
        if (!reader.n()) {
          break;
        }
        if (config.a()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.u() + " to java class. " + "Have you annotated such a field in your java class to map the xml element's text content? " + "Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
        reader.t();
      }
    }
    return value;
  }
  
  public void toXml(l writer, com.f.a.b_2 config, TagValuphoneExceptions value, String elementTagName)
    throws IOException
  {
    // A null value produces no output at all.
    if (value != null)
    {
      if (elementTagName == null) {
        elementTagName = "valuephoneExceptions";
      }
      writer.a(elementTagName);
      // Wrapper names are passed whatever the list contents. A null list and an empty list
      // therefore produce the same output.
      writer.a("defaults");
      writer.a("httpStatus");
      if (value.getStatus() != null)
      {
        List<TagStatus> subvalues = value.getStatus();
        for (int i = 0; i < subvalues.size(); i++) {
          config.b(TagStatus.class).toXml(writer, config, subvalues.get(i), "status");
        }
      }
      writer.a();
      writer.a("exceptions");
      if (value.getException() != null)
      {
        List<TagException> subvalues = value.getException();
        for (int i = 0; i < subvalues.size(); i++) {
          config.b(TagException.class).toXml(writer, config, subvalues.get(i), "exception");
        }
      }
      writer.a();
      // Each writer.a(name) is paired with a later writer.a(). Here two pairs end back to back,
      // first "exceptions" and then "defaults". Keep the counts equal when adding elements.
      writer.a();
      writer.a("servlets");
      if (value.getServlet() != null)
      {
        List<TagServlet> subvalues = value.getServlet();
        for (int i = 0; i < subvalues.size(); i++) {
          config.b(TagServlet.class).toXml(writer, config, subvalues.get(i), "servlet");
        }
      }
      writer.a();
      writer.a("services");
      if (value.getService() != null)
      {
        List<TagService> subvalues = value.getService();
        for (int i = 0; i < subvalues.size(); i++) {
          config.b(TagService.class).toXml(writer, config, subvalues.get(i), "service");
        }
      }
      writer.a();
      writer.a();
    }
  }
}
