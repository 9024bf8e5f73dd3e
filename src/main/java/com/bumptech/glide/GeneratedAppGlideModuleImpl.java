/*
 * Sends every option, component registration and manifest-parsing decision to one MyAppGlideModule
 * instance. It excludes no manifest modules and gives Glide a new GeneratedRequestManagerFactory
 * on each request.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import gt.com.cs.lepegue.helpers.GeneratedRequestManagerFactory;
import gt.com.cs.lepegue.helpers.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor would generate for MyAppGlideModule: Glide finds this class by
 * name and takes its request-manager factory.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * All three forwarding methods use this one instance, so any state it keeps between applyOptions
   * and registerComponents is shared.
   */
  private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

  /**
   * The Context is unused, but the signature must stay because Glide constructs this class with a
   * Context argument.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no manifest-declared module is skipped.
    return Collections.emptySet();
  }

  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
