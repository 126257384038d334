package file.loader;

import java.io.File;
import java.util.Objects;

import v4.v_2;

public class FileResource implements v_2 {

    public final Object file;

    public FileResource(File file) {
        // Null is rejected here, so get never returns null.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class b() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public void c() {

    }
}
