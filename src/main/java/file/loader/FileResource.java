/*
 * Glide Resource holding a non-null File; get returns it, the reported size is always 1 and
 * recycle releases nothing.
 */
package file.loader;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileResource implements Resource {

    public final Object file;

    public FileResource(File file) {
        // A null file fails here with NullPointerException.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        // Reports the runtime class of the stored object.
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {

    }
}
