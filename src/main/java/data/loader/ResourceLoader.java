package data.loader;

import base.BaseLoader;

/**
 * Fixes BaseLoader's item type to LoaderItem for concrete resource loaders.
 */
public abstract class ResourceLoader extends BaseLoader<LoaderItem> {
}
