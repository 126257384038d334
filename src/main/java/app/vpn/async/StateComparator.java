/*
 * Comparator that orders b4.n values by the rank f gives them, highest rank first.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import java.util.Comparator;

public final class StateComparator implements Comparator {
  public final h_2 statusRanker;

  public StateComparator(h_2 statusRanker) {
    this.statusRanker = statusRanker;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    // Example: ranks 3 for o1 and 5 for o2 give 5 - 3 = 2, so o2 sorts ahead of o1.
    return statusRanker.f((b4.n) o2) - statusRanker.f((b4.n) o1);
  }
}
