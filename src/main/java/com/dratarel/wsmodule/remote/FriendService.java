/*
 * Wraps each friend-related remote operation as a request processor and passes it, with the
 * operation name, to the inherited executeAsyncRequest. Each public method calls a private factory
 * that captures the arguments and the caller's Response callback in an anonymous RequestProcessor.
 * The processor has two jobs: getSoapEnvelope builds a new envelope holding one request in the
 * friend namespace, and processResult turns the reply into the callback's result type. Shared
 * state is limited to what ServiceManager holds, such as the context read by getFriendDetail, and
 * nothing here orders the calls.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.FriendsMembershipStatus;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.SearchedFriends;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Package-private, so code outside this package reaches these operations through the Friends
 * facade.
 */
class FriendService extends ServiceManager {

    /**
     * Passes ServicesConstant.FRIEND_SERVICE so that ServiceManager is set up for this service
     * rather than another.
     */
    public FriendService(Context context) {
        super(context, ServicesConstant.FRIEND_SERVICE);
    }

    /**
     * skip and top go on the wire as "offset" and "limit", so a page of 20 starting at the 41st
     * result is skip 40, top 20.
     */
    public void searchFriend(String search, Integer skip, Integer top, Response<SearchedFriends> callback) {
        executeAsyncRequest(searchFriendProcessor(search, skip, top, callback), "searchFriend");
    }

    /**
     * Sends null as search, which the processor replaces with p.NullSkip, so the server receives
     * the same request shape without a search value.
     */
    public void searchFriend(Integer skip, Integer top, Response<SearchedFriends> callback) {
        executeAsyncRequest(searchFriendProcessor(null, skip, top, callback), "searchFriend");
    }

    /**
     * The arguments are captured in the returned processor, and each call to getSoapEnvelope
     * builds a new envelope from them, so calling it twice does not stack parameters onto one
     * request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> searchFriendProcessor(String search,
            Integer skip, Integer top, Response<SearchedFriends> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends>() {
            @Override
            public Response<SearchedFriends> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The operation name given here matches the name passed to executeAsyncRequest in
                // both searchFriend overloads.
                o soapRequest_p0 = new o(
                        "http://friend.mobile.server.dratarel.com/", "searchFriend");
                envelope.setOutputSoapObject(soapRequest_p0);

                // property fields: b = namespace, a = name, e = type; b(Object) sets the value
                n valuephoneSearchParam = new n();
                valuephoneSearchParam.b = "";
                valuephoneSearchParam.a = "search";
                valuephoneSearchParam.e = n.STRING_CLASS;
                // Only search is guarded against null; skip and top are passed through as given,
                // null included.
                valuephoneSearchParam.b(search != null ? search : p.NullSkip);
                // Values are added in the order search, offset, limit.
                soapRequest_p0.a(valuephoneSearchParam);

                n valuephoneSkipParam = new n();
                valuephoneSkipParam.b = "";
                valuephoneSkipParam.a = "offset";
                valuephoneSkipParam.e = n.INTEGER_CLASS;
                valuephoneSkipParam.b(skip);
                soapRequest_p0.a(valuephoneSkipParam);

                n valuephoneTopParam = new n();
                valuephoneTopParam.b = "";
                valuephoneTopParam.a = "limit";
                valuephoneTopParam.e = n.INTEGER_CLASS;
                valuephoneTopParam.b(top);
                soapRequest_p0.a(valuephoneTopParam);
                // The same object given to setOutputSoapObject is also assigned to bodyOut after
                // its values are added.
                envelope.bodyOut = soapRequest_p0;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                // Reads the reply under the key "friends" as a SearchedFriends, the same key and
                // type getMyFriends uses.
                return getResult(SearchedFriends.class, soapObjectResult, "friends", envelope);
            }
        };
    }

    /**
     * The callback is typed Response<Void>, and the processor never reads the reply.
     */
    public void quitFriendship(Integer userId, Response<Void> callback) {
        executeAsyncRequest(quitFriendshipProcessor(userId, callback), "quitFriendship");
    }

