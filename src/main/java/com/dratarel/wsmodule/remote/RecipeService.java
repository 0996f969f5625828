package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.recipeservice.ReceivingService;
import com.dratarel.wsmodule.models.recipeservice.Recipe;
import com.dratarel.wsmodule.models.recipeservice.RecipeGroup;
import com.dratarel.wsmodule.models.recipeservice.RecipeInfos;
import com.dratarel.wsmodule.models.recipeservice.RecipeRating;
import com.dratarel.wsmodule.models.recipeservice.RecipeTags;
import com.dratarel.wsmodule.models.recipeservice.SearchByIngredients;
import com.dratarel.wsmodule.models.recipeservice.SearchByTags;

import java.util.ArrayList;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Builds one RequestProcessor for each recipe web-service method and hands it to
 * executeAsyncRequest. Each processor fills the SOAP request in getSoapEnvelope, returns the
 * caller's callback from getCallback, and turns the reply into the callback's type in
 * processResult. Only searchByTags is public here; the other methods are reached through Recipes
 * in this package.
 */
class RecipeService extends ServiceManager {

    /**
     * Creates new instance of {@link RecipeService}
     *
     * @param context Context
     */
    RecipeService(Context context) {
        // Every request made by this class goes to the service chosen by
        // ServicesConstant.RECIPE_SERVICE.
        super(context, ServicesConstant.RECIPE_SERVICE);
    }

