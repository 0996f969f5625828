/*
 * Implements the recipe operations by queuing one PrioritizedRequest per call on the queue
 * inherited from BaseInteractor. Each request's run() calls the matching method on the Recipes
 * client. That client's Response callback forwards the ServiceResult, labelled with the
 * operation's tag, to the inherited handleResult along with the caller's Callback2. All seven
 * public methods share one shape: build an anonymous request that captures the final arguments,
 * copy the Priority onto it, attach the callback and enqueue it. No remote work starts until the
 * queue runs the request.
 */
package com.dratarel.modelmodule.recipe;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.recipeservice.ReceivingService;
import com.dratarel.wsmodule.models.recipeservice.Recipe;
import com.dratarel.wsmodule.models.recipeservice.RecipeGroup;
import com.dratarel.wsmodule.models.recipeservice.RecipeInfos;
import com.dratarel.wsmodule.models.recipeservice.RecipeRating;
import com.dratarel.wsmodule.models.recipeservice.RecipeTags;
import com.dratarel.wsmodule.remote.Recipes;
import com.dratarel.modelmodule.util.AppUtils;

import java.util.ArrayList;

public class RecipeServiceImpl extends BaseInteractor implements RecipeService {
    /**
     * Operation tags, one per method, passed both to the PrioritizedRequest constructor and to
     * handleResult, so a request and its result carry the same label.
     */
    private static final String GET_RECIPE_GROUP = "getRecipeGroup";
    private static final String NOTIFY_RECIPE_RECOMMENDED = "notifyRecipeRecommended";
    private static final String RATE_RECIPE = "rateRecipe";
    private static final String GET_RECIPE = "getRecipe";
    private static final String SEARCH_BY_TITLE = "searchByTitle";
    private static final String SEARCH_BY_INGREDIENTS = "searchByIngredients";
    private static final String SEARCH_BY_TAG = "searchByTags";

    /**
     * Remote client used inside every request's run(); a constructor assigns it once, and all
     * requests queued by this instance share it.
     */
    private Recipes recipes;

    public RecipeServiceImpl(Context context) {
        super(context);
        this.recipes = new Recipes(context);
    }

    /**
     * Package-private constructor that accepts an existing Recipes client rather than creating one
     * from the context.
     */
    RecipeServiceImpl(Context context, Recipes svc) {
        super(context);
        this.recipes = svc;
    }

    /**
     * Forwards id, ShopIds, offset, limit and the last String (named sort here) to
     * getRecipeGroupWithId. All are final so the anonymous classes can capture them for the later
     * run.
     */
    @Override
    public void getRecipeGroup(Priority priority, final Integer id, final ShopIds shopIds, final Integer offset, final Integer limit, final String sort, final Callback2<RecipeGroup> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(GET_RECIPE_GROUP) {
            @Override
            public void run() {
                // onFinished is invoked by the Recipes client, not by this class; the result and
                // the callback go to handleResult untouched.
                recipes.getRecipeGroupWithId(id, shopIds, offset, limit, sort, new Response<RecipeGroup>() {
                    @Override
                    public void onFinished(ServiceResult<RecipeGroup> result) {
                        handleResult(GET_RECIPE_GROUP, result, callback);
                    }
                });
            }
        };
        // The Priority value and urgent flag are copied onto the request, and the callback is
        // attached, before enqueueRequest, so the request is complete when the queue receives it.
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    @Override
    public void notifyRecipeRecommended(Priority priority, final Integer id, final ReceivingService receivingService, final Callback2<Object> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(NOTIFY_RECIPE_RECOMMENDED) {
            @Override
            public void run() {
                recipes.notifyRecipeRecommended(id, receivingService, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        // The remote call answers with ServiceResult<Void> while the caller holds
                        // a Callback2<Object>, so onFinished passes the result through
                        // AppUtils.copyResultStatus before handleResult.
                        handleResult(NOTIFY_RECIPE_RECOMMENDED, AppUtils.copyResultStatus(result), callback);
                    }
                });
            }
        };
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * The first Integer, the rating and the comment go unchanged to Recipes.rateRecipe; the reply
     * arrives as a RecipeRating.
     */
    @Override
    public void rateRecipe(Priority priority, final Integer cookpadId, final Integer rating, final String comment, final Callback2<RecipeRating> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(RATE_RECIPE) {
            @Override
            public void run() {
                recipes.rateRecipe(cookpadId, rating, comment, new Response<RecipeRating>() {
                    @Override
                    public void onFinished(ServiceResult<RecipeRating> result) {
                        handleResult(RATE_RECIPE, result, callback);
                    }
                });
            }
        };
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Looks a recipe up by its Integer id together with a String id, both passed straight to
     * getRecipeWithId.
     */
    @Override
    public void getRecipe(Priority priority, final Integer id, final String cookpadId, final Callback2<Recipe> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(GET_RECIPE) {
            @Override
            public void run() {
                recipes.getRecipeWithId(id, cookpadId, new Response<Recipe>() {
                    @Override
                    public void onFinished(ServiceResult<Recipe> result) {
                        handleResult(GET_RECIPE, result, callback);
                    }
                });
            }
        };
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Title search also carries a RecipeTags object; it and the paging and sort arguments travel
     * unchanged to Recipes.searchByTitle.
     */
    @Override
    public void searchByTitle(Priority priority, final String title, final RecipeTags tags,
                              final ShopIds shopIds, final Integer offset, final Integer limit, final String sort, final Callback2<RecipeInfos> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(SEARCH_BY_TITLE) {
            @Override
            public void run() {
                recipes.searchByTitle(title, tags, shopIds, offset, limit, sort, new Response<RecipeInfos>() {
                    @Override
                    public void onFinished(ServiceResult<RecipeInfos> result) {
                        handleResult(SEARCH_BY_TITLE, result, callback);
                    }
                });
            }
        };
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * The ingredients list is captured by reference, not copied. Any change made to that list
     * before the queue runs the request therefore reaches the remote call.
     */
    @Override
    public void searchByIngredients(Priority priority, final ArrayList<String> ingredients, final ShopIds shopIds,
                                    final Integer offset, final Integer limit, final String sort, final Callback2<RecipeInfos> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(SEARCH_BY_INGREDIENTS) {
            @Override
            public void run() {
                recipes.searchByIngredients(ingredients, shopIds, offset, limit, sort, new Response<RecipeInfos>() {
                    @Override
                    public void onFinished(ServiceResult<RecipeInfos> result) {
                        handleResult(SEARCH_BY_INGREDIENTS, result, callback);
                    }
                });
            }
        };
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Tag search mirrors ingredient search, and its tag list is captured by reference in the same
     * way; its operation tag is SEARCH_BY_TAG.
     */
    @Override
    public void searchByTags(Priority priority, final ArrayList<String> tags, final ShopIds shopIds,
                             final Integer offset, final Integer limit, final String sort, final Callback2<RecipeInfos> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(SEARCH_BY_TAG) {
            @Override
            public void run() {
                recipes.searchByTags(tags, shopIds, offset, limit, sort, new Response<RecipeInfos>() {
                    @Override
                    public void onFinished(ServiceResult<RecipeInfos> result) {
                        handleResult(SEARCH_BY_TAG, result, callback);
                    }
                });
            }
        };
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }
}
