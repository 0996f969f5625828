/*
 * Serializes objects to XML with binary content optionally written as MTOM attachments, and hands
 * attachment ids to resolveReference after parsing. writeElement and writeProperty route byte
 * arrays, streams, Attachment objects and BinaryWrapper values either to the inherited
 * serialization or to writeAttachment, which records each attachment in the shared attachments
 * table and emits a cid reference. mtomMode decides whether attachments are used at all and
 * whether bare arrays and streams are converted automatically, while mtomMinimumSize keeps small
 * arrays out of attachments.
 */
package com.c.a.attachment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import org.a.a.i;
import org.a.a.n;
import org.a.a.q;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MtomSerializer extends q {
    private static final String XOPNS = "http://www.w3.org/2004/08/xop/include";
    /**
     * Attachments written so far, keyed by content id.
     */
    public Hashtable attachments = new Hashtable();
    /**
     * Defaults to an in-memory store; replaced by the second constructor or
     * setAttachmentDestinationManager.
     */
    AttachmentDestinationManager destinationManager = new InMemoryDestinationManager();
    public static final int MTOM_None = 0;
    public static final int MTOM_Manual = 1;
    public static final int MTOM_Automatic = 2;
    /**
     * MTOM_None disables attachment output; MTOM_Manual writes only Attachment objects and wrapped
     * values as attachments; MTOM_Automatic also converts bare byte arrays and streams.
     */
    public int mtomMode = MTOM_None;
    /**
     * Byte arrays shorter than this are not made attachments, so with 0 every array qualifies;
     * with 1024, a 500-byte array is declined.
     */
    public int mtomMinimumSize = 0;

    public MtomSerializer(int soapInt) {
        super(soapInt);
        new i().register(this);
    }

    public MtomSerializer(int soapInt, AttachmentDestinationManager dataCache) {

        super(soapInt);
        new i().register(this);
        setAttachmentDestinationManager(dataCache);

    }

    /**
     * Hands each recorded id and its object to resolveReference once the whole document has been
     * parsed.
     */
    private void finishMTOMAttachments() {
        Enumeration j = attachments.keys();
        while (j.hasMoreElements()) {
            String key = (String) j.nextElement();
            resolveReference(key, attachments.get(key));
        }
    }

    private void writeAttachment(XmlSerializer writer, Attachment attachment)
            throws IOException {
        // A repeated content id keeps the first attachment object stored under it.
        if (!attachments.containsKey(attachment.contentId))
            attachments.put(attachment.contentId, attachment);
        // Inline attachments become plain text such as cid:1234; others become an xop Include
        // element whose href carries the same reference.
        if (attachment.inline) {
            writer.text("cid:" + attachment.contentId);
            return;
        }

        writer.startTag(XOPNS, "Include");
        writer.attribute("", "href", "cid:" + attachment.contentId);
        writer.endTag(XOPNS, "Include");
    }

    @Override
    protected String getIdFromHref(String href) {
        // format for mime mtom is cid:.....
        String trimmed = href.trim();
        // Drops the first four characters, so "cid:abc" yields "abc"; any other href goes to the
        // inherited lookup.
        if (trimmed.substring(0, 3).equalsIgnoreCase("cid"))
            return trimmed.substring(4);
        return super.getIdFromHref(trimmed);
    }

    @Override
    public void parse(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        // Attachment references are resolved only after the inherited parse has finished.
        super.parse(parser);
        finishMTOMAttachments();
    }

    public void setAttachmentDestinationManager(
            AttachmentDestinationManager destinationManager) {
        this.destinationManager = destinationManager;
    }

    boolean writeBinary(XmlSerializer writer, InputStream is, n cls,
                           Object obj, boolean inline, String contentType)
            throws IOException {
        // With MTOM enabled the stream is wrapped in an Attachment and written by reference.
        if (mtomMode != MTOM_None) {

            Attachment att = new Attachment(is);
            att.inline = inline;
            att.contentType = contentType;
            writeAttachment(writer, att);
        }
        return true;
    }

    boolean writeBinary(XmlSerializer writer, byte[] buffer, n cls,
                           Object obj, boolean inline, String contentType)
            throws IOException {

        // Undersized buffers return false so the caller can fall back to ordinary serialization.
        if (buffer.length < mtomMinimumSize)
            return false;

        if (mtomMode != MTOM_None) {
            Attachment att = new Attachment(new ByteArrayInputStream(buffer));
            att.inline = inline;
            att.contentType = contentType;
            writeAttachment(writer, att);
            return true;
        }

        return false;
    }

    /**
     * Wrapped values first try writeBinary; if it declines, an Attachment is written by reference,
     * a byte array goes to the inherited path with the type from getInfo, and any other wrapped
     * value writes nothing.
     */
    @Override
    protected void writeElement(XmlSerializer writer, Object obj,
                                n cls, Object elementType) throws IOException {
        // Wrapped binary content is written as an attachment.
        if (obj instanceof BinaryWrapper) {
            BinaryWrapper wrapper = (BinaryWrapper) obj;
            Object w = wrapper.getValue();
            if (w instanceof InputStream
                    && writeBinary(writer, (InputStream) w, cls,
                    elementType, wrapper.inline,
                    wrapper.contentType))
                return;
            if (w instanceof byte[]
                    && writeBinary(writer, (byte[]) w, cls, elementType,
                    wrapper.inline, wrapper.contentType))
                return;

            if (w instanceof Attachment) {
                writeAttachment(writer, (Attachment) w);
            } else if (w instanceof byte[]) {
                super.writeElement(writer, w, cls, getInfo(null, w)[3]);
            }
            return;
        }
        // Unwrapped values are redirected only when MTOM is on: Attachment objects in either mode,
        // arrays and streams only in MTOM_Automatic.
        if (mtomMode != MTOM_None) {
            if (obj instanceof Attachment) {
                writeAttachment(writer, (Attachment) obj);
                return;
            }
            if (obj instanceof byte[] && mtomMode == MTOM_Automatic) {
                writeBinary(writer, (byte[]) obj, cls, elementType, false,
                        null);
            } else if (obj instanceof InputStream
                    && mtomMode == MTOM_Automatic) {
                writeBinary(writer, (InputStream) obj, cls, elementType,
                        false, null);
                return;
            }
        }
        super.writeElement(writer, obj, cls, elementType);
    }

    /**
     * With MTOM off, a BinaryWrapper is replaced by its value and cls.e is set to that value's
     * class before the inherited property writing runs.
     */
    @Override
    protected void writeProperty(XmlSerializer writer, Object obj,
                                 n cls) throws IOException {
        if (obj instanceof BinaryWrapper) {
            if (mtomMode == MTOM_None) {
                obj = ((BinaryWrapper) obj).getValue();
                cls.e = obj.getClass();
            }
        }
        super.writeProperty(writer, obj, cls);
    }
}
