/*
 * Glide ResourceDecoder that wraps the model File unchanged in a FileResource, ignoring size and
 * options. Because handles accepts every model, decode throws ClassCastException for any model
 * that is not a File.
 */
package file.loader;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileLoaderFactory implements ResourceDecoder {
    @Override
    public Resource decode(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new FileResource(file);
    }

    @Override
    public boolean handles(Object model, Options options) {
        return true;
    }
}
