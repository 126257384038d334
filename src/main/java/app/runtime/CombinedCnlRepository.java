/*
 * Merges the CNL lists of several repositories into one list, asking each repository in list order
 * and skipping any that throws.
 */
package app.runtime;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class CombinedCnlRepository implements CnlRepository {
    public static final Logger LOG = new Logger("CombinedCnlRepository");
    /**
     * The caller's own list is kept, not a copy, so later changes to that list change which
     * repositories are asked.
     */
    public final List<CnlRepository> repositories;

    public CombinedCnlRepository(List<CnlRepository> list) {
        this.repositories = list;
    }

    @Override // app.runtime.CnlRepository
    public List<CnlConfig> loadCnls(String str) {
        ArrayList<CnlConfig> arrayList = new ArrayList<>();
        for (CnlRepository cnlRepository : this.repositories) {
            try {
                arrayList.addAll(cnlRepository.loadCnls(str));
            } catch (Throwable th) {
                // A null return from a repository also lands here, because addAll throws on null;
                // the loop then moves on to the next repository.
                LOG.warn(th);
            }
        }
        return arrayList;
    }
}