    /**
     * The processors for accept, decline, request and block follow the same pattern, sending one
     * Integer "userId" and differing only in the operation name.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> quitFriendshipProcessor(
            Integer userId, Response<Void> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest_p0 = new o(
                        "http://friend.mobile.server.dratarel.com/", "quitFriendship");
                envelope.setOutputSoapObject(soapRequest_p0);

                n parameterRequest_p1 = new n();
                parameterRequest_p1.b = "";
                parameterRequest_p1.a = "userId";
                parameterRequest_p1.e = n.INTEGER_CLASS;
                // userId is not checked, so a null id is passed through as it is.
                parameterRequest_p1.b(userId);
                soapRequest_p0.a(parameterRequest_p1);
                envelope.bodyOut = soapRequest_p0;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                // The reply body is ignored, and a new Object is returned whatever the server
                // sent.
                return new Object();

            }
        };
    }

    /**
     * Same request shape as quitFriendship, under the operation name "acceptFriendship".
     */
    public void acceptFriendship(Integer userId, Response<Void> callback) {
        executeAsyncRequest(acceptFriendshipProcessor(userId, callback), "acceptFriendship");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> acceptFriendshipProcessor(
            Integer userId, Response<Void> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest_p0 = new o(
                        "http://friend.mobile.server.dratarel.com/", "acceptFriendship");
                envelope.setOutputSoapObject(soapRequest_p0);

                n parameterRequest_p1 = new n();
                parameterRequest_p1.b = "";
                parameterRequest_p1.a = "userId";
                parameterRequest_p1.e = n.INTEGER_CLASS;
                parameterRequest_p1.b(userId);
                soapRequest_p0.a(parameterRequest_p1);
                envelope.bodyOut = soapRequest_p0;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                return new Object();

            }
        };
    }

    /**
     * Same request shape as quitFriendship, under the operation name "declineFriendship".
     */
    public void declineFriendship(Integer userId, Response<Void> callback) {
        executeAsyncRequest(declineFriendshipProcessor(userId, callback), "declineFriendship");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> declineFriendshipProcessor(
            Integer userId, Response<Void> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest_p0 = new o(
                        "http://friend.mobile.server.dratarel.com/", "declineFriendship");
                envelope.setOutputSoapObject(soapRequest_p0);

                n parameterRequest_p1 = new n();
                parameterRequest_p1.b = "";
                parameterRequest_p1.a = "userId";
                parameterRequest_p1.e = n.INTEGER_CLASS;
                parameterRequest_p1.b(userId);
                soapRequest_p0.a(parameterRequest_p1);
                envelope.bodyOut = soapRequest_p0;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                return new Object();

            }
        };
    }

    /**
     * Same request shape as quitFriendship, under the operation name "requestFriendship".
     */
    public void requestFriendship(Integer userId, Response<Void> callback) {
        executeAsyncRequest(requestFriendshipProcessor(userId, callback), "requestFriendship");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestFriendshipProcessor(
            Integer userId, Response<Void> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest_p0 = new o(
                        "http://friend.mobile.server.dratarel.com/", "requestFriendship");
                envelope.setOutputSoapObject(soapRequest_p0);

                n parameterRequest_p1 = new n();
                parameterRequest_p1.b = "";
                parameterRequest_p1.a = "userId";
                parameterRequest_p1.e = n.INTEGER_CLASS;
                parameterRequest_p1.b(userId);
                soapRequest_p0.a(parameterRequest_p1);
                envelope.bodyOut = soapRequest_p0;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                return new Object();

            }
        };
    }

    /**
     * Builds the same "offset" and "limit" pair as searchFriend, without any "search" value.
     */
    public void getMyFriends(Integer skip, Integer top, Response<SearchedFriends> callback) {
        executeAsyncRequest(getMyFriendsProcessor(skip, top, callback), "getMyFriends");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> getMyFriendsProcessor(
            Integer skip, Integer top, Response<SearchedFriends> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends>() {
            @Override
            public Response<SearchedFriends> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest_p0 = new o(
                        "http://friend.mobile.server.dratarel.com/", "getMyFriends");
                envelope.setOutputSoapObject(soapRequest_p0);

                n valuephoneSkipParam = new n();
                valuephoneSkipParam.b = "";
                valuephoneSkipParam.a = "offset";
                valuephoneSkipParam.e = n.INTEGER_CLASS;
                valuephoneSkipParam.b(skip);
                soapRequest_p0.a(valuephoneSkipParam);

                n valuephoneTopParam = new n();
                valuephoneTopParam.b = "";
                valuephoneTopParam.a = "limit";
                valuephoneTopParam.e = n.INTEGER_CLASS;
                valuephoneTopParam.b(top);
                soapRequest_p0.a(valuephoneTopParam);
                envelope.bodyOut = soapRequest_p0;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                // Both list operations share one result key, so a change to "friends" must be made
                // in both places.
                return getResult(SearchedFriends.class, soapObjectResult, "friends", envelope);
            }
        };
    }

    /**
     * Its factory is named blockFriendshipMethod rather than following the Processor suffix, but
     * it builds the same single-userId request.
     */
    public void blockFriendship(Integer userId, Response<Void> callback) {
        executeAsyncRequest(blockFriendshipMethod(userId, callback), "blockFriendship");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> blockFriendshipMethod(
            Integer userId, Response<Void> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest_p0 = new o(
                        "http://friend.mobile.server.dratarel.com/", "blockFriendship");
                envelope.setOutputSoapObject(soapRequest_p0);

                n parameterRequest_p1 = new n();
                parameterRequest_p1.b = "";
                parameterRequest_p1.a = "userId";
                parameterRequest_p1.e = n.INTEGER_CLASS;
                parameterRequest_p1.b(userId);
                soapRequest_p0.a(parameterRequest_p1);
                envelope.bodyOut = soapRequest_p0;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                return new Object();

            }
        };
    }

    /**
     * Sends a request with no values; only the operation name tells the server what to do.
     */
    public void loadFriendSettings(Response<OutputFriendSettings> callback) {
        executeAsyncRequest(loadFriendSettingsProcessor(callback), "loadFriendSettings");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, OutputFriendSettings> loadFriendSettingsProcessor(
            Response<OutputFriendSettings> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OutputFriendSettings>() {
            @Override
            public Response<OutputFriendSettings> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest = new o(
                        "http://friend.mobile.server.dratarel.com/", "loadFriendSettings");
                envelope.setOutputSoapObject(soapRequest);
                // With nothing to add, the empty request is assigned to bodyOut straight after
                // setOutputSoapObject.
                envelope.bodyOut = soapRequest;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                // Reads the reply under "friendSettings", which is also the name the save request
                // uses for its input.
                return getResult(OutputFriendSettings.class, soapObjectResult, "friendSettings",
                        envelope);
            }
        };
    }

    /**
     * friendSettings is sent as a whole object, not field by field.
     */
    public void saveFriendSettings(InputFriendSettings friendSettings,
            Response<Void> callback) {
        executeAsyncRequest(
                saveFriendSettingsProcessor(friendSettings, callback), "saveFriendSettings");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> saveFriendSettingsProcessor(
            InputFriendSettings friendSettings, Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Registers InputFriendSettings under the empty namespace and the name
                // "friendSettings", the same namespace, name and class that the property below
                // uses.
                envelope.addMapping("", "friendSettings", InputFriendSettings.class);
                o soapRequest = new o(
                        "http://friend.mobile.server.dratarel.com/", "saveFriendSettings");
                envelope.setOutputSoapObject(soapRequest);

                n friendSettingsProperty = new n();
                friendSettingsProperty.b = "";
                friendSettingsProperty.a = "friendSettings";
                friendSettingsProperty.e = InputFriendSettings.class;
                // friendSettings is not checked for null before it is set as the value.
                friendSettingsProperty.b(friendSettings);
                soapRequest.a(friendSettingsProperty);
                envelope.bodyOut = soapRequest;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                // As with the other Void operations, the reply is discarded and a new Object is
                // returned.
                return new Object();
            }
        };
    }

    /**
     * Reuses the set processor with a null status, so the request carries p.NullSkip under
     * "statusRequest" and goes out under the operation name "setVpFriendsMembership".
     */
    public void getVpFriendsMembership(Response<FriendsMembershipStatus> callback) {
        executeAsyncRequest(setVpFriendsMembershipProcessor(null, callback), "setVpFriendsMembership");
    }

    /**
     * The status is sent as its toString() text, and the reply is parsed back into a
     * FriendsMembershipStatus where possible.
     */
    public void setVpFriendsMembership(FriendsMembershipStatus friendsStatus, Response<FriendsMembershipStatus> callback) {
        executeAsyncRequest(setVpFriendsMembershipProcessor(friendsStatus, callback), "setVpFriendsMembership");
    }

    /**
     * Shared by both the get and the set entry points; a null friendsStatus is the only thing that
     * tells them apart on the wire.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, FriendsMembershipStatus> setVpFriendsMembershipProcessor(
            FriendsMembershipStatus friendsStatus, Response<FriendsMembershipStatus> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FriendsMembershipStatus>() {
            @Override
            public Response<FriendsMembershipStatus> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest = new o(
                        "http://friend.mobile.server.dratarel.com/", "setVpFriendsMembership");

                envelope.setOutputSoapObject(soapRequest);

                n statusRequestProperty = new n();

                statusRequestProperty.b = "";
                statusRequestProperty.a = "statusRequest";
                statusRequestProperty.e = n.STRING_CLASS;
                // A value whose toString() text FriendsMembershipStatus.fromString does not accept
                // would come back from the server only if the server echoes it.
                statusRequestProperty.b(friendsStatus != null ? friendsStatus.toString() : p.NullSkip);

                soapRequest.a(statusRequestProperty);
                envelope.bodyOut = soapRequest;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                // The cast assumes the reply object is an o; any other type throws
                // ClassCastException.
                o result = (o) soapObjectResult;
                Object propertyResult = result.a("statusResponse");
                // The exact-class test means a subclass of p goes to the later branches instead of
                // being parsed here.
                if (propertyResult != null && propertyResult.getClass().equals(p.class)) {
                    // Converts the reply text back to the enum-like type through fromString.
                    return FriendsMembershipStatus.fromString(((p) propertyResult).toString());
                } else if (propertyResult != null && propertyResult instanceof FriendsMembershipStatus) {
                    // A reply already deserialized into FriendsMembershipStatus is returned
                    // unchanged.
                    return propertyResult;
                } else
                    return new Object();

            }
        };
    }

    /**
     * Get friend detail, with specific language
     */
    public void getFriendDetail(Integer userId, String language,
            Response<FriendDetail> callback) {

        // Passes the language through unchanged; a null here behaves like the two-argument
        // overload.
        RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail> requestProcessor = getFriendDetailProcessor(
                userId, language, callback);
        executeAsyncRequest(requestProcessor, "getFriendDetail");
    }

    /**
     * Get friend detail in the device language.
     */
    public void getFriendDetail(Integer userId, Response<FriendDetail> callback) {

        // Passes a null language, which getSoapEnvelope resolves from the device when it builds
        // the envelope.
        RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail> requestProcessor = getFriendDetailProcessor(
                userId, null, callback);
        executeAsyncRequest(requestProcessor, "getFriendDetail");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail> getFriendDetailProcessor(
            Integer userId, String language, Response<FriendDetail> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail>() {
            @Override
            public Response<FriendDetail> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                o soapRequest_p0 = new o(
                        "http://friend.mobile.server.dratarel.com/", "getFriendDetail");
                envelope.setOutputSoapObject(soapRequest_p0);

                n userIdParam = new n();
                userIdParam.b = "";
                userIdParam.a = "userId";
                userIdParam.e = n.INTEGER_CLASS;
                userIdParam.b(userId);
                soapRequest_p0.a(userIdParam);

                n languageParam = new n();
                languageParam.b = "";
                languageParam.a = "language";
                languageParam.e = n.STRING_CLASS;
                // The fallback is read from context, which is inherited from ServiceManager, each
                // time an envelope is built, so a device language change between calls is picked
                // up.
                languageParam.b(
                        language != null ? language : DeviceInfo.getLanguageAlpha2(context));
                soapRequest_p0.a(languageParam);
                envelope.bodyOut = soapRequest_p0;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                    Object soapObjectResult) {
                // Reads the reply under the key "user", not "friend", as a FriendDetail.
                return getResult(FriendDetail.class, soapObjectResult, "user", envelope);
            }
        };
    }
}
