package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.recipeservice.ReceivingService;
import com.dratarel.wsmodule.models.recipeservice.Recipe;
import com.dratarel.wsmodule.models.recipeservice.RecipeGroup;
import com.dratarel.wsmodule.models.recipeservice.RecipeInfos;
import com.dratarel.wsmodule.models.recipeservice.RecipeRating;
import com.dratarel.wsmodule.models.recipeservice.RecipeTags;

import java.util.ArrayList;

/**
 * Public entry point for the recipe service. Each method passes its arguments unchanged to the
 * matching RecipeService method, which runs the request asynchronously and reports through the
 * callback.
 */
public class Recipes {

    /**
     * Reference to {@link RecipeService} object.
     */
    private RecipeService recipeService;

    /**
     * Creates new instance of Recipes.
     *
     * @param context Context.
     */
    public Recipes(Context context) {
        recipeService = new RecipeService(context);
    }

    /**
     * Creates new instance of Recipes.
     *
     * @param recipeService {@link RecipeService} Instance.
     */
    Recipes(RecipeService recipeService) {
        // Lets code in this package supply a RecipeService instead of building one from a Context.
        // A null service is stored as is and fails on the first call.
        this.recipeService = recipeService;
    }

    /**
     * Method for loading recipe group asynchronously.
     *
     * @param groupId   Group id.
     * @param shop      Shops.
     * @param limit     Limit.
     * @param offset    Offset.
     * @param countryId Country id.
     * @param callback  Callback.
     */
    public void getRecipeGroupWithId(Integer groupId, ShopIds shop, Integer limit, Integer offset, String countryId, Response<RecipeGroup> callback) {
        // This forwards to RecipeService.getRecipeGroup. Every argument is optional there, and a
        // null one becomes p.NullSkip.
        recipeService.getRecipeGroup(groupId, shop, limit, offset, countryId, callback);
    }

    /**
     * Method for loading recipe asynchronously.
     *
     * @param recipeId  Recipe id.
     * @param countryId Country id.
     * @param callback  Callback.
     */
    public void getRecipeWithId(Integer recipeId, String countryId, Response<Recipe> callback) {
        // RecipeService sends this countryId twice, once as countryId and once as countryAlpha2.
        recipeService.getRecipe(recipeId, countryId, callback);
    }

    /**
     * Method for sending recipe recommendation notification asynchronously.
     *
     * @param recipeId         Recipe id.
     * @param receivingService Receiving service.
     * @param callback         Callback.
     */
    public void notifyRecipeRecommended(Integer recipeId, ReceivingService receivingService, Response<Void> callback) {
        // The country sent with the recommendation is read from the device, not taken from a
        // parameter.
        recipeService.notifyRecipeRecommended(recipeId, receivingService, callback);
    }

    /**
     * Method for rating recipe asynchronously.
     *
     * @param recipeId   Recipe id
     * @param rating     Rating value.
     * @param countryIds Country id.
     * @param callback   Callback.
     */
    public void rateRecipe(Integer recipeId, Integer rating, String countryIds, Response<RecipeRating> callback) {
        recipeService.rateRecipe(recipeId, rating, countryIds, callback);
    }

    /**
     * Method for searching recipes by ingredients asynchronously.
     *
     * @param ingredients Ingredients.
     * @param shop        Shops.
     * @param limit       Limit.
     * @param offset      Offset.
     * @param countryId   Country id.
     * @param callback    Callback.
     */
    public void searchByIngredients(ArrayList<String> ingredients, ShopIds shop, Integer limit, Integer offset, String countryId, Response<RecipeInfos> callback) {
        // ingredients, shop, limit, offset and countryId are stored on the request object as
        // given; null values are not replaced there.
        recipeService.searchByIngredients(ingredients, shop, limit, offset, countryId, callback);
    }

    /**
     * Method for searching recipes by tags asynchronously.
     *
     * @param tags       Tags.
     * @param shops      Shops.
     * @param limit      Limit.
     * @param offset     Offset.
     * @param countryIds Country id.
     * @param callback   Callback.
     */
    public void searchByTags(ArrayList<String> tags, ShopIds shops, Integer limit, Integer offset, String countryIds, Response<RecipeInfos> callback) {
        recipeService.searchByTags(tags, shops, limit, offset, countryIds, callback);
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
    public void searchByTitle(String queryString, RecipeTags tags, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeInfos> callback) {
        recipeService.searchByTitle(queryString, tags, shops, limit, offset, countryId, callback);
    }

}
