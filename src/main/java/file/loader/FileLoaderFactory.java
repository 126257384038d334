package file.loader;

import java.io.File;

import t4.h_2;
import t4.j_2;

import v4.v_2;

public class FileLoaderFactory implements j_2 {
    @Override
    public v_2 b(Object model, int width, int height, h_2 options) {
        // The accepting check always returns true, so a model that is not a File fails this cast.
        File file = (File) model;
        return new FileResource(file);
    }

    @Override
    public boolean a(Object model, h_2 options) {
        return true;
    }
}