    /**
     * Creates {@link RequestProcessor}, which knows how to make SOAP request and process received SOAP response for notifyRecipeRecommended WS method
     *
     * @param recipeId         The unique recipe id
     * @param receivingService The service through which the recommendation notification is sent
     * @param callback         Callback
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getNotifyRecipeRecommendedProcessor(final Integer recipeId, final ReceivingService receivingService, final Response<Void> callback) {
        // The request carries countryId, recipeId and receivingService, in that order. The country
        // comes from the device, and it is read each time an envelope is built, not when the
        // processor is created.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o soapObject = new o("http://recipe.mobile.server.provider.example/", "notifyRecipeRecommended");
                envelope.setOutputSoapObject(soapObject);

                // the device's country code is sent as countryId
                Object countryId = DeviceInfo.getCountryAlpha2(context);
                {
                    n property = new n();
                    property.b = "";
                    property.a = "countryId";
                    property.e = n.STRING_CLASS;
                    // A device without a country code gets p.NullSkip instead of null, the same
                    // substitution the optional fields of the other methods use.
                    property.b(countryId == null ? p.NullSkip : countryId);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "recipeId";
                    property.e = n.INTEGER_CLASS;
                    // recipeId goes in as given, with no p.NullSkip substitution, so a null id is
                    // set as null.
                    property.b(recipeId);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "receivingService";
                    property.e = n.STRING_CLASS;
                    // Only the constant's name() is sent, so renaming a ReceivingService constant
                    // changes the value the server receives. A null service is set as null, not as
                    // p.NullSkip.
                    property.b(receivingService != null ? receivingService.name() : null);
                    soapObject.a(property);
                }
                // bodyOut gets the same object already passed to setOutputSoapObject; every
                // processor in this class does both.
                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                // The callback type is Void, so the reply is ignored, and a new Object is returned
                // instead of null.
                return new Object();
            }
        };
    }

    /**
     * Creates {@link RequestProcessor}, which knows how to make SOAP request and process received SOAP response for rateRecipe WS method
     *
     * @param recipeId  The unique id of the requested Recipe
     * @param rating    The rating value
     * @param countryId The country id. Optional
     * @param callback  Callback
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeRating> getRateRecipeProcessor(final Integer recipeId, final Integer rating, final String countryId, final Response<RecipeRating> callback) {
        // recipeId and rating are sent as given. Only countryId is optional, and it becomes
        // p.NullSkip when null.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeRating>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o soapObject = new o("http://recipe.mobile.server.provider.example/", "rateRecipe");
                envelope.setOutputSoapObject(soapObject);

                {
                    n property = new n();
                    property.b = "";
                    property.a = "recipeId";
                    property.e = n.INTEGER_CLASS;
                    property.b(recipeId);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "rating";
                    property.e = n.INTEGER_CLASS;
                    property.b(rating);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "countryId";
                    property.e = n.STRING_CLASS;
                    property.b(countryId != null ? countryId : p.NullSkip);
                    soapObject.a(property);
                }
                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<RecipeRating> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                // getResult gets the target class and a name. Each processor pairs its own class
                // with its own name: RecipeRating with "rating", RecipeGroup with "recipeGroup",
                // Recipe with "recipe", and RecipeInfos with "recipes".
                return getResult(RecipeRating.class, soapObject, "rating", envelope);
            }
        };
    }

    /**
     * Creates {@link RequestProcessor}, which knows how to make SOAP request and process received SOAP response for getRecipeGroup WS method
     *
     * @param groupId   The unique id of the requested Recipe Group
     * @param shops     The shops the recipe call shall provide
     * @param limit     Maximum number of recipes returned in the answer
     * @param offset    Offset
     * @param countryId The country id. Optional
     * @param callback  Callback
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeGroup> getRecipeGroupProcessor(final Integer groupId, final ShopIds shops, final Integer limit, final Integer offset, final String countryId, final Response<RecipeGroup> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeGroup>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name "shops" matches the property name used for the ShopIds value
                // below, so change both together.
                envelope.addMapping("", "shops", ShopIds.class);
                o soapObject = new o("http://recipe.mobile.server.provider.example/", "getRecipeGroup");
                envelope.setOutputSoapObject(soapObject);

                {
                    n property = new n();
                    property.b = "";
                    property.a = "groupId";
                    property.e = n.INTEGER_CLASS;
                    // Every getRecipeGroup field is optional: a null groupId, shops, limit, offset
                    // or countryId becomes p.NullSkip.
                    property.b(groupId != null ? groupId : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "shops";
                    // ShopIds is sent with VECTOR_CLASS, together with the "shops" mapping added
                    // at the top of this method.
                    property.e = n.VECTOR_CLASS;
                    property.b(shops != null ? shops : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "limit";
                    property.e = n.INTEGER_CLASS;
                    property.b(limit != null ? limit : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "offset";
                    property.e = n.INTEGER_CLASS;
                    property.b(offset != null ? offset : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "countryId";
                    property.e = n.STRING_CLASS;
                    property.b(countryId != null ? countryId : p.NullSkip);
                    soapObject.a(property);
                }
                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<RecipeGroup> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return getResult(RecipeGroup.class, soapObject, "recipeGroup", envelope);
            }
        };
    }

    /**
     * Creates {@link RequestProcessor}, which knows how to make SOAP request and process received SOAP response for getRecipe WS method
     *
     * @param recipeId      The unique id of the requested Recipe
     * @param countryId     The country id. Optional
     * @param countryAlpha2 The country code. Optional
     * @param callback      Callback
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Recipe> getRecipeProcessor(final Integer recipeId, final String countryId, final String countryAlpha2, final Response<Recipe> callback) {
        // getRecipe sends recipeId as given, followed by two optional country fields. When called
        // through getRecipe, both country fields carry the same caller value.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Recipe>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o soapObject = new o("http://recipe.mobile.server.provider.example/", "getRecipe");
                envelope.setOutputSoapObject(soapObject);

                {
                    n property = new n();
                    property.b = "";
                    property.a = "recipeId";
                    property.e = n.INTEGER_CLASS;
                    // As in notifyRecipeRecommended, a null recipeId is set as null with no
                    // p.NullSkip substitution.
                    property.b(recipeId);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "countryId";
                    property.e = n.STRING_CLASS;
                    property.b(countryId != null ? countryId : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "countryAlpha2";
                    property.e = n.STRING_CLASS;
                    property.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                    soapObject.a(property);
                }
                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<Recipe> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return getResult(Recipe.class, soapObject, "recipe", envelope);
            }
        };
    }

    /**
     * Creates {@link RequestProcessor}, which knows how to make SOAP request and process received SOAP response for searchByIngredients WS method
     *
     * @param ingredient List of ingredient names
     * @param shops      The shops the recipe call shall provide
     * @param limit      Maximum number of recipes returned in the answer
     * @param offset     Offset
     * @param countryId  The country id. Optional
     * @param callback   Callback
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByIngredientsProcessor(final ArrayList<String> ingredient, final ShopIds shops, final Integer limit, final Integer offset, final String countryId, final Response<RecipeInfos> callback) {
        // The request object is filled when the processor is created, not in getSoapEnvelope, so
        // every envelope from this processor carries this same instance. Null arguments go
        // straight to the setters, without the p.NullSkip substitution the property-based methods
        // use.
        final SearchByIngredients soapObject = new SearchByIngredients();
        soapObject.setIngredient(ingredient);
        soapObject.setShops(shops);
        soapObject.setLimit(limit);
        soapObject.setOffset(offset);
        soapObject.setCountryId(countryId);
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers SearchByIngredients under the service namespace and the method name.
                // This is the same pair the property-based processors pass when they create their
                // request object.
                envelope.addMapping("http://recipe.mobile.server.provider.example/", "searchByIngredients", SearchByIngredients.class);
                // The prebuilt object serves as both the output object and bodyOut; no properties
                // are added here.
                envelope.setOutputSoapObject(soapObject);
                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<RecipeInfos> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return getResult(RecipeInfos.class, soapObject, "recipes", envelope);
            }
        };

    }

    /**
     * Creates {@link RequestProcessor}, which knows how to make SOAP request and process received SOAP response for searchByTags WS method
     *
     * @param tag       The search tags
     * @param shops     The shops the recipe call shall provide
     * @param limit     Maximum number of recipes returned in the answer
     * @param offset    Offset
     * @param countryId The country id. Optional
     * @param callback  Callback.
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByTagsProcessor(final ArrayList<String> tag, final ShopIds shops, final Integer limit, final Integer offset, final String countryId, final Response<RecipeInfos> callback) {
        // Same pattern as searchByIngredients: the object is built once when the processor is
        // created, and nulls go to the setters unchanged.
        final SearchByTags soapObject = new SearchByTags();
        soapObject.setTag(tag);
        soapObject.setShops(shops);
        soapObject.setLimit(limit);
        soapObject.setOffset(offset);
        soapObject.setCountryId(countryId);
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // SearchByTags is registered under the searchByTags method name in the service
                // namespace.
                envelope.addMapping("http://recipe.mobile.server.provider.example/", "searchByTags", SearchByTags.class);
                envelope.setOutputSoapObject(soapObject);
                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<RecipeInfos> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return getResult(RecipeInfos.class, soapObject, "recipes", envelope);
            }
        };
    }

    /**
     * Creates {@link RequestProcessor}, which knows how to make SOAP request and process received SOAP response for searchByTitle WS method
     *
     * @param queryString  The recipe title
     * @param tags         The search tags
     * @param shops        The shops the recipe call shall provide
     * @param limit        Maximum number of recipes returned in the answer
     * @param offset       Offset
     * @param countryId    The country id. Optional
     * @param callback     Callback
     * @return RequestProcessor
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByTitleProcessor(final String queryString, final RecipeTags tags, final ShopIds shops, final Integer limit, final Integer offset, final String countryId, final Response<RecipeInfos> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Both mapping names, "tags" and "shops", match the property names added below for
                // the RecipeTags and ShopIds values; keep them in step.
                envelope.addMapping("", "tags", RecipeTags.class);
                envelope.addMapping("", "shops", ShopIds.class);
                o soapObject = new o("http://recipe.mobile.server.provider.example/", "searchByTitle");
                envelope.setOutputSoapObject(soapObject);

                {
                    n property = new n();
                    property.b = "";
                    property.a = "queryString";
                    property.e = n.STRING_CLASS;
                    // Every searchByTitle field is optional, including the query string; a null
                    // value becomes p.NullSkip.
                    property.b(queryString != null ? queryString : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "tags";
                    property.e = n.VECTOR_CLASS;
                    property.b(tags != null ? tags : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "shops";
                    property.e = n.VECTOR_CLASS;
                    property.b(shops != null ? shops : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "limit";
                    property.e = n.INTEGER_CLASS;
                    property.b(limit != null ? limit : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "offset";
                    property.e = n.INTEGER_CLASS;
                    property.b(offset != null ? offset : p.NullSkip);
                    soapObject.a(property);
                }
                {
                    n property = new n();
                    property.b = "";
                    property.a = "countryId";
                    property.e = n.STRING_CLASS;
                    property.b(countryId != null ? countryId : p.NullSkip);
                    soapObject.a(property);
                }
                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<RecipeInfos> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                // All three search methods read RecipeInfos with the name "recipes", so one
                // callback type serves any of them.
                return getResult(RecipeInfos.class, soapObject, "recipes", envelope);
            }
        };
    }

    /**
     * Method for loading recipe asynchronously.
     *
     * @param recipeId  Recipe id.
     * @param countryId Country id, also sent as country code.
     * @param callback  Callback.
     */
    void getRecipe(Integer recipeId, String countryId, Response<Recipe> callback) {
        // The single countryId fills both countryId and countryAlpha2 of getRecipeProcessor, so
        // callers of this method cannot send different values for the two.
        executeAsyncRequest(getRecipeProcessor(recipeId, countryId, countryId, callback), "getRecipe");
    }

