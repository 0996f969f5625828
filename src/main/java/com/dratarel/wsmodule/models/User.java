/*
 * Holds a user's account and contact data and converts it to and from SOAP objects as a fixed list
 * of 21 named properties. The two-argument constructor fills each field from an incoming o element
 * by name. It accepts either a p wrapper, read through toString and converted for title, birthday
 * and receiveNews, or a value already of the field's type. The nested loyalty card feature is
 * handed to the envelope to convert. For output, getPropertyCount, getPropertyInfo and getProperty
 * work as one table: index i gets its name and declared class from getPropertyInfo and its value
 * from getProperty, so all three must agree on count and order. The email doubles as the user
 * name, since getUserName and property 9 both yield email.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.registrationservice.LoyaltyCardFeature;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class User implements Serializable, g {
    /**
     * Written by the constructors and setUserName, but never read back: getUserName and property 9
     * both yield email instead.
     */
    private String userName;
    private Title title;
    private String firstName;
    private String lastName;
    private String addressStreet;
    private String addressStreetNumber;
    private String city;
    private String postalCode;
    private String countryCode;
    private String email;
    /**
     * Filled from a web service string through Helper.ConvertFromWebService, or taken directly
     * when the element already holds a Date; sent out as the Date object itself in property 10.
     */
    private Date birthday;
    /**
     * Starts as false rather than null, so an object built without a receiveNews element still
     * reports false.
     */
    private Boolean receiveNews = false;
    private String password;
    private String personalQuestion;
    private String personalQuestionAnswer;
    private String knowsAboutUsFrom;
    private String brand;
    private String locale;
    private String phoneNumber;
    private String phoneName;
    /**
     * The only nested complex value; it is converted by the envelope on input and declared with
     * its own class, not as a string, in property 20.
     */
    private LoyaltyCardFeature loyaltyCardFeature;

    /**
     * Initializes a new instance of the {@link User} class.
     */
    public User() {
        // userName is an alias for the email, because it is used to do a
        // login with username and it's in fact the email that is used.
        userName = email;
    }

    /**
     * Initializes a new instance of the {@link User} class.
     *
     * @param obj    The SOAP object to convert into a {@link User}.
     * @param envelope The envelope to do the conversion.
     */
    public User(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        // userName is an alias for the email, because it is used to do a
        // login with username and it's in fact the email that is used.
        userName = email;

        // email is still null when the alias line above runs, so userName starts as null; a null
        // source then returns at once, leaving every field at its default, with receiveNews false.
        if (obj == null) {
            return;
        }
        // Cast without a check, so a non-null source that is not an o throws ClassCastException
        // here.
        o element = (o) obj;

        // Each field below follows the same pattern: element.a(name) is read only when
        // element.c(name) is true. A value of exactly class p is read through toString, since the
        // getClass test does not admit subclasses; a value already of the field's type is cast;
        // any other value, or null, leaves the field unchanged.
        if (element.c("email")) {
            Object instance = element.a("email");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                // Guards against a p whose toString gives null, so the field keeps its earlier
                // value instead of being overwritten with null.
                if (primitive.toString() != null) {
                    this.email = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.email = (String) instance;
            }
        }
        if (element.c("title")) {
            Object instance = element.a("title");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    // Title text is turned into a Title by Title.fromString; what comes back for
                    // text it does not recognise depends on that method.
                    this.title = Title.fromString(primitive.toString());
                }
            } else if (instance != null && instance instanceof Title) {
                this.title = (Title) instance;
            }
        }
        if (element.c("firstName")) {
            Object instance = element.a("firstName");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.firstName = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.firstName = (String) instance;
            }
        }
        if (element.c("lastName")) {
            Object instance = element.a("lastName");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.lastName = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.lastName = (String) instance;
            }
        }
        if (element.c("addressStreet")) {
            Object instance = element.a("addressStreet");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.addressStreet = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.addressStreet = (String) instance;
            }
        }
        if (element.c("addressStreetNumber")) {
            Object instance = element.a("addressStreetNumber");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.addressStreetNumber = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.addressStreetNumber = (String) instance;
            }
        }
        if (element.c("city")) {
            Object instance = element.a("city");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.city = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.city = (String) instance;
            }
        }
        if (element.c("postalCode")) {
            Object instance = element.a("postalCode");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.postalCode = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.postalCode = (String) instance;
            }
        }
        if (element.c("countryCode")) {
            Object instance = element.a("countryCode");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.countryCode = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.countryCode = (String) instance;
            }
        }
        // Read from its own element, so userName can differ from email after this step, though
        // getUserName still returns email.
        if (element.c("userName")) {
            Object instance = element.a("userName");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.userName = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.userName = (String) instance;
            }
        }
        if (element.c("birthday")) {
            Object instance = element.a("birthday");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    // The date text is parsed by Helper.ConvertFromWebService; its format rules
                    // and its behaviour on bad text come from that helper.
                    this.birthday = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (instance != null && instance instanceof Date) {
                this.birthday = (Date) instance;
            }
        }
        if (element.c("receiveNews")) {
            Object instance = element.a("receiveNews");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for text equal to true ignoring case, so
                    // TRUE becomes true while yes or 1 become false.
                    this.receiveNews = Boolean.valueOf(primitive.toString());
                }
            } else if (instance != null && instance instanceof Boolean) {
                this.receiveNews = (Boolean) instance;
            }
        }
        if (element.c("password")) {
            Object instance = element.a("password");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.password = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.password = (String) instance;
            }
        }
        if (element.c("personalQuestion")) {
            Object instance = element.a("personalQuestion");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.personalQuestion = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.personalQuestion = (String) instance;
            }
        }
        if (element.c("personalQuestionAnswer")) {
            Object instance = element.a("personalQuestionAnswer");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.personalQuestionAnswer = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.personalQuestionAnswer = (String) instance;
            }
        }
        if (element.c("knowsAboutUsFrom")) {
            Object instance = element.a("knowsAboutUsFrom");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.knowsAboutUsFrom = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.knowsAboutUsFrom = (String) instance;
            }
        }
        if (element.c("brand")) {
            Object instance = element.a("brand");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.brand = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.brand = (String) instance;
            }
        }
        if (element.c("locale")) {
            Object instance = element.a("locale");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.locale = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.locale = (String) instance;
            }
        }
        if (element.c("phoneNumber")) {
            Object instance = element.a("phoneNumber");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.phoneNumber = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.phoneNumber = (String) instance;
            }
        }
        if (element.c("phoneName")) {
            Object instance = element.a("phoneName");
            if (instance != null && instance.getClass().equals(p.class)) {
                p primitive = (p) instance;
                if (primitive.toString() != null) {
                    this.phoneName = primitive.toString();
                }
            } else if (instance != null && instance instanceof String) {
                this.phoneName = (String) instance;
            }
        }
        // Unlike the other fields there is no type test: the raw value goes to envelope.get with
        // the target class and the result is cast. envelope must therefore be non-null whenever
        // this element is present, and a result of another type throws ClassCastException.
        if (element.c("loyaltyCardFeature")) {
            Object featureObject = element.a("loyaltyCardFeature");
            loyaltyCardFeature = (LoyaltyCardFeature) envelope.get(featureObject, LoyaltyCardFeature.class);
        }
    }

    /**
     * Private, so outside code can read addressStreetNumber, birthday, knowsAboutUsFrom,
     * loyaltyCardFeature and phoneName only through getProperty.
     */
    private String getAddressStreetNumber() {
        return addressStreetNumber;
    }

    private Date getBirthday() {
        return birthday;
    }

    private String getKnowsAboutUsFrom() {
        return knowsAboutUsFrom;
    }

    private LoyaltyCardFeature getLoyaltyCardFeature() {
        return loyaltyCardFeature;
    }

    private String getPhoneName() {
        return phoneName;
    }

    /**
     * With these setters private, within this class only the two-argument constructor and these
     * setters write addressStreet, addressStreetNumber, birthday, city, countryCode,
     * knowsAboutUsFrom, loyaltyCardFeature, phoneName and postalCode.
     */
    private void setAddressStreet(String value) {
        addressStreet = value;
    }

    private void setAddressStreetNumber(String value) {
        addressStreetNumber = value;
    }

    private void setBirthday(Date value) {
        birthday = value;
    }

    private void setCity(String value) {
        city = value;
    }

    private void setCountryCode(String value) {
        countryCode = value;
    }

    private void setKnowsAboutUsFrom(String value) {
        knowsAboutUsFrom = value;
    }

    private void setLoyaltyCardFeature(LoyaltyCardFeature value) {
        loyaltyCardFeature = value;
    }

    private void setPhoneName(String value) {
        phoneName = value;
    }

    private void setPostalCode(String value) {
        postalCode = value;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public String getBrand() {
        return brand;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocale() {
        return locale;
    }

    public String getPassword() {
        return password;
    }

    public String getPersonalQuestion() {
        return personalQuestion;
    }

    public String getPersonalQuestionAnswer() {
        return personalQuestionAnswer;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Returns the value for slot index, in the order getPropertyInfo names them. Slots 1, 4 to 8,
     * 10, 13 to 15 and 18 to 20 return p.NullSkip when their field is null. Slots 0, 2, 3, 9, 11,
     * 12, 16 and 17 return the field even if it is null. An index outside 0 to 20 returns null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.email;
        }
        if (index == 1) {
            if (this.title != null) {
                // Title goes out as its toString text, matching the STRING_CLASS declared for slot
                // 1.
                return this.title.toString();
            } else {
                return p.NullSkip;
            }
        }
        if (index == 2) {
            return this.firstName;
        }
        if (index == 3) {
            return this.lastName;
        }
        if (index == 4) {
            if (this.addressStreet != null) {
                return this.addressStreet;
            } else {
                return p.NullSkip;
            }
        }
        if (index == 5) {
            if (this.addressStreetNumber != null) {
                return this.addressStreetNumber;
            } else {
                return p.NullSkip;
            }
        }
        if (index == 6) {
            if (this.city != null) {
                return this.city;
            } else {
                return p.NullSkip;
            }
        }
        if (index == 7) {
            if (this.postalCode != null) {
                return this.postalCode;
            } else {
                return p.NullSkip;
            }
        }
        if (index == 8) {
            if (this.countryCode != null) {
                return this.countryCode;
            } else {
                return p.NullSkip;
            }
        }
        // Slot 9 is named userName by getPropertyInfo but carries email, so the alias holds on
        // output too.
        if (index == 9) {
            return this.email;
        }
        if (index == 10) {
            if (this.birthday != null) {
                return this.birthday;
            } else {
                return p.NullSkip;
            }
        }
        // Returned as the Boolean object: false by default, or null if setReceiveNews was given
        // null.
        if (index == 11) {
            return this.receiveNews;
        }
        if (index == 12) {
            return this.password;
        }
        if (index == 13) {
            if (this.personalQuestion != null) {
                return this.personalQuestion;
            } else {
                return p.NullSkip;
            }
        }
        if (index == 14) {
            if (this.personalQuestionAnswer != null) {
                return this.personalQuestionAnswer;
            } else {
                return p.NullSkip;
            }
        }
        if (index == 15) {
            if (this.knowsAboutUsFrom != null) {
                return this.knowsAboutUsFrom;
            } else {
                return p.NullSkip;
            }
        }
        if (index == 16) {
            return this.brand;
        }
        if (index == 17) {
            return this.locale;
        }
        if (index == 18) {
            if (this.phoneNumber != null) {
                return this.phoneNumber;
            } else {
                return p.NullSkip;
            }
        }
        if (index == 19) {
            if (this.phoneName != null) {
                return this.phoneName;
            } else {
                return p.NullSkip;
            }
        }
        // The feature object itself is returned, matching the LoyaltyCardFeature class declared
        // for slot 20 rather than a string.
        if (index == 20) {
            if (this.loyaltyCardFeature != null) {
                return this.loyaltyCardFeature;
            } else {
                return p.NullSkip;
            }
        }
        return null;
    }

    /**
     * Must equal the number of slots that getProperty and getPropertyInfo handle, 0 through 20;
     * adding a field means raising this and extending both methods at the same new index.
     */
    @Override
    public int getPropertyCount() {
        return 21;
    }

    /**
     * Fills propertyInfo for slot index: e gets the declared class, a the element name used by the
     * constructor, and b an empty string. The hashtable argument is not used, and an index outside
     * 0 to 20 leaves propertyInfo as it was.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        // The blocks are separate ifs rather than else-ifs, so each call tests all 21 indexes,
        // though at most one can match.
        if (index == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "email";
            propertyInfo.b = "";
        }
        if (index == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "title";
            propertyInfo.b = "";
        }
        if (index == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "firstName";
            propertyInfo.b = "";
        }
        if (index == 3) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "lastName";
            propertyInfo.b = "";
        }
        if (index == 4) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "addressStreet";
            propertyInfo.b = "";
        }
        if (index == 5) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "addressStreetNumber";
            propertyInfo.b = "";
        }
        if (index == 6) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "city";
            propertyInfo.b = "";
        }
        if (index == 7) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "postalCode";
            propertyInfo.b = "";
        }
        if (index == 8) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "countryCode";
            propertyInfo.b = "";
        }
        if (index == 9) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "userName";
            propertyInfo.b = "";
        }
        if (index == 10) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "birthday";
            propertyInfo.b = "";
        }
        if (index == 11) {
            // Slot 11 is the only one declared BOOLEAN_CLASS, and it matches the Boolean that
            // getProperty returns for it.
            propertyInfo.e = n.BOOLEAN_CLASS;
            propertyInfo.a = "receiveNews";
            propertyInfo.b = "";
        }
        if (index == 12) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "password";
            propertyInfo.b = "";
        }
        if (index == 13) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "personalQuestion";
            propertyInfo.b = "";
        }
        if (index == 14) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "personalQuestionAnswer";
            propertyInfo.b = "";
        }
        if (index == 15) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "knowsAboutUsFrom";
            propertyInfo.b = "";
        }
        if (index == 16) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "brand";
            propertyInfo.b = "";
        }
        if (index == 17) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "locale";
            propertyInfo.b = "";
        }
        if (index == 18) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "phoneNumber";
            propertyInfo.b = "";
        }
        if (index == 19) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "phoneName";
            propertyInfo.b = "";
        }
        if (index == 20) {
            propertyInfo.e = LoyaltyCardFeature.class;
            propertyInfo.a = "loyaltyCardFeature";
            propertyInfo.b = "";
        }
    }

    /**
     * May be null, in which case getProperty sends p.NullSkip for slot 1.
     */
    public Title getTitle() {
        return title;
    }

    /**
     * Returns email, not the userName field, so a value given to setUserName or read from the
     * userName element never comes back here.
     */
    public String getUserName() {
        return email;
    }

    public Boolean isReceiveNews() {
        return receiveNews;
    }

    /**
     * Package-private, as is setLocale, so only code in this package can set brand and locale;
     * slots 16 and 17 send both even when null.
     */
    void setBrand(String value) {
        brand = value;
    }

    /**
     * Also changes what getUserName returns and what slot 9 sends, since both read email.
     */
    public void setEmail(String value) {
        email = value;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    void setLocale(String value) {
        locale = value;
    }

    /**
     * Slot 12 sends password unguarded, so a null stored here goes out as null rather than as
     * p.NullSkip.
     */
    public void setPassword(String value) {
        password = value;
    }

    public void setPersonalQuestion(String value) {
        personalQuestion = value;
    }

    public void setPersonalQuestionAnswer(String value) {
        personalQuestionAnswer = value;
    }

    public void setPhoneNumber(String value) {
        phoneNumber = value;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Accepts null, which replaces the false default and is then sent as is in slot 11.
     */
    public void setReceiveNews(Boolean value) {
        receiveNews = value;
    }

    /**
     * Stored as the Title itself; it becomes text through toString only when sent in slot 1.
     */
    public void setTitle(Title value) {
        title = value;
    }

    /**
     * Writes only the userName field, which neither getUserName nor getProperty reads.
     */
    public void setUserName(String value) {
        userName = value;
    }
}
