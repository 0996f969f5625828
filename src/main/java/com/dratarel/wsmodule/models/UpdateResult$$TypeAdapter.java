/*
 * Reads and writes an UpdateResult as XML with the TikXml reader and writer. The constructor fills
 * a map from child tag name to a binder. fromXml creates an empty UpdateResult, skips the root's
 * attributes, then hands each child element to the binder for its tag, which calls the matching
 * setter or appends to a list. List wrappers go through nested binders, while the items inside
 * them are parsed and written by the adapters the config holds for SystemServlet and
 * MobileApplicationWebService. toXml writes the fields back in a fixed order under one root
 * element.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.TypeConverterNotFoundException;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateResult$$TypeAdapter implements TypeAdapter<UpdateResult> {
	/**
	 * Keyed by exact child tag name; it is filled once in the constructor and afterwards only
	 * looked up, in fromXml.
	 */
	private Map<String, ChildElementBinder<UpdateResult>> childElementBinders =
	new HashMap<String, ChildElementBinder<UpdateResult>>();
	/**
	 * One converter instance serves both directions: it turns updateLevel text into an UpdateLevel
	 * on read and turns it back into text on write.
	 */
	private UpdateLevelConverter typeConverter1 = new UpdateLevelConverter();

	public UpdateResult$$TypeAdapter() {
		childElementBinders.put("updateLevel", new ChildElementBinder<UpdateResult>() {
			@Override	public void fromXml(XmlReader reader, TikXmlConfig context, UpdateResult value) throws IOException {
				// These text elements map no attributes. When context.exceptionOnUnreadXml() holds, any attribute not
				// starting with "xmlns" aborts reading; xmlns declarations are always skipped.
				while (reader.hasAttribute()) {
					final String attributeName = reader.nextAttributeName();
					if (context.exceptionOnUnreadXml()) {
						if (!attributeName.startsWith("xmlns")) {
							throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
						}
					}
					reader.skipAttributeValue();
				}
				// A missing-converter error is rethrown unchanged so it stays distinguishable; any
				// other failure from the converter is wrapped so callers only ever see an
				// IOException.
				try {
					value.setUpdateLevel(typeConverter1.read(reader.nextTextContent()));
				} catch (TypeConverterNotFoundException e) {
					throw e;
				} catch (Exception e) {
					throw new IOException(e);
				}
			}
		});
		childElementBinders.put("portalURLPrefix", new ChildElementBinder<UpdateResult>() {
			@Override	public void fromXml(XmlReader reader, TikXmlConfig context, UpdateResult value) throws IOException {
				while (reader.hasAttribute()) {
					final String attributeName = reader.nextAttributeName();
					if (context.exceptionOnUnreadXml()) {
						if (!attributeName.startsWith("xmlns")) {
							throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
						}
					}
					reader.skipAttributeValue();
				}
				// Duplicate portalURLPrefix elements are not rejected: each one calls the setter,
				// so the last one read wins, as for the other text fields.
				value.setPortalURLPrefix(reader.nextTextContent());
			}
		});
		// The wrapper element has no field of its own; its inner map sends each systemServlet
		// child to the item binder below.
		childElementBinders.put("systemServlets", new NestedChildElementBinder<UpdateResult>(false) {
			{
				childElementBinders =
				new HashMap<String, ChildElementBinder<UpdateResult>>();
				childElementBinders.put("systemServlet", new ChildElementBinder<UpdateResult>() {
					@Override	public void fromXml(XmlReader reader, TikXmlConfig context, UpdateResult value) throws IOException {

						// The list is created on the first item only, so a wrapper with no items,
						// or no wrapper at all, leaves the field null; two systemServlets wrappers
						// append into the same list.
						if (value.getSystemServlets() == null) {
							value.setSystemServlets(new ArrayList<SystemServlet>());
						}
						// Each item is parsed by the adapter the config holds for SystemServlet,
						// using the same reader and settings.
						value.getSystemServlets().add(context.getTypeAdapter(SystemServlet.class).fromXml(reader, context));
					}
				});
			}
		});
		childElementBinders.put("mobileApplicationWebServices", new NestedChildElementBinder<UpdateResult>(false) {
			{
				childElementBinders =
				new HashMap<String, ChildElementBinder<UpdateResult>>();
				childElementBinders.put("mobileApplicationWebService", new ChildElementBinder<UpdateResult>() {
					@Override	public void fromXml(XmlReader reader, TikXmlConfig context, UpdateResult value) throws IOException {
						
						// Lazy creation works as for systemServlets: for example, a wrapper
						// holding three mobileApplicationWebService children yields a list of
						// three, in document order.
						if (value.getMobileApplicationWebServices() == null) {
							value.setMobileApplicationWebServices(new ArrayList<MobileApplicationWebService>());
						}
						value.getMobileApplicationWebServices().add(context.getTypeAdapter(MobileApplicationWebService.class).fromXml(reader, context));
					}
				});
			}
		});
		childElementBinders.put("currentVersion", new ChildElementBinder<UpdateResult>() {
			@Override	public void fromXml(XmlReader reader, TikXmlConfig context, UpdateResult value) throws IOException {
				while (reader.hasAttribute()) {
					final String attributeName = reader.nextAttributeName();
					if (context.exceptionOnUnreadXml()) {
						if (!attributeName.startsWith("xmlns")) {
							throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
						}
					}
					reader.skipAttributeValue();
				}
				value.setCurrentVersion(reader.nextTextContent());
			}
		});
	}

	/**
	 * Expects the reader just past the root element's name, as the dispatch loop below does for
	 * its children. It reads that element's attributes and content and returns once neither a
	 * child element nor text remains, leaving the element to be closed by the caller.
	 */
	@Override	public UpdateResult fromXml(XmlReader reader, TikXmlConfig context) throws IOException {
		UpdateResult value = new UpdateResult();
		// Attributes of the root element are not mapped to any field
		while (reader.hasAttribute()) {
			String attributeName = reader.nextAttributeName();
			// Namespace declarations pass even in strict mode; without strict mode every attribute
			// is skipped silently.
			if (context.exceptionOnUnreadXml()) {
				if (!attributeName.startsWith("xmlns")) {
					throw new IOException(
					"Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath()
					+ " to java class. Have you annotated such a field in your java class to map this xml attribute? "
					+ "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				}
			}
			reader.skipAttributeValue();
		}
		// Dispatch child elements to their binders by tag name
		while (true) {
			if (reader.hasElement()) {
				reader.beginElement();
				String tagName = reader.nextElementName();
				ChildElementBinder<UpdateResult> childElementBinder = childElementBinders.get(tagName);
				if (childElementBinder != null) {
					// Binders read the child's attributes and content but leave closing it to this
					// loop, so endElement runs once per matched child.
					childElementBinder.fromXml(reader, context, value);
					reader.endElement();
				} else {
					if (context.exceptionOnUnreadXml()) {
						throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath()
						+ "' to java class. Have you annotated such a field in your java class to map this xml attribute? "
						+ "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
					} else {
						// In lenient mode an unknown element is skipped, and parsing goes on with
						// the next sibling.
						reader.skipRemainingElement();
					}
				}
			} else if (reader.hasTextContent()) {
				if (context.exceptionOnUnreadXml()) {
					throw new IOException("Could not map the xml element's text content at path '" + reader.getPath()
					+ " to java class. Have you annotated such a field in your java class to map the xml element's text content? "

					+ "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				} else {
					// Text directly inside the root carries no field, so it is only skipped, or
					// rejected in strict mode.
					reader.skipTextContent();
				}
			} else {
				// With neither element nor text left, the root's content is exhausted; fields
				// whose tags never appeared stay null.
				return value;
			}
		}
	}

	@Override	public void toXml(XmlWriter writer, TikXmlConfig context, UpdateResult value, String tagName) throws IOException {
		// A null value writes nothing at all; a null tagName falls back to "updateResult".
		if (value != null) {
			writer.beginElement(tagName == null ? "updateResult" : tagName);
			// Text fields are written only when set, so a null field leaves no empty element
			// behind.
			if (value.getUpdateLevel() != null) {
				writer.beginElement("updateLevel");
				if (value.getUpdateLevel() != null) {
					try {
						writer.textContent(typeConverter1.write(value.getUpdateLevel()));
					} catch (TypeConverterNotFoundException e) {
						throw e;
					} catch (Exception e) {
						throw new IOException(e);
					}
				}
				writer.endElement();
			}
			if (value.getPortalURLPrefix() != null) {
				writer.beginElement("portalURLPrefix");
				if (value.getPortalURLPrefix() != null) {
					writer.textContent(value.getPortalURLPrefix());
				}
				writer.endElement();
			}
			// Unlike the text fields, both wrappers are always written: a null list becomes an
			// empty systemServlets element, which reads back as a null list again.
			writer.beginElement("systemServlets");
			if (value.getSystemServlets() != null) {
				List<SystemServlet> itemList = value.getSystemServlets();
				SystemServlet itemListItem;
				// Items keep list order; each goes through the config's SystemServlet adapter
				// under the tag systemServlet, the tag the read side expects.
				for (int i = 0, size = itemList.size(); i < size; i++) {
					itemListItem = itemList.get(i);
					context.getTypeAdapter(SystemServlet.class).toXml(writer, context, itemListItem, "systemServlet");
				}
			}
			writer.endElement();
			writer.beginElement("mobileApplicationWebServices");
			if (value.getMobileApplicationWebServices() != null) {
				List<MobileApplicationWebService> itemList = value.getMobileApplicationWebServices();
				MobileApplicationWebService itemListItem;
				for (int i = 0, size = itemList.size(); i < size; i++) {
					itemListItem = itemList.get(i);
					context.getTypeAdapter(MobileApplicationWebService.class).toXml(writer, context, itemListItem, "mobileApplicationWebService");
				}
			}
			writer.endElement();
			if (value.getCurrentVersion() != null) {
				writer.beginElement("currentVersion");
				if (value.getCurrentVersion() != null) {
					writer.textContent(value.getCurrentVersion());
				}
				writer.endElement();
			}
			// Closes the root. Output order is fixed as updateLevel, portalURLPrefix,
			// systemServlets, mobileApplicationWebServices and currentVersion, while reading
			// accepts children in any order.
			writer.endElement();
		}
	}

}