    /**
     * Method for loading recipe group asynchronously.
     *
     * @param groupId   Group id.
     * @param shops     Shops.
     * @param limit     Limit.
     * @param offset    Offset.
     * @param countryId Country id.
     * @param callback  Callback.
     */
    void getRecipeGroup(Integer groupId, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeGroup> callback) {
        // The second argument repeats the SOAP method name that the processor puts in its request.
        executeAsyncRequest(getRecipeGroupProcessor(groupId, shops, limit, offset, countryId, callback), "getRecipeGroup");
    }

    /**
     * Method for sending recipe recommendation notification asynchronously.
     *
     * @param recipeId          Recipe id.
     * @param receivingServices Receiving service.
     * @param callback          Callback.
     */
    void notifyRecipeRecommended(Integer recipeId, ReceivingService receivingServices, Response<Void> callback) {
        executeAsyncRequest(getNotifyRecipeRecommendedProcessor(recipeId, receivingServices, callback), "notifyRecipeRecommended");
    }

    /**
     * Method for rating recipe asynchronously.
     *
     * @param recipeId  Recipe id
     * @param rating    Rating value.
     * @param countryId Country id.
     * @param callback  Callback.
     */
    void rateRecipe(Integer recipeId, Integer rating, String countryId, Response<RecipeRating> callback) {
        executeAsyncRequest(getRateRecipeProcessor(recipeId, rating, countryId, callback), "rateRecipe");
    }

