/*
 * Stand-in for the VPN SDK's file CNL repository (the SDK is not served): the CNL entries of the
 * carrier's downloaded "cnl" remote file (a JSON list), none before the first download.
 */
package app.runtime;

import com.anchorfree.sdk.RemoteFileEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class StorageCnlRepository implements CnlRepository {
    public final r3.KeyValueStorage storage;
    public final com.anchorfree.sdk.r_2 config;

    public StorageCnlRepository(r3.KeyValueStorage storage, com.anchorfree.sdk.r_2 config) {
        this.storage = storage;
        this.config = config;
    }

    @Override
    public List<CnlConfig> loadCnls(String carrier) {
        String path = new RemoteFileEntry(storage, carrier, "cnl").localPath();
        if (path.isEmpty() || !Files.exists(Paths.get(path))) {
            return new ArrayList<>();
        }
        try {
            List<CnlConfig> list = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)),
                    StandardCharsets.UTF_8), new TypeToken<List<CnlConfig>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
