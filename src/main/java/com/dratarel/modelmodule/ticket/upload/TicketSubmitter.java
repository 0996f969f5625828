/*
 * Sends a customer support ticket to a remote SOAP service over HTTP POST and reports the outcome
 * through SubmitCallback. submitInBackground runs sendTicket on a new thread. sendTicket builds
 * the XML envelope from CustomerProfile fields by string concatenation, escaping most text through
 * escapeXml, posts it, and hands the cleaned response text to parseResponse. parseResponse pulls
 * every key and value element out of the response and calls either onSuccess with the ticket id or
 * onFailure.
 */
package com.dratarel.modelmodule.ticket.upload;

import com.dratarel.modelmodule.domain.customer.CustomerProfile;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.core.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TicketSubmitter {

  /**
   * Replaces &, < and > with entity references for use as XML element text. & has to be replaced
   * first, or the & inside a freshly written &lt; or &gt; would be escaped a second time. Example:
   * "a<b&c" becomes "a&lt;b&amp;c". A null argument throws NullPointerException at the first
   * contains call.
   */
  private static String escapeXml(String unescaped) {
    String escaped = unescaped;
    if(escaped.contains("&")) {
      escaped = escaped.replace("&", "&amp;");
    }
    if(escaped.contains("<")) {
      escaped = escaped.replace("<", "&lt;");
    }
    if(escaped.contains(">")) {
      escaped = escaped.replace(">", "&gt;");
    }
    // Quotes are not replaced, because every value escaped in sendTicket goes into element text,
    // where quotes need no escaping.
    return escaped;
  }

  /**
   * onSuccess gets the id text read from the server response. onFailure carries no reason, so
   * network, parse and server-side failures all look the same to the caller.
   */
  public interface SubmitCallback {
    void onSuccess(String ticketId);

    void onFailure();
  }

  /**
   * Parses the response twice, once for every value element and once for every key element. Each
   * parse gets a fresh StringReader because one parse uses up a reader. Keys and values are paired
   * only by their position in document order, so keys.get(1) is matched with values.get(1).
   * Malformed XML makes evaluate throw, and sendTicket turns that exception into onFailure.
   */
  private static void parseResponse(String response, SubmitCallback callback)
      throws Exception {
    Log.v("http req", "string" + response);

    List<String> values = new ArrayList<>();
    List<String> keys = new ArrayList<>();

    XPath xPath = XPathFactory.newInstance().newXPath();
    NodeList nodeList = (NodeList) xPath.evaluate("//value",
        new InputSource(new StringReader(response)), XPathConstants.NODESET);
    Log.i("http req", "" + nodeList.getLength());
    for (int i = 0; i < nodeList.getLength(); i++) {
      Element element = (Element) nodeList.item(i);
      String val = element.getTextContent();
      values.add(val);
    }

    NodeList nodeListKey = (NodeList) xPath.evaluate("//key",
        new InputSource(new StringReader(response)), XPathConstants.NODESET);
    Log.i("http req", "" + nodeListKey.getLength());
    for (int i = 0; i < nodeListKey.getLength(); i++) {
      Element element = (Element) nodeListKey.item(i);
      String val = element.getTextContent();
      keys.add(val);
    }

    // The ticket id is expected as the second key/value pair of the response.
    if (keys.size() == 0 || values.size() == 0
        || !keys.get(1).equals("tid") || values.get(1) == null) {
      // Reached when either list is empty or the second key is not tid. When a list holds just one
      // element, the condition throws IndexOutOfBoundsException instead, and sendTicket's catch
      // turns that into onFailure as well.
      callback.onFailure();
    } else {
      try {
        // Example: keys status and tid with values ok and 1234 pass the check and call
        // onSuccess("1234"). A RuntimeException thrown by the callback is only printed, so it
        // never reaches sendTicket's catch, which would otherwise call onFailure after onSuccess.
        callback.onSuccess(values.get(1));
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }

    for (int i = 0; i < keys.size(); i++) {
      Log.i("http req", "keys: " + keys.get(i));
    }

    for (int i = 0; i < values.size(); i++) {
      Log.i("http req", "values: " + values.get(i));

    }

  }

  /**
   * Runs on the calling thread and blocks until the HTTP response arrives and is parsed. If a
   * profile text field is null, escapeXml throws NullPointerException while the envelope is built,
   * before the try. That exception leaves this method instead of reaching the catches below.
   */
  private void sendTicket(CustomerProfile customerProfile,
                          SubmitCallback callback) {

    HttpClient httpClient = new DefaultHttpClient();
    HttpPost httpPost = new HttpPost(
        "https://support.example/index.php/api_external_user");
    String appendixData = "";
    int arrSize = 0;
    // arrSize counts the maps in the appendix array: 0 without an attachment and 1 with one. The
    // count is written into the SOAP-ENC:arrayType declaration, for example ns2:Map[1].
    if (customerProfile.getAttachment() != null) {
      arrSize = 1;
      // String.valueOf turns a null attachment field into the text null instead of throwing,
      // unlike the unwrapped profile fields below.
      appendixData += "<item xsi:type=\"ns2:Map\"><item><key xsi:type=\"xsd:string\">content</key><value xsi:type=\"xsd:string\">"
          + escapeXml(String.valueOf(customerProfile.getAttachment().getContent()))
          + "</value></item><item><key xsi:type=\"xsd:string\">file_type</key><value xsi:type=\"xsd:string\">"
          + escapeXml(String.valueOf(customerProfile.getAttachment().getFileType()))
          + "</value></item><item><key xsi:type=\"xsd:string\">file_ext</key><value xsi:type=\"xsd:string\">"
          + escapeXml(String.valueOf(customerProfile.getAttachment().getFileExtension()))
          + "</value></item><item><key xsi:type=\"xsd:string\">file_size</key><value xsi:type=\"xsd:string\">"
          + escapeXml(String.valueOf(customerProfile.getAttachment().getFileSize()))
          + "</value></item><item><key xsi:type=\"xsd:string\">client_name</key><value xsi:type=\"xsd:string\">"
          + escapeXml(String.valueOf(customerProfile.getAttachment().getClientName()))
          + "</value></item></item>";
    }

    // inbox_date is the moment of sending, formatted by AppUtils.formatDateTime.
    String mainData = "<item><key xsi:type=\"xsd:string\">main_data</key><value xsi:type=\"ns2:Map\"><item><key xsi:type=\"xsd:string\">inbox_date</key><value xsi:type=\"xsd:string\">"
        + AppUtils.formatDateTime(new Date())
        + "</value></item><item><key xsi:type=\"xsd:string\">inquiry</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getInquiry())
        + "</value></item></value></item>";
    // street, post_code, city, phone_2 and card_n_more_number are always sent as empty values.
    String personalData = "<item><key xsi:type=\"xsd:string\">personal_data</key><value xsi:type=\"ns2:Map\"><item><key xsi:type=\"xsd:string\">sel_salutation</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getSalutation())
        + "</value></item><item><key xsi:type=\"xsd:string\">first_name</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getFirstName())
        + "</value></item><item><key xsi:type=\"xsd:string\">last_name</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getLastName())
        + "</value></item><item><key xsi:type=\"xsd:string\">email</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getEmail())
        + "</value></item><item><key xsi:type=\"xsd:string\">street</key><value xsi:type=\"xsd:string\"></value></item><item><key xsi:type=\"xsd:string\">post_code</key><value xsi:type=\"xsd:string\"></value></item><item><key xsi:type=\"xsd:string\">city</key><value xsi:type=\"xsd:string\"></value></item><item><key xsi:type=\"xsd:string\">phone_1</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getPhone())
        + "</value></item><item><key xsi:type=\"xsd:string\">phone_2</key><value xsi:type=\"xsd:string\"></value></item><item><key xsi:type=\"xsd:string\">card_n_more_number</key><value xsi:type=\"xsd:string\"></value></item></value></item>";

    String optionalData = "<item><key xsi:type=\"xsd:string\">optional_data</key><value xsi:type=\"ns2:Map\"><item><key xsi:type=\"xsd:string\">supplier_name</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getSupplierName())
        + "</value></item><item><key xsi:type=\"xsd:string\">supplier_number</key><value xsi:type=\"xsd:string\"></value></item><item><key xsi:type=\"xsd:string\">article_number</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getArticleNumber())
        + "</value></item><item><key xsi:type=\"xsd:string\">article_name</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getArticleName())
        + "</value></item><item><key xsi:type=\"xsd:string\">date_of_purchase</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getPurchaseDate())
        + "</value></item><item><key xsi:type=\"xsd:string\">ean_barcode</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getEanBarcode())
        + "</value></item><item><key xsi:type=\"xsd:string\">batch_number</key><value xsi:type=\"xsd:string\"></value></item><item><key xsi:type=\"xsd:string\">mhd</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getBestBeforeDate())
        + "</value></item></value></item>";

    // Without an attachment, the array is declared with size 0 and appendixData stays empty, so
    // the value element has no children.
    String appendix = "<item><key xsi:type=\"xsd:string\">appendix_data</key><value SOAP-ENC:arrayType=\"ns2:Map["
        + arrSize
        + "]\" xsi:type=\"SOAP-ENC:Array\">"
        + appendixData
        + "</value></item>";

    // Longitude passes through String.valueOf, so a null longitude becomes the text null, while a
    // null latitude makes escapeXml throw.
    String geolocationData = "<item><key xsi:type=\"xsd:string\">geolocation_data</key><value xsi:type=\"ns2:Map\"><item><key xsi:type=\"xsd:string\">latitude</key><value xsi:type=\"xsd:string\">"
        + escapeXml(customerProfile.getShopLatitude())
        + "</value></item><item><key xsi:type=\"xsd:string\">longitude</key><value xsi:type=\"xsd:string\">"
        + escapeXml(String.valueOf(customerProfile.getShopLongitude()))
        + "</value></item></value></item>";

    try {

      // Inside param0, the sections are concatenated in a fixed order: main, personal, optional,
      // appendix and geolocation, followed by an internal_info_data map with an empty info_msg.
      // The entity is encoded as UTF-8.
      StringEntity requestEntity = new StringEntity(
          "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns1=\"urn:xmethodsTicketServer\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:ns2=\"http://xml.apache.org/xml-soap\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><SOAP-ENV:Body><ns1:save_new_ticket><param0 xsi:type=\"ns2:Map\">"
              + mainData
              + personalData
              + optionalData
              + appendix
              + geolocationData
              + "<item><key xsi:type=\"xsd:string\">internal_info_data</key><value xsi:type=\"ns2:Map\"><item><key xsi:type=\"xsd:string\">info_msg</key><value xsi:type=\"xsd:string\"/></item></value></item>"
              + "</param0><param1 xsi:type=\"xsd:string\">YOUR_TICKET_SERVER_API_KEY</param1></ns1:save_new_ticket></SOAP-ENV:Body></SOAP-ENV:Envelope>",
          "UTF-8");
      requestEntity.setContentType("text/xml");

      httpPost.setEntity(requestEntity);
      // The body is read and parsed whatever the HTTP status code is, so an error status is
      // detected only through the parsed content.
      HttpResponse resp = httpClient.execute(httpPost);
      String response = EntityUtils.toString(resp.getEntity());
      // Strip everything outside printable ASCII before parsing.
      response = response.replaceAll("[^\\x20-\\x7e]", "");
      Log.v("http req", response);

      try {
        // parseResponse receives the stripped text, so line breaks and non-ASCII characters such
        // as ü are missing from the ids and values it reads. Any exception it throws, whether from
        // XPath or from list indexing, becomes onFailure here.
        parseResponse(response, callback);
      } catch (Exception e) {
        Log.v("ex", "3");
        e.printStackTrace();
        callback.onFailure();
      }
    } catch (ClientProtocolException e) {
      // ClientProtocolException is a subclass of IOException, so it must be caught first. This
      // branch logs without a stack trace.
      Log.v("ex", "1");
      callback.onFailure();
    } catch (IOException e) {
      Log.v("ex", "2");
      e.printStackTrace();
      callback.onFailure();
    } finally {
      // Runs on success and on every caught failure, and closes the connections of the client
      // built for this call.
      httpClient.getConnectionManager().shutdown();
    }
  }

  /**
   * Starts a new thread for every call and returns at once. Callback methods run on that thread,
   * so UI updates have to be posted back by the callback. A runtime exception escaping sendTicket,
   * such as one from a null profile field, is printed and reported through onFailure.
   */
  public void submitInBackground(final CustomerProfile profile,
                                 final SubmitCallback callback) {

    // Each call creates and starts its own thread, which ends after one submission.
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          sendTicket(profile, callback);
        } catch (Exception e) {
          e.printStackTrace();
          callback.onFailure();
        }
      }
    });
    thread.start();
  }

}
