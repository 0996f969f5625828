/*
 * Declares the asynchronous recipe operations: loading a recipe group or a single recipe,
 * searching by title, ingredients or tags with paging, rating a recipe and reporting a
 * recommendation. Every call takes a Priority and delivers its outcome to a Callback2 rather than
 * returning it.
 */
package com.dratarel.modelmodule.recipe;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.recipeservice.ReceivingService;
import com.dratarel.wsmodule.models.recipeservice.Recipe;
import com.dratarel.wsmodule.models.recipeservice.RecipeGroup;
import com.dratarel.wsmodule.models.recipeservice.RecipeInfos;
import com.dratarel.wsmodule.models.recipeservice.RecipeRating;
import com.dratarel.wsmodule.models.recipeservice.RecipeTags;

import java.util.ArrayList;

public interface RecipeService extends ResultCallback {
    /**
     * Offset and limit page the results; the group call and the three searches also accept ShopIds
     * and a trailing String, named user in this interface.
     */
    void getRecipeGroup(Priority priority, Integer id, ShopIds shopIds, Integer offset, Integer limit, String user, Callback2<RecipeGroup> callback);
    /**
     * Gets a Callback2<Object>, since the implementation's remote call answers with a Void result
     * and carries no payload.
     */
    void notifyRecipeRecommended(Priority priority, Integer id, ReceivingService receivingService, Callback2<Object> callback);
    void rateRecipe(Priority priority, Integer cookpadId, Integer rating, String comment, Callback2<RecipeRating> callback);
    void getRecipe(Priority priority, Integer id, String cookpadId, Callback2<Recipe> callback);
    void searchByTitle(Priority priority, String title, RecipeTags tags, ShopIds shopIds,
                       Integer offset, Integer limit, String user, Callback2<RecipeInfos> callback);
    void searchByIngredients(Priority priority, ArrayList<String> ingredients, ShopIds shopIds,
                             Integer offset, Integer limit, String user, Callback2<RecipeInfos> callback);
    void searchByTags(Priority priority, ArrayList<String> tags, ShopIds shopIds, Integer offset,
                      Integer limit, String user, Callback2<RecipeInfos> callback);
}
