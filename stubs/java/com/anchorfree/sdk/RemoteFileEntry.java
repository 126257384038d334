/*
 * Stand-in for the VPN SDK's record of one remote file of a carrier (the SDK is not served): the
 * version and local path last saved, in the file storage; save(file, files) keeps a downloaded
 * file under the app's files folder with the version the config names, then runs the processor.
 */
package com.anchorfree.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class RemoteFileEntry {
    /** Work on a saved file (the bpl entry's). */
    public interface Processor {
        void process(File file) throws IOException;
    }

    public final r3.KeyValueStorage storage;
    public final String carrier;
    public final String name;
    public final Processor processor;

    public RemoteFileEntry(r3.KeyValueStorage storage, String carrier, String name, Processor processor) {
        this.storage = storage;
        this.carrier = carrier;
        this.name = name;
        this.processor = processor;
    }

    public RemoteFileEntry(r3.KeyValueStorage storage, String carrier, String name) {
        this(storage, carrier, name, null);
    }

    public String versionKey() {
        return "pref:remote:file:version:" + carrier + ":" + name;
    }

    private String pathKey() {
        return "pref:remote:file:path:" + carrier + ":" + name;
    }

    public String localPath() {
        return storage.getString(pathKey(), "");
    }

    public void save(File file, RemoteConfigLoader.FilesObject files) throws IOException {
        File folder = new File(storage.context.getFilesDir(), "remote_files");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot make " + folder);
        }
        File target = new File(folder, carrier + "-" + name);
        Files.move(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (processor != null) {
            processor.process(target);
        }
        ((s_2.b_2) storage.b()).c(pathKey(), target.getPath()).c(versionKey(), files.getValueForKey(name)).a();
    }
}
