/*
 * Holds four lists that TikXml maps from and to a valuephoneExceptions element, with @Path giving
 * the wrapping elements above each list. Every list stays null until a setter or the reader fills
 * it. The getters return the stored list itself, so changes made through a getter change this
 * model.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "valuephoneExceptions")
public class TagValuphoneExceptions
{
   /**
    * Status and exception share the parent "defaults", and the adapter writes them inside a single
    * defaults element.
    */
   @Path("defaults/httpStatus")
   @Element
   private List<TagStatus> status;
   @Path("defaults/exceptions")
   @Element
   private List<TagException> exception;
   @Path("servlets")
   @Element
   private List<TagServlet> servlet;
   @Path("services")
   @Element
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