    /**
     * Method for searching recipes by ingredients asynchronously.
     *
     * @param ingredients Ingredients.
     * @param shops       Shops.
     * @param limit       Limit.
     * @param offset      Offset.
     * @param countryId   Country id.
     * @param callback    Callback.
     */
    void searchByIngredients(ArrayList<String> ingredients, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeInfos> callback) {
        executeAsyncRequest(getSearchByIngredientsProcessor(ingredients, shops, limit, offset, countryId, callback), "searchByIngredients");
    }

    /**
     * Method for searching recipes by tags asynchronously.
     *
     * @param tags      Tags.
     * @param shops     Shops.
     * @param limit     Limit.
     * @param offset    Offset.
     * @param countryId Country id.
     * @param callback  Callback.
     */
    public void searchByTags(ArrayList<String> tags, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeInfos> callback) {
        executeAsyncRequest(getSearchByTagsProcessor(tags, shops, limit, offset, countryId, callback), "searchByTags");
    }

    /**
     * Method for searching recipes by title asynchronously.
     *
     * @param queryString Query string.
     * @param tags        Tags.
     * @param shops       Shops.
     * @param limit       Limit.
     * @param offset      Offset.
     * @param countryId   Country id.
     * @param callback    Callback.
     */
    void searchByTitle(String queryString, RecipeTags tags, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeInfos> callback) {
        executeAsyncRequest(getSearchByTitleProcessor(queryString, tags, shops, limit, offset, countryId, callback), "searchByTitle");
    }

}
