package com.dratarel.wsmodule.models.simpletags;

import com.f.a.a.b_2;
import com.f.a.a.d;
import com.f.a.a.g;

import java.util.List;

/**
 * Root element name. The adapter's toXml falls back to this same name when it is given no tag
 * name.
 */
@g(a = "valuephoneExceptions")
public class TagValuphoneExceptions
{
   /**
    * Paths are relative to the root, so status and exception share one "defaults" element. Each
    * list stays null until its first matching child element is read.
    */
   @d(a = "defaults/httpStatus")
   @b_2
   private List<TagStatus> status;
   @d(a = "defaults/exceptions")
   @b_2
   private List<TagException> exception;
   @d(a = "servlets")
   @b_2
   private List<TagServlet> servlet;
   @d(a = "services")
   @b_2
   private List<TagService> service;

   public List<TagException> getException()
   {
      return this.exception;
   }

   public List<TagService> getService()
   {
      return this.service;
   }

   public List<TagServlet> getServlet()
   {
      return this.servlet;
   }

   public List<TagStatus> getStatus()
   {
      return this.status;
   }

   public void setException(List<TagException> paramList)
   {
      this.exception = paramList;
   }

   public void setService(List<TagService> paramList)
   {
      this.service = paramList;
   }

   public void setServlet(List<TagServlet> paramList)
   {
      this.servlet = paramList;
   }

   public void setStatus(List<TagStatus> paramList)
   {
      this.status = paramList;
   }
}
