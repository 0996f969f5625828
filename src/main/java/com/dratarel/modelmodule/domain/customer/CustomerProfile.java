/*
 * Holds a customer's profile as mutable state: name, contact and address strings, birth and
 * registration dates, favourite shop and reminder policy, filled through setters and read through
 * getters. The anonymous flag is read by several getters, which return fixed placeholder constants
 * instead of stored values while it is set. Toggling the flag therefore changes what readers see
 * without touching the stored data. Date and shop-coordinate getters turn missing values into
 * empty strings, and the support ticket fields and nested Attachment type expose getters only.
 */
package com.dratarel.modelmodule.domain.customer;

import com.dratarel.modelmodule.domain.types.ReminderPolicy;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.models.Title;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.Date;

public class CustomerProfile {

    /**
     * Placeholders substituted by the getters while the profile is anonymous; MAN and WOMAN are
     * the salutation strings chosen from the title.
     */
    public static final String ANONYM_FIRST_NAME = "Anonym";
    public static final String ANONYM_LAST_NAME = "Anonym";
    public static final String ANONYM_EEMAIL = "anonym@kunde.de";
    public static final String ANONYM_SALUTION = "Herr";
    public static final String MAN = "Herr";
    public static final String WOMAN = "Frau";
    /**
     * When true, first and last name, email, phone, title and salutation are masked, but street,
     * zip code, city and house number are returned unchanged.
     */
    private boolean anonymous = false;

    private Title title;

    /**
     * String fields start empty rather than null, so their getters return "" until a setter stores
     * something else.
     */
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String phone = "";
    private String street = "";
    private String zipCode = "";
    private String city = "";
    private String houseNumber = "";

    private String phonePrefix = "";
    private String phoneSuffix = "";

    private Date birthDate;
    private Date registrationDate;

    private RetailerShop favoriteShop;

    private ReminderPolicy reminderPolicy;

    public CustomerProfile() {
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }


    /**
     * The stored name stays intact while anonymous, so clearing the flag makes it visible again.
     */
    public String getFirstName() {
        return isAnonymous() ? ANONYM_FIRST_NAME : firstName;
    }

    public String getLastName() {
        return isAnonymous() ? ANONYM_LAST_NAME : lastName;
    }

    public String getEmail() {
        return isAnonymous() ? ANONYM_EEMAIL : email;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    /**
     * An anonymous profile always reports Title.MAN, which agrees with the fixed salutation
     * getSalutation returns in that case.
     */
    public Title getTitle() {
        return isAnonymous() ? Title.MAN : title;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    /**
     * Returns "" when no birth date is set, otherwise the date formatted by AppUtils with a
     * year-month-day pattern.
     */
    public String getFormattedBirthDate() {
        return birthDate == null ? "" : AppUtils.formatDate(birthDate, "yyyy-MM-dd");
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public String getFormattedRegistrationDate() {
        return registrationDate == null ? "" : AppUtils.formatDate(registrationDate, "yyyy-MM-dd");
    }

    public RetailerShop getFavoriteShop() {
        return favoriteShop;
    }

    public String getPhone() {
        return isAnonymous() ? "" : phone;
    }

    /**
     * Empty when no favourite shop is set; otherwise the shop coordinate's latitude turned into
     * text by String.valueOf.
     */
    public String getShopLatitude() {
        return favoriteShop == null ?
                "" :
                String.valueOf(favoriteShop.getCoordinate().getLatitude());
    }

    public String getShopLongitude() {
        return favoriteShop == null ?
                "" :
                String.valueOf(favoriteShop.getCoordinate().getLongitude());
    }

    public ReminderPolicy getReminderPolicy() {
        return reminderPolicy;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public void setPhoneSuffix(String phoneSuffix) {
        this.phoneSuffix = phoneSuffix;
    }

    /**
     * Joins prefix and suffix with no separator, so prefix "030" and suffix "1234" give "0301234".
     * It is not masked for anonymous profiles and is independent of the phone field.
     */
    public String getFullPhone() {
        return phonePrefix + getPhoneSuffix();
    }

    public String getPhoneSuffix() {
        return phoneSuffix;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Any title other than Title.MAN, including an unset null title, yields WOMAN, so a profile
     * without a title gets the female salutation.
     */
    public String getSalutation() {
        return isAnonymous() ? ANONYM_SALUTION
                : (title == Title.MAN ? MAN : WOMAN);
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setFavoriteShop(RetailerShop favoriteShop) {
        this.favoriteShop = favoriteShop;
    }

    public void setReminderPolicy(ReminderPolicy reminderPolicy) {
        this.reminderPolicy = reminderPolicy;
    }

    // The support ticket's inquiry, product details and attachment, as TicketSubmitter sends them.
    private String inquiry;
    /**
     * The ticket fields have no initialiser, so a freshly constructed profile returns null from
     * each of their getters.
     */
    private String supplierName;
    private String articleNumber;
    private String articleName;
    private String purchaseDate;
    private String eanBarcode;
    private String bestBeforeDate;
    private Attachment attachment;

    public String getInquiry() {
        return inquiry;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getEanBarcode() {
        return eanBarcode;
    }

    public String getBestBeforeDate() {
        return bestBeforeDate;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    /** A file sent with the ticket: base64 content and its description. */
    public static class Attachment {
        /**
         * Attachment fields likewise have getters only; fileSize is a primitive long and so
         * defaults to 0.
         */
        private String content;
        private String fileType;
        private String fileExtension;
        private long fileSize;
        private String clientName;

        public String getContent() {
            return content;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getClientName() {
            return clientName;
        }
    }
}
