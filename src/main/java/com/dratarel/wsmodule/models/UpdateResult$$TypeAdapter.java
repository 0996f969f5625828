package com.dratarel.wsmodule.models;

import com.f.a.b.b_2;
import com.f.a.b.d;
import com.f.a.b.e;
import com.f.a.f;
import com.f.a.j;
import com.f.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateResult$$TypeAdapter implements e<UpdateResult> {
	/**
	 * Binders are looked up by the exact child tag name, so renaming a tag here changes which
	 * elements are mapped.
	 */
	private Map<String, b_2<UpdateResult>> childElementBinders =
	new HashMap<String, b_2<UpdateResult>>();
	private UpdateLevelConverter typeConverter1 = new UpdateLevelConverter();

	public UpdateResult$$TypeAdapter() {
		childElementBinders.put("updateLevel", new b_2<UpdateResult>() {
			@Override	public void fromXml(j reader, com.f.a.b_2 context, UpdateResult value) throws IOException {
				// These text elements map no attributes. When context.a() holds, any attribute not
				// starting with "xmlns" aborts reading; xmlns declarations are always skipped.
				while (reader.e()) {
					final String attributeName = reader.f();
					if (context.a()) {
						if (!attributeName.startsWith("xmlns")) {
							throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.u());
						}
					}
					reader.l();
				}
				try {
					value.setUpdateLevel(typeConverter1.read(reader.o()));
				} catch (f e) {
					throw e;
				} catch (Exception e) {
					throw new IOException(e);
				}
			}
		});
		childElementBinders.put("portalURLPrefix", new b_2<UpdateResult>() {
			@Override	public void fromXml(j reader, com.f.a.b_2 context, UpdateResult value) throws IOException {
				while (reader.e()) {
					final String attributeName = reader.f();
					if (context.a()) {
						if (!attributeName.startsWith("xmlns")) {
							throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.u());
						}
					}
					reader.l();
				}
				value.setPortalURLPrefix(reader.o());
			}
		});
		// Wrapper element with its own binder map, holding only the per-item tag.
		childElementBinders.put("systemServlets", new d<UpdateResult>(false) {
			{
				childElementBinders =
				new HashMap<String, b_2<UpdateResult>>();
				childElementBinders.put("systemServlet", new b_2<UpdateResult>() {
					@Override	public void fromXml(j reader, com.f.a.b_2 context, UpdateResult value) throws IOException {

						// The list is created on the first item, so an empty wrapper leaves it
						// null. A repeated wrapper appends to the same list.
						if (value.getSystemServlets() == null) {
							value.setSystemServlets(new ArrayList<SystemServlet>());
						}
						value.getSystemServlets().add(context.b(SystemServlet.class).fromXml(reader, context));
					}
				});
			}
		});
		childElementBinders.put("mobileApplicationWebServices", new d<UpdateResult>(false) {
			{
				childElementBinders =
				new HashMap<String, b_2<UpdateResult>>();
				childElementBinders.put("mobileApplicationWebService", new b_2<UpdateResult>() {
					@Override	public void fromXml(j reader, com.f.a.b_2 context, UpdateResult value) throws IOException {
						
						if (value.getMobileApplicationWebServices() == null) {
							value.setMobileApplicationWebServices(new ArrayList<MobileApplicationWebService>());
						}
						value.getMobileApplicationWebServices().add(context.b(MobileApplicationWebService.class).fromXml(reader, context));
					}
				});
			}
		});
		childElementBinders.put("currentVersion", new b_2<UpdateResult>() {
			@Override	public void fromXml(j reader, com.f.a.b_2 context, UpdateResult value) throws IOException {
				while (reader.e()) {
					final String attributeName = reader.f();
					if (context.a()) {
						if (!attributeName.startsWith("xmlns")) {
							throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.u());
						}
					}
					reader.l();
				}
				value.setCurrentVersion(reader.o());
			}
		});
	}

	@Override	public UpdateResult fromXml(j reader, com.f.a.b_2 context) throws IOException {
		// A fresh instance per call; nothing is shared between reads.
		UpdateResult value = new UpdateResult();
		// Attributes of the root element are not mapped to any field
		while (reader.e()) {
			String attributeName = reader.f();
			if (context.a()) {
				if (!attributeName.startsWith("xmlns")) {
					throw new IOException(
					"Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.u()
					+ " to java class. Have you annotated such a field in your java class to map this xml attribute? "
					+ "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				}
			}
			reader.l();
		}
		// Dispatch child elements to their binders by tag name
		while (true) {
			if (reader.d()) {
				reader.b();
				String tagName = reader.v();
				b_2<UpdateResult> childElementBinder = childElementBinders.get(tagName);
				if (childElementBinder != null) {
					childElementBinder.fromXml(reader, context, value);
					reader.c();
				} else {
					if (context.a()) {
						throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.u()
						+ "' to java class. Have you annotated such a field in your java class to map this xml attribute? "
						+ "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
					} else {
						reader.w();
					}
				}
			} else if (reader.n()) {
				if (context.a()) {
					throw new IOException("Could not map the xml element's text content at path '" + reader.u()
					+ " to java class. Have you annotated such a field in your java class to map the xml element's text content? "

					+ "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				} else {
					reader.t();
				}
			} else {
				// Reached when neither a child element nor text follows.
				return value;
			}
		}
	}

	@Override	public void toXml(l writer, com.f.a.b_2 context, UpdateResult value, String tagName) throws IOException {
		// A null value produces no output at all.
		if (value != null) {
			// Falls back to "updateResult" when the caller gives no tag name.
			writer.a(tagName == null ? "updateResult" : tagName);
			// Null scalars are omitted entirely rather than written as empty elements.
			if (value.getUpdateLevel() != null) {
				writer.a("updateLevel");
				if (value.getUpdateLevel() != null) {
					try {
						writer.b(typeConverter1.write(value.getUpdateLevel()));
					} catch (f e) {
						throw e;
					} catch (Exception e) {
						throw new IOException(e);
					}
				}
				writer.a();
			}
			if (value.getPortalURLPrefix() != null) {
				writer.a("portalURLPrefix");
				if (value.getPortalURLPrefix() != null) {
					writer.b(value.getPortalURLPrefix());
				}
				writer.a();
			}
			// Wrapper elements are always written, even for a null list. Output order is
			// updateLevel, portalURLPrefix, systemServlets, mobileApplicationWebServices,
			// currentVersion.
			writer.a("systemServlets");
			if (value.getSystemServlets() != null) {
				List<SystemServlet> itemList = value.getSystemServlets();
				SystemServlet itemListItem;
				for (int i = 0, size = itemList.size(); i < size; i++) {
					itemListItem = itemList.get(i);
					context.b(SystemServlet.class).toXml(writer, context, itemListItem, "systemServlet");
				}
			}
			writer.a();
			writer.a("mobileApplicationWebServices");
			if (value.getMobileApplicationWebServices() != null) {
				List<MobileApplicationWebService> itemList = value.getMobileApplicationWebServices();
				MobileApplicationWebService itemListItem;
				for (int i = 0, size = itemList.size(); i < size; i++) {
					itemListItem = itemList.get(i);
					context.b(MobileApplicationWebService.class).toXml(writer, context, itemListItem, "mobileApplicationWebService");
				}
			}
			writer.a();
			if (value.getCurrentVersion() != null) {
				writer.a("currentVersion");
				if (value.getCurrentVersion() != null) {
					writer.b(value.getCurrentVersion());
				}
				writer.a();
			}
			writer.a();
		}
	}

}
