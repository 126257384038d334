/*
 * Declares a lookup of CnlConfig entries by partner id, with one static logger shared by every
 * implementation.
 */
package app.runtime;

import java.util.List;

import logging.Logger;

public interface CnlRepository {
    Logger log = new Logger("CnlRepository");

    List<CnlConfig> loadCnls(String partnerId);
}
