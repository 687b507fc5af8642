/*
 * Stand-in for the VIATRA Query runtime, which no registry reachable here serves: only the members
 * that this project calls, written from those calls. It evaluates the query bodies on the model.
 */
package org.eclipse.viatra.query.runtime.util;

import org.apache.log4j.Logger;

/**
 * Gives the query classes their loggers.
 */
public final class ViatraQueryLoggingUtil {
  private ViatraQueryLoggingUtil() {
  }

  public static Logger getLogger(final Class<?> clazz) {
    return Logger.getLogger(clazz);
  }
}
