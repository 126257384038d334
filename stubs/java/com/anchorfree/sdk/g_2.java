/*
 * Stand-in for the VPN SDK's config CNL repository (the SDK is not served): the CNL entries stored
 * as a JSON list in the config under sdk:config:extra:cnl:<carrier>.
 */
package com.anchorfree.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.runtime.CnlConfig;
import app.runtime.CnlRepository;

public class g_2 implements CnlRepository {
    public final Gson gson;
    public final r_2 store;

    public g_2(Gson gson, r_2 store) {
        this.gson = gson;
        this.store = store;
    }

    @Override
    public List<CnlConfig> loadCnls(String carrier) {
        List<CnlConfig> list = gson.fromJson(store.d("sdk:config:extra:cnl:" + carrier, "[]"),
                new TypeToken<List<CnlConfig>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
