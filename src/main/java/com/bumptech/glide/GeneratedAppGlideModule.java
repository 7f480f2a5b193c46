/*
 * Base for Glide's generated app module: subclasses name the module classes to exclude and may
 * supply a request manager factory.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

public abstract class GeneratedAppGlideModule extends AppGlideModule {
    /**
     * Must return a non-null set; an empty set excludes nothing.
     */
    @NonNull
    public abstract Set<Class<?>> getExcludedModuleClasses();

    /**
     * @return null unless a subclass supplies one
     */
    @Nullable
    public RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return null;
    }
}
