/*
 * Forwards Glide's module hooks to one GlideConfigModule instance and excludes no modules; its
 * factory makes every request manager Glide creates an ImageRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dratarel.modelmodule.image.GlideConfigModule;
import com.dratarel.modelmodule.image.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module: Glide loads this class by
 * name, applies GlideConfigModule's options and makes ImageRequestManagers, so that
 * ImageLoader.with* can hand them out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * The one module instance that the options, components and manifest answers all come from.
   */
  private final GlideConfigModule appGlideModule = new GlideConfigModule();

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // Glide calls this while configuring its builder, before the Glide instance exists;
    // registerComponents runs after.
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set, so no library module is skipped.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // RequestManagerRetriever calls build whenever it creates a request manager, so each one is an
    // ImageRequestManager.
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
          Context context) {
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
      }
    };
  }
}
