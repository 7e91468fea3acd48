package emds.epi.decl.server.event.monitor.data;

import java.io.Serializable;

/**
 * The event filter of a user's monitor settings.
 */
public class EventFilter implements Serializable {
  private static final long serialVersionUID = 1L;
}
